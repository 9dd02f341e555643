/*
 * On touch-down, shows the shop item dialog for the stored item on the station screen's stage,
 * then returns true so that scene2d treats the touch as handled.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.layout.SpaceUtils;

class ShopItemInfoListener extends InputListener {
    final StationScreen screen;
    private final ShopObject shopObject;

    ShopItemInfoListener(StationScreen screen, ShopObject shopObject) {
        this.screen = screen;
        this.shopObject = shopObject;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        SpaceUtils.showShopItemDialog(this.shopObject, this.screen.game, this.screen.stage);
        return true;
    }
}
