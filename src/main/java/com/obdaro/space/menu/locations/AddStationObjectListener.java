/*
 * Adds a catalog item to the edited example object's station section when the station button is
 * released, then redraws the cargo tab with the current scroll offsets kept.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class AddStationObjectListener extends InputListener{
	 final LocationScreen screen;
	 private final ShopObject shopObject;

	AddStationObjectListener(final LocationScreen screen, ShopObject shopObject) {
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

    	// This is the example-mode counterpart of the location shop button, and it stores the item
    	// under PlaceType.Station on exampleObject.
    	screen.exampleObject.plusObject(shopObject, PlaceType.Station);

		// These are saved before showTab builds new panes, which read these fields back.
		screen.listScrollY=screen.listScrollPane.getScrollY();
        screen.detailScrollY=screen.detailScrollPane.getScrollY();  
        
		screen.showTab("cargo");
    }
}
