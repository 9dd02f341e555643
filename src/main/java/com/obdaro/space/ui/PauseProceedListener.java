/*
 * Click handler on the pause screen that hands the game's kept game.levelScreen back to setScreen,
 * so the level carries on with whatever state that single instance already holds.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class PauseProceedListener extends ClickListener {
    final PauseScreen outer;
    private final Game game;

    PauseProceedListener(final PauseScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Reuses game.levelScreen instead of creating a new screen.
        game.setScreen(game.levelScreen);
    }
}
