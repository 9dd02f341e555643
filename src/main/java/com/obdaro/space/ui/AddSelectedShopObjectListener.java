/*
 * Handles a debug-screen click that adds one chosen shop item to matching location objects across
 * every loaded location. Three select boxes give the object type, the place type and the shop item
 * name, and a text field gives the amount. All location data is loaded first. Each location object
 * is then filtered by race, location category and type before the item is added with a jittered
 * price.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.Race;

class AddSelectedShopObjectListener extends ClickListener {
	private final SelectBox objectTypeBox, placeTypeBox, shopObjectBox;
	private final TextField countField;
	private final Game game;
	final DebugScreen owner;
	
	AddSelectedShopObjectListener(DebugScreen _owner, SelectBox _objectTypeBox, SelectBox _placeTypeBox, Game _game, SelectBox _shopObjectBox, TextField _countField) {
		owner = _owner;
		objectTypeBox = _objectTypeBox;
		placeTypeBox = _placeTypeBox;
		game = _game;
		shopObjectBox = _shopObjectBox;
		countField = _countField;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		LocationObjectType lot = (LocationObjectType)objectTypeBox.getSelected();
		PlaceType placeType = (PlaceType)placeTypeBox.getSelected();
		// The selected entry is used as a key into the world's shop-object map to get the item to
		// add.
		ShopObject so = game.worldObject.h_shop_object.get(shopObjectBox.getSelected());
		// A count that is not an integer fills nothing.
		int xc;
		try {
			xc = Integer.parseInt(countField.getText());
		} catch (NumberFormatException e) {
			return;
		}

		game.loadAllLocationHeavy();
		for (String planetName : game.worldObject.h_location_heavy.keySet()) {
			LocationLight ll = game.worldObject.h_location_light.get(planetName);
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			for (String locationObjectName : lh.h_location_object.keySet()) {
				LocationObjectExample lo = lh.h_location_object.get(locationObjectName);
				// An item of race Other fits objects of every race. Any other item race must equal
				// the object's race, so a Human item skips Alien objects.
				if ((lo.getRace()!=so.getRace())&&(so.getRace()!=Race.Other)) continue;
				// A location of category 2 skips an item of category 3 but takes items of category
				// 1 or 2.
				if ((ll.category<so.getCategory())&&(so.getCategory()!=999)) continue; // category 999 means no limit
				if (lo.getType()!=lot) continue;
				
				// Every matching object gets the same amount xc. The price goes through
				// SpaceUtils.jitterValue once per object rather than once per click.
				lo.plusObject(so, placeType, xc, SpaceUtils.jitterValue(so.getPrice()));
			}
		}
	}
}
