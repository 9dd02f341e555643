/*
 * Adds a shop item to the hold of the object being edited on the location screen when a touch is
 * released, then shows the cargo tab again. The scroll offsets of both panes are saved first.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class HoldObjectListener extends InputListener {
    final LocationScreen screen;
    private final ShopObject shopObject;

    HoldObjectListener(LocationScreen screen, ShopObject shopObject) {
        this.screen = screen;
        this.shopObject = shopObject;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the press, so scene2d delivers the matching touchUp to this
        // listener. Returning false would mean the release never arrives here.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // A non-null location object takes priority. The example object is used only when there is
        // no location object, so one of the two must be set.
        if (this.screen.locationObject != null) {
            this.screen.locationObject.plusObject(this.shopObject, PlaceType.Hold);
        } else {
            this.screen.exampleObject.plusObject(this.shopObject, PlaceType.Hold);
        }

        // The current scroll offsets are copied onto the screen before showTab is called.
        this.screen.listScrollY = this.screen.listScrollPane.getScrollY();
        this.screen.detailScrollY = this.screen.detailScrollPane.getScrollY();
        this.screen.showTab("cargo");
    }
}
