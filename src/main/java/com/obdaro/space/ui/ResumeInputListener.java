/*
 * Touch listener that leaves the game menu and shows the game's current screen again when a touch
 * is released.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;

class ResumeInputListener extends InputListener
{
    final GameMenuScreen menu;
    private final Game game;
    
    ResumeInputListener(final GameMenuScreen menu, final Game game) {
        this.menu = menu;
        this.game = game;
    }
    
    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Returning true claims the touch, so this listener also receives the matching touchUp.
        return true;
    }
    
    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Back to the station the menu was opened from.
        this.game.setScreen(this.game.currentScreen);
    }
}
