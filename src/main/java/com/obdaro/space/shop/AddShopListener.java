package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

/**
 * Creates a new ShopEditScreen that is actually used for adding a shop rather than editing one
 */
class AddShopListener extends ClickListener {
    final ShopListScreen shopListScreen;
    private final Game game;

    AddShopListener(final ShopListScreen shopListScreen, final Game game) {
        this.shopListScreen = shopListScreen;
        this.game = game;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Passing null makes ShopEditScreen start from a new ShopObject, and makes the save
        // listener insert it into the world map.
        game.setScreen(new ShopEditScreen(game, null));
    }
}
