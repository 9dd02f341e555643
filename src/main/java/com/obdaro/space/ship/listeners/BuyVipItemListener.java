/*
 * On touch release, calls the platform's setTableEnabled with this item's name and false. The
 * touch-down handler returns true only so that scene2d delivers the release to this listener.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;

class BuyVipItemListener extends InputListener {
    final StationScreen screen;
    private final ShopObject shopObject;

    BuyVipItemListener(StationScreen screen, ShopObject shopObject) {
        this.screen = screen;
        this.shopObject = shopObject;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Starts the store purchase of this item; its product id is its name.
        this.screen.game.platform.setTableEnabled(this.shopObject.getName(), false);
    }
}
