/*
 * Handles a debug-screen click that stocks randomly drawn shop items of one shop type into
 * location objects of the selected type that have at least one component task. For each such
 * object it makes countObjects draws from the world's catalogue, using categories around the
 * location's own. Each drawn item is added with a random amount and a jittered price. Items
 * already drawn for the same object are collected and passed into each later draw for that object.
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
import com.obdaro.space.object_data.type.ShopType;

import java.util.Vector;

class AddShopObjectListener extends ClickListener {
	private final SelectBox objectTypeBox, placeTypeBox, shopTypeBox;
	private final TextField countField, quantityField;
	private final Game game;
	final DebugScreen owner;
	
	AddShopObjectListener(DebugScreen _owner, SelectBox _objectTypeBox, SelectBox _placeTypeBox,  SelectBox _shopTypeBox, TextField _countField, TextField _quantityField, Game _game) {
		owner = _owner;
		objectTypeBox = _objectTypeBox;
		placeTypeBox = _placeTypeBox;
		shopTypeBox = _shopTypeBox;
		countField = _countField;
		quantityField = _quantityField;
		game = _game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		LocationObjectType lot = (LocationObjectType)objectTypeBox.getSelected();
		PlaceType placeType = (PlaceType)placeTypeBox.getSelected();
		ShopType shopType = (ShopType)shopTypeBox.getSelected();
		// countField gives attempts per object, quantityField the largest amount per item; a field
		// that is not an integer fills nothing, and quantity must be at least 1.
		int countObjects, xc;
		try {
			countObjects = Integer.parseInt(countField.getText());
			xc = Integer.parseInt(quantityField.getText());
		} catch (NumberFormatException e) {
			return;
		}
		game.loadAllLocationHeavy();
		for (String planetName : game.worldObject.h_location_heavy.keySet()) {
			LocationLight ll = game.worldObject.h_location_light.get(planetName);
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			for (String locationObjectName : lh.h_location_object.keySet()) {
				LocationObjectExample lo = lh.h_location_object.get(locationObjectName);
				if (lo.getType()!=lot) continue;
				if (lo.v_component_task.size()<=0) continue;
				Vector<ShopObject> v_shop_object = new Vector<ShopObject>();
				int xadd = 0;
				// A do-while, so at least one draw happens even when countObjects is 0 or
				// negative.
				do {
					xadd ++;
					Vector<ShopType> v_type = new Vector<ShopType>();
					v_type.add(shopType);
					// Categories come from owner.randomNeighbor around the location's category,
					// and 0 is appended to that list on every draw.
					Vector<Integer> v_category = owner.randomNeighbor(ll.category);
					v_category.add(0);
					Race race = null;
					// Good and Ore draws pass no race. Other shop types pass the object's race,
					// unless that race is Other, in which case race stays null.
					if (shopType==ShopType.Good) race = null;else
					if (shopType==ShopType.Ore) race = null;else
					if (lo.getRace()!=Race.Other) race = lo.getRace();
						
					ShopObject so = game.worldObject.getRandomShopObject(v_category, v_type, v_shop_object, race);
					// A null draw adds nothing but still uses up one of the countObjects attempts.
					if (so!=null) {
						v_shop_object.add(so);
						// nextInt(xc)+1 gives an amount from 1 to xc, so with xc 5 each item gets
						// 1 to 5.
						lo.plusObject(so, placeType, owner.random.nextInt(xc)+1, SpaceUtils.jitterValue(so.getPrice()));
					}
				} while (xadd<countObjects);
			}
		}
	}
}
