/*
 * Click handler for the pause screen's main menu button. Each click replaces the current screen
 * with a freshly built MainMenuScreen rather than a previously shown one.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class MainMenuListener extends ClickListener {
    final PauseScreen outer;
    private final Game game;

    MainMenuListener(final PauseScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new MainMenuScreen(game));
    }
}
