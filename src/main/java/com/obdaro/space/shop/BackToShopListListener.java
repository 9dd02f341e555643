/*
 * Click listener that leaves the shop edit form without saving, by switching the game to a newly
 * built shop list screen.
 */
package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

/**
 * Returns the game back to the Shop Objects List page
 */
class BackToShopListListener extends ClickListener {
    final ShopEditScreen shopEditScreen;
    private final Game game;

    BackToShopListListener(final ShopEditScreen shopEditScreen, final Game game) {
        this.shopEditScreen = shopEditScreen;
        this.game = game;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Building a new list screen reads the current shop map again.
        game.setScreen(new ShopListScreen(game));
    }
}
