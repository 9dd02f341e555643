/*
 * Click handler for the back button on the race selection screen. Each click swaps in a newly
 * built MainMenuScreen instead of returning to an earlier menu instance.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackToMainListener extends ClickListener {
    final RaceSelectScreen outer;
    private final Game game;

    BackToMainListener(final RaceSelectScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new MainMenuScreen(game));
    }
}
