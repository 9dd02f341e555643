package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;

/**
 * Delete a shop object from the shop list
 */
class DeleteShopListener extends ClickListener {
    final ShopListScreen shopListScreen;
    private final Game game;
    private final ShopObject shopObject;

    /**
     * Instantiates a new Delete shop listener.
     * @param shopListScreen the screen that owns this listener
     * @param game     the game
     * @param shopObject   the shop object that corresponds to this button
     */
    DeleteShopListener(final ShopListScreen shopListScreen, final Game game, final ShopObject shopObject) {
        this.shopListScreen = shopListScreen;
        this.game = game;
        this.shopObject = shopObject;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // The shop is removed by its current name, which must match the key it was stored under. A
        // new list screen is then built so the row disappears.
        game.worldObject.h_shop_object.remove(shopObject.getName());

        game.setScreen(new ShopListScreen(game));
    }
}
