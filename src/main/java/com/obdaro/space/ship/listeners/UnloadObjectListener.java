/*
 * Unloads one item from a given place and box of the ship on the current page into the player's
 * station storage.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class UnloadObjectListener extends InputListener {
	final StationScreen screen;
	private final ShopObject shopObject;
	private final PlaceType place;
	private final String box;

	/**
	 * The place and box say where the item sits on the ship. The box is passed unchanged to
	 * minusObject.
	 */
	UnloadObjectListener(final StationScreen screen, final ShopObject shopObject, final PlaceType place, final String box) {
		this.screen = screen;
		this.shopObject = shopObject;
		this.place = place;
		this.box = box;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){ 
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		LocationObjectExample loe = screen.player.getLocationStationLocationObject(screen.location.getName(), screen.stationName, screen.player.race+" - "+screen.page);
		// The amount check covers the whole place, not only the box. When it is above zero, one
		// unit is removed from that box and added to station storage, the scroll positions are
		// stored and the ship tab is redrawn.
		if (loe.getAmount(shopObject, place) > 0) {
			loe.minusObject(shopObject, place, box);
			screen.player.plusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
			//Запоминаем позицию скролпанели при изменении состава инвентаря или списка предметов корабля на борту
			screen.leftScrollY = screen.leftPane.getScrollY();
			screen.rightScrollY = screen.rightPane.getScrollY();
			screen.showTab("ship");
		}
	}
}
