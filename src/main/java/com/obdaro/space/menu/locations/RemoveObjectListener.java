/*
 * Takes one entry of a shop item out of the object being edited on the location screen when a
 * touch is released. It then shows the cargo tab again after saving both scroll offsets.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class RemoveObjectListener extends InputListener {
    final LocationScreen screen;
    private final ShopObject shopObject;
    /**
     * The place type and the object name together select which stored entry minusObject removes.
     */
    private final PlaceType placeType;
    private final String objectName;

    RemoveObjectListener(LocationScreen screen, ShopObject shopObject, PlaceType placeType, String objectName) {
        this.screen = screen;
        this.shopObject = shopObject;
        this.placeType = placeType;
        this.objectName = objectName;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The press is claimed so that the release comes back to this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Removal goes to the location object when it is non-null, and otherwise to the example
        // object.
        if (this.screen.locationObject != null) {
            this.screen.locationObject.minusObject(this.shopObject, this.placeType, this.objectName);
        } else {
            this.screen.exampleObject.minusObject(this.shopObject, this.placeType, this.objectName);
        }

        // Both pane offsets are saved on the screen before showTab runs.
        this.screen.listScrollY = this.screen.listScrollPane.getScrollY();
        this.screen.detailScrollY = this.screen.detailScrollPane.getScrollY();
        this.screen.showTab("cargo");
    }
}
