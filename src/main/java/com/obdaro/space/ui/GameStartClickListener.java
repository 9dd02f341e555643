package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class GameStartClickListener extends ClickListener
{
    final GameMenuScreen menu;
    private final Game game;
    
    GameStartClickListener(final GameMenuScreen menu, final Game game) {
        this.menu = menu;
        this.game = game;
    }
    
    @Override
    public void clicked(final InputEvent inputEvent, final float n, final float n2) {
        // Opens SettingsScreen with argument 2 instead of starting play directly.
        this.game.setScreen(new SettingsScreen(this.game, 2));
    }
}
