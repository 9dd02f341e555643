/*
 * Click handler on the main menu that opens a new SettingsScreen with mode 0. The pause screen's
 * settings handler passes 1, so SettingsScreen can tell the two callers apart.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class MenuSettingsListener extends ClickListener {
    final MainMenuScreen outer;
    private final Game game;

    MenuSettingsListener(final MainMenuScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new SettingsScreen(game, 0));
    }
}
