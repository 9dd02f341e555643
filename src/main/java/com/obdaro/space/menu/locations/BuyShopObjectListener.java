/*
 * Buys one unit of a catalog item into the example object's shop section and rebuilds the cargo
 * tab, keeping the scroll offsets.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class BuyShopObjectListener extends InputListener{
	 final LocationScreen screen;
	 private final ShopObject shopObject;

	BuyShopObjectListener(final LocationScreen screen, ShopObject shopObject) {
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

    	// The quantity is fixed at 1, and the stored price is whatever SpaceUtils.jitterValue
    	// returns for the catalog price, so the shop price can differ from the listed one.
    	screen.exampleObject.plusObject(shopObject, PlaceType.Shop, 1, SpaceUtils.jitterValue(shopObject.getPrice()));

		// These are saved before showTab replaces the panes they are read from.
		screen.listScrollY=screen.listScrollPane.getScrollY();
        screen.detailScrollY=screen.detailScrollPane.getScrollY();  
        
		screen.showTab("cargo");
    }
}
