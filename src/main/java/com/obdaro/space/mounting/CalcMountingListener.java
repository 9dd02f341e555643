/*
 * Opens the rotation test screen for the image chosen in the edit screen on click, after recording
 * the edit screen as the game's previous screen; the image may be the blank entry.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class CalcMountingListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Game game;

    CalcMountingListener(ObjectEditScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.previousScreen = screen;
        game.setScreen(new RotationTestScreen(game, screen.imageBox.getSelected()));
    }
}
