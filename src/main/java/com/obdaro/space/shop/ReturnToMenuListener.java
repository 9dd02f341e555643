/*
 * Click listener on the shop list that returns to the editor menu by switching the game to a newly
 * built EditorScreen.
 */
package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.EditorScreen;

class ReturnToMenuListener extends ClickListener {
    final ShopListScreen shopListScreen;
    private final Game game;

    ReturnToMenuListener(final ShopListScreen shopListScreen, final Game game) {
        this.shopListScreen = shopListScreen;
        this.game = game;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Nothing from the shop list is passed on, and the editor screen is built from the game
        // alone.
        game.setScreen(new EditorScreen(game));
    }
}
