/*
 * Removes shop items of the selected shop type and place type from every location object of the
 * selected object type, across all locations. Location data is loaded first; then each object of
 * the chosen type is handed both selections, and its delObject does the removal.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

class RemoveShopObjectListener extends ClickListener {
	private final SelectBox shopTypeBox, objectTypeBox, placeTypeBox;
	private final Game game;
	final DebugScreen owner;
	
	RemoveShopObjectListener(DebugScreen _owner, Game _game, SelectBox _objectTypeBox, SelectBox _shopTypeBox, SelectBox _placeTypeBox) {
		owner = _owner;
		game = _game;
		objectTypeBox = _objectTypeBox;
		shopTypeBox = _shopTypeBox;
		placeTypeBox = _placeTypeBox;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.loadAllLocationHeavy();

		for (String planetName : game.worldObject.h_location_heavy.keySet()) {
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			for (String locationObjectName : lh.h_location_object.keySet()) {
				LocationObjectExample lo = lh.h_location_object.get(locationObjectName);
				// getSelected returns an Object, so the type is matched by identity against the
				// enum constant in the box.
				if (lo.getType()==objectTypeBox.getSelected()) {
					// Both boxes are read and cast again for each matching object, so they must
					// hold ShopType and PlaceType values.
					lo.delObject((ShopType)shopTypeBox.getSelected(), (PlaceType)placeTypeBox.getSelected());
				}
			}
		}
	}
}
