/*
 * Launches the player's ship from a station into its location. On release it clears the player's
 * station name and moves the ship keyed race plus " - 1" from the station's fleet entry to the
 * entry named "0". If the ship's health is -1, it is set to full. Then one shield-health entry is
 * built for every mounted shield unit, and finally the game enters the location.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

class LaunchListener extends InputListener {
	private final Game game;
	private final String locationName;
	private final String stationName;
	final StationScreen screen;

	LaunchListener(final StationScreen screen, String locationName,String stationName, Game game) {
		this.screen = screen;
		this.locationName = locationName;
		this.stationName = stationName;
		this.game = game;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		screen.player.setStationName(null);
		LocationObjectExample loe = screen.player.getLocationStationLocationObject(locationName, stationName, screen.player.race+" - "+1);
		// The object is added under "0" before its entry at the station is deleted, so it is never left
		// out of both entries.
		screen.player.addLocationStationLocationObject(locationName, "0", screen.player.race+" - "+1, loe);
		screen.player.delLocationStationLocationObject(locationName, stationName, screen.player.race+" - "+1);
		// A health of -1 is replaced by the ship's summed MaxHealth for the Ship type. Any other
		// value is carried into the launch unchanged.
		if (loe.getHealth() ==-1) {
			loe.health = loe.getSumCharacteristics(Characteristics.MaxHealth, ShopType.Ship);
		}
		// Mounted shields are grouped by box and then by shop object, and each one holds an Amount
		// attribute. Every unit gets its own entry in box_shield_health, starting at that shield's
		// MaxHealth as a float.
		LinkedHashMap<String, LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>>> loh1 = loe.h_shop_object_box_type_place.get(PlaceType.Mounted).get(ShopType.Shield);
		Set<String> s = loh1.keySet();
		// The key is raised before each put, so numbering starts at 1 and runs across all boxes.
		// For example, two of shield A and then one of shield B give keys 1 and 2 for A and 3 for
		// B.
		int key = 0;
		for (Iterator<String> it = s.iterator(); it.hasNext(); ){		
			String box =  it.next();
			LinkedHashMap<ShopObject,LinkedHashMap<Attribute,Integer>> loh2 = loh1.get(box);
			Set<ShopObject> so = loh2.keySet();
			for (Iterator<ShopObject> is = so.iterator(); is.hasNext(); ){
				ShopObject shop_object = is.next();
				int amount = loh2.get(shop_object).get(Attribute.Amount);
				for (int j=0; j<amount; j++) {
					key++;
					LinkedHashMap loh3 = new LinkedHashMap();
					loh3.put(shop_object, (float) shop_object.h_characteristics.get(Characteristics.MaxHealth));
					loe.box_shield_health.put(key, loh3);
				}
			}	
		}
		// The location is entered only after the ship has been moved, healed and given its shield
		// entries.
		game.enterLocation(locationName);
	}
}
