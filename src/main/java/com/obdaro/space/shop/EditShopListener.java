package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;

/**
 * This will open the Corresponding Shop Screen where you can edit all its details
 */
class EditShopListener extends ClickListener {
    final ShopListScreen shopListScreen;
    private final Game game;
    private final ShopObject shopObject;

    /**
     * Instantiates a new Edit shop listener.
     * @param shopListScreen the screen that owns this listener
     * @param game     the game
     * @param shopObject   the shop object
     */
    EditShopListener(final ShopListScreen shopListScreen, final Game game, final ShopObject shopObject) {
        this.shopListScreen = shopListScreen;
        this.game = game;
        this.shopObject = shopObject;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // The existing instance is passed, so the edit screen changes it in place. Save then skips
        // re-inserting it, because the second argument is not null.
        game.setScreen(new ShopEditScreen(game, shopObject));
    }

}
