/*
 * Back button handler for the save screen. It picks the screen to return to by mode: 0 builds a
 * main menu, 1 a pause screen, 2 a game menu. Any other mode does nothing.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class SaveBackListener extends InputListener {
    final SaveScreen outer;
    private final int mode;
    private final Game game;

    SaveBackListener(final SaveScreen outer, int mode, Game game) {
        this.outer = outer;
        this.mode = mode;
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // touchUp fires even when the finger is released outside the button, so a press that
        // slides off still navigates.
        if (mode == 0)
            game.setScreen(new MainMenuScreen(game));
        if (mode == 1)
            game.setScreen(new PauseScreen(game));
        if (mode == 2)
            game.setScreen(new GameMenuScreen(game));
    }
}
