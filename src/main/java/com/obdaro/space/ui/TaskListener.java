/*
 * Click handler for the pause screen's task button. Each click switches the game to a newly
 * constructed TaskScreen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class TaskListener extends ClickListener {
    final PauseScreen outer;
    private final Game game;

    TaskListener(final PauseScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new TaskScreen(game));
    }
}
