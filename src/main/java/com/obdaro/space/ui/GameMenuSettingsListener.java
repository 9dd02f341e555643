/*
 * Click handler for the game menu's settings button: each click builds a new SettingsScreen around
 * the shared Game and makes it current through setScreen, so the screen is constructed afresh on
 * every visit.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class GameMenuSettingsListener extends ClickListener
{
    final GameMenuScreen menu;
    private final Game game;
    
    GameMenuSettingsListener(final GameMenuScreen menu, final Game game) {
        this.menu = menu;
        this.game = game;
    }
    
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Opens SettingsScreen with argument 2 instead of starting play directly.
        this.game.setScreen(new SettingsScreen(this.game, 2));
    }
}
