/*
 * Mounts one item from the player's station storage onto the ship on the current page. Nothing
 * happens when storage holds none of it. Otherwise the ship's plusObject is tried for the Mounted
 * place, and a positive result takes one unit out of storage and saves both scroll positions. The
 * ship tab is redrawn after every try.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.PlaceType;

class MountObjectListener extends InputListener {
	final StationScreen screen;
	private final ShopObject shopObject;
		
	MountObjectListener(final StationScreen screen, final ShopObject shopObject) {
		this.screen = screen;
		this.shopObject = shopObject;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){ return true;}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		int n = screen.player.getAmount(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
		if (n>0){
			// The ship is looked up by the player's race and the page number, so page 1 means key
			// race plus " - 1".
			LocationObjectExample loe = screen.player.getLocationStationLocationObject(screen.location.getName(), screen.stationName, screen.player.race+" - "+screen.page);
			int i1 = loe.plusObject(shopObject, PlaceType.Mounted);
			// With a result of zero or less, storage and the saved scroll positions are left as
			// they were, though the tab is still redrawn.
			if(i1 > 0) {
				screen.player.minusShopObject(screen.location.getName(), screen.stationName, PlaceType.Station, shopObject);
				//Запоминаем позицию скролпанели при изменении состава списка предметов корабля на борту
				screen.leftScrollY = screen.leftPane.getScrollY();
				screen.rightScrollY = screen.rightPane.getScrollY();
			}
			screen.showTab("ship");
		}
	}
}
