/*
 * Removes, from every loaded location, all location objects whose type equals the one selected in
 * the box. Matching names are gathered first and removed in a second pass, so the object map is
 * not changed while it is being looped over.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;

import java.util.Vector;

class RemoveLocationObjectsListener extends ClickListener {
	private final Game game;
	private final SelectBox objectTypeBox;
	final DebugScreen owner;
	
	RemoveLocationObjectsListener(DebugScreen _owner, Game _game, SelectBox _objectTypeBox) {
		owner = _owner;
		game = _game;
		objectTypeBox = _objectTypeBox;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.loadAllLocationHeavy();
		Vector<String> v_location_object = new Vector<String>();
		for (String planetName : game.worldObject.h_location_heavy.keySet()) {
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			// each location removes only the names found in it
			v_location_object.clear();
			for (String locationObjectName : lh.h_location_object.keySet()) {
				LocationObjectExample loe = lh.h_location_object.get(locationObjectName);
				// getSelected returns an Object, so this compares by identity with the enum
				// constant held in the box.
				if (loe.lo.getType()==objectTypeBox.getSelected()) {
					v_location_object.add(locationObjectName);
				}
			}
			for (int i=0; i<v_location_object.size(); i++) {
				lh.removeLocationObject(v_location_object.get(i));
			}
		}
	}
}
