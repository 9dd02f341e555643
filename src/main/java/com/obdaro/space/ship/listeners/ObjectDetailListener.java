/*
 * Opens the item dialog for one shop object on the screen's stage as soon as the touch goes down,
 * without waiting for release. It returns true so the stage treats the touch as handled.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.ShopObject;

class ObjectDetailListener extends InputListener {
	final StationScreen screen;
	private final ShopObject shopObject;

	ObjectDetailListener(final StationScreen screen, final ShopObject shopObject) {
		this.screen = screen;
		this.shopObject = shopObject;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		SpaceUtils.showShopItemDialog(shopObject, screen.game, screen.stage);
		return true;
	}
}
