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
    public boolean touchDown(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
        return true;
    }
    
    @Override
    public void touchUp(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
        // Back to the station the menu was opened from.
        this.game.setScreen(this.game.currentScreen);
    }
}
