/*
 * Adds a shop item to the station place of the screen's location object when a touch is released.
 * It then saves both scroll offsets and shows the cargo tab again.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class StationObjectListener extends InputListener {
    final LocationScreen screen;
    private final ShopObject shopObject;

    StationObjectListener(LocationScreen screen, ShopObject shopObject) {
        this.screen = screen;
        this.shopObject = shopObject;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming the press lets scene2d route the matching touchUp here.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Unlike the hold and mount listeners, there is no fallback to the example object. The
        // location object must be set.
        this.screen.locationObject.plusObject(this.shopObject, PlaceType.Station);
        this.screen.listScrollY = this.screen.listScrollPane.getScrollY();
        this.screen.detailScrollY = this.screen.detailScrollPane.getScrollY();
        this.screen.showTab("cargo");
    }
}
