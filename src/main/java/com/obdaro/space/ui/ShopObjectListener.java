/*
 * Opens the item dialog for one inventory object on touch-down, drawing it on the inventory
 * screen's stage. Returning true claims the touch, so later events of the same press come to this
 * listener.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.ShopObject;

class ShopObjectListener extends InputListener {
	private final ShopObject object;
	final InventoryScreen screen; 

	ShopObjectListener(InventoryScreen p_screen,ShopObject p_object) {
		this.screen = p_screen;
		this.object = p_object; 
		 
	}
 	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) { 
		
		SpaceUtils.showShopItemDialog(this.object, screen.game, screen.stage);
		 
		return true;   
	}
	
	
	


}
