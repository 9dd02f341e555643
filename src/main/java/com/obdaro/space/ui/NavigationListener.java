package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

/**
 * Listener to switch back to the caller screen.
 */
class NavigationListener extends InputListener {

    private final int screen;
    private final Game game;

    /**
     * Creates a new InputListener for the navigation.
     *
     * @param screenNum the number of the screen to switch back to.
     * @param game The game.
     */
    NavigationListener(int screenNum, Game game) {
        screen = screenNum;
        this.game = game;

    }

    /**
     * touchDown must return true, or libGDX never delivers touchUp to this listener.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Push back to last screen
        if (screen == 0) {
            game.setScreen(new MainMenuScreen(game));
        }
        if (screen == 1) {
            game.setScreen(new PauseScreen(game));
        }
        if (screen == 2) {
            game.setScreen(new GameMenuScreen(game));
        }
    }
}
