/*
 * Leaves the light map for the screen that opened it.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class LightBackClickListener extends ClickListener {
    final LightMapScreen screen;
    private final Game game;


    LightBackClickListener(LightMapScreen mapScreen, Game game) {
        this.screen = mapScreen;
        this.game = game;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The task edit screen takes priority over the location screen. If both are null, the
        // click does nothing.
        if (game.taskEditScreen != null) {
            game.setScreen(game.taskEditScreen);
        } else if (game.locationScreen != null) {
            game.setScreen(game.locationScreen);
        }
    }
}
