/*
 * Click handler for the pause screen's settings button. It opens a new SettingsScreen with mode 1,
 * while the main menu passes 0.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class SettingsListener extends ClickListener {
    final PauseScreen outer;
    private final Game game;

    SettingsListener(final PauseScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new SettingsScreen(game, 1));
    }
}
