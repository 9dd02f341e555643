/*
 * Removes one chosen shop object, in one chosen place, from every location object of a chosen type
 * across the whole world. On a click it reads the three select boxes and loads every heavy
 * location. It then walks each location's objects, calling delObject on those whose type matches
 * and logging each matched key.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.PlaceType;

class DeleteObjectListener extends ClickListener {
	final DebugScreen screen;
	private final SelectBox typeBox;
	private final SelectBox placeBox;
	private final Game game;
	private final SelectBox objectBox;

	DeleteObjectListener(DebugScreen screen, SelectBox typeBox, SelectBox placeBox, Game game, SelectBox objectBox) {
		this.screen = screen;
		this.typeBox = typeBox;
		this.placeBox = placeBox;
		this.game = game;
		this.objectBox = objectBox;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {

		// These casts hold because DebugScreen fills the boxes with LocationObjectType and
		// PlaceType values.
		LocationObjectType objectType = (LocationObjectType) typeBox.getSelected();
		PlaceType placeType = (PlaceType) placeBox.getSelected();
		// Selections are read before the locations are loaded.
		ShopObject object = game.worldObject.h_shop_object.get(objectBox.getSelected());
		// The loop walks only h_location_heavy, so every location has to be loaded into it first.
		game.loadAllLocationHeavy();
		for (String locationName : game.worldObject.h_location_heavy.keySet()) {
			LocationHeavy inLocation = game.worldObject.h_location_heavy.get(locationName);
			//Every object of the inner location
			for (String objectKey : inLocation.h_location_object.keySet()) {
				LocationObjectExample dstObject = inLocation.h_location_object.get(objectKey);
				if (dstObject.getType() == objectType) {
					Gdx.app.log("app", objectKey);
					// The same shop object and place are passed for every match; what delObject
					// does with them is up to LocationObjectExample.
					dstObject.delObject(object, placeType);

				}
			}
		}
	}
}
