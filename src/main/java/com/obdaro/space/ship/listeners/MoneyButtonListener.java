/*
 * Switches the game to a new ShopScreen when the actor this listener is attached to is touched and
 * then released.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.ShopScreen;

class MoneyButtonListener extends InputListener {
    final StationScreen screen;
    private final Game game;

    MoneyButtonListener(StationScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    /**
     * Returning true claims the touch, and scene2d sends touchUp only to listeners that claimed
     * it.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // A release before the game is ready is ignored. Each accepted release builds a fresh
        // ShopScreen.
        if (this.game.billingConnected) {
            Screen menu = new ShopScreen(this.game);
            this.game.setScreen(menu);
        }
    }
}
