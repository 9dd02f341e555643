/*
 * Adds a catalog item to the location object's shop section when its shop button is released, then
 * redraws the cargo tab. The scroll offsets are copied into the screen first, so the rebuilt
 * scroll panes reopen at the same place.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class AddShopObjectListener extends InputListener{
	 final LocationScreen screen;
	 private final ShopObject shopObject;

	AddShopObjectListener(final LocationScreen screen, ShopObject shopObject) {
        this.screen=screen;
        this.shopObject=shopObject;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {

    	// The item goes under PlaceType.Shop of locationObject, the object the screen shows in
    	// location mode.
    	screen.locationObject.plusObject(shopObject, PlaceType.Shop);

        // Offsets must be read before showTab replaces the panes they come from.
        screen.listScrollY=screen.listScrollPane.getScrollY();
        screen.detailScrollY=screen.detailScrollPane.getScrollY();  
        
		screen.showTab("cargo");
    }
}
