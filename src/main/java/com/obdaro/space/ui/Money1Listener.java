package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class Money1Listener extends ClickListener {
    final ShopScreen outer;
    private final Game game;

    Money1Listener(final ShopScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only starts the money_1 purchase. No money is added in this click.
        game.platform.setTableEnabled("money_1", false);
    }
}
