/*
 * Mounts a shop item on the object being edited on the location screen when a touch is released.
 * It then saves the scroll offsets of both panes and shows the cargo tab again.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class MountObjectListener extends InputListener {
    final LocationScreen screen;
    private final ShopObject shopObject;

    MountObjectListener(LocationScreen screen, ShopObject shopObject) {
        this.screen = screen;
        this.shopObject = shopObject;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming the press is what makes scene2d send the later touchUp here.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The location object is preferred. If it is null, the change goes to the example object
        // instead, so at least one must exist.
        if (this.screen.locationObject != null) {
            this.screen.locationObject.plusObject(this.shopObject, PlaceType.Mounted);
        } else {
            this.screen.exampleObject.plusObject(this.shopObject, PlaceType.Mounted);
        }

        // Scroll offsets are stored on the screen before the cargo tab is shown again.
        this.screen.listScrollY = this.screen.listScrollPane.getScrollY();
        this.screen.detailScrollY = this.screen.detailScrollPane.getScrollY();
        this.screen.showTab("cargo");
    }
}
