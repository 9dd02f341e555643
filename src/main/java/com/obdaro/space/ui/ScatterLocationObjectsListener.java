/*
 * Scatters randomly drawn location objects of the selected type over every loaded location. Each
 * location's count depends on the count field, its race and its category. Each object is drawn for
 * categories 1 up to one above the location's and for the location's race. It is placed at a
 * random point within radius 2000, at least 300 from existing and newly placed objects, with a
 * random rotation. New objects are held per location in h_new_los and added only after all
 * locations are done.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.Race;

import java.util.LinkedHashMap;
import java.util.Vector;

class ScatterLocationObjectsListener extends ClickListener {
	private final SelectBox objectTypeBox;
	private final Game game;
	private final TextField countField;
	final DebugScreen owner;
	
	ScatterLocationObjectsListener(DebugScreen _owner, SelectBox _objectTypeBox, Game _game, TextField _countField) {
		owner = _owner;
		objectTypeBox = _objectTypeBox;
		game = _game;
		countField = _countField;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		LocationObjectType lot = (LocationObjectType)objectTypeBox.getSelected();

		LinkedHashMap<String,Vector<LocationObjectExample>> h_new_los = new LinkedHashMap<String,Vector<LocationObjectExample>>();
		
		game.loadAllLocationHeavy();
		for (String planetName : game.worldObject.h_location_heavy.keySet()) {
			// A count that is not an integer scatters nothing; objects are added only after the loop.
			int xCount;
			try {
				xCount = Integer.parseInt(countField.getText());
			} catch (NumberFormatException e) {
				return;
			}
			
			LocationLight ll = game.worldObject.h_location_light.get(planetName);
			LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
			Vector<LocationObjectExample> v_new_los = new Vector<LocationObjectExample>();
			
			Vector<Integer> v_category = new Vector<Integer>();
			// Categories run from 1 to one above the location's own, so category 2 gives 1, 2 and
			// 3.
			for (int category=1; category<=ll.category+1; category++) {
				v_category.add(category);
			}
			// Human and Alien locations double the count, and each category level adds two more.
			// Count 5 in a Human location of category 3 gives 10+6 = 16 objects.
			if ((ll.getRace()==Race.Human) || (ll.getRace()==Race.Alien)) xCount *= 2;
			int countLocationObjects = xCount+ll.category*2;
			int w = 0;
			// The outer do-while draws at least once even when the computed total is 0 or less.
			do {
				w ++;
				// An empty list is passed in, so earlier picks for this location are not given to
				// the draw.
				LocationObject locationObject = game.worldObject.getRandomLocationObject(v_category, lot, new Vector<LocationObject>(), ll.getRace());
				LocationObjectExample loe = locationObject.createExample();
				boolean wallHit = true;
				// Random points are drawn until one is 300 or more from every object. After 1000
				// misses the location counts as full and the object is left out.
				int tries = 0;
				do {
					Integer[] randomVec = SpaceUtils.randomPointInRadius(2000);
					wallHit = false;
					// The point is checked first against objects already in the location and, only
					// if it is clear, against those placed in this click.
					for (String name : lh.h_location_object.keySet()) {
						LocationObjectExample enemy = lh.h_location_object.get(name);
						if (SpaceUtils.vectorDistance(new Vector2(enemy.getX(), enemy.getY()), new Vector2(randomVec[0].intValue(), randomVec[1].intValue()))<300) wallHit = true;
					}
					if (!wallHit) {
						for (int i=0; i<v_new_los.size(); i++) {
							LocationObjectExample enemy = v_new_los.get(i);
							if (SpaceUtils.vectorDistance(new Vector2(enemy.getX(), enemy.getY()), new Vector2(randomVec[0].intValue(), randomVec[1].intValue())) < 300) wallHit = true;
						}
					}
					if (!wallHit) {
						loe.setX(randomVec[0]);
						loe.setY(randomVec[1]);
						// The rotation is a whole number of degrees from 0 to 359, converted to
						// radians.
						loe.setRotation(owner.random.nextInt(360) * MathUtils.degreesToRadians);
						v_new_los.add(loe);
						break;
					}
				} while (wallHit && ++tries < 1000);
			} while (w<countLocationObjects);
			// Keyed by ll.getName(), which the last loop uses to look the location up again in
			// h_location_heavy.
			h_new_los.put(ll.getName(), v_new_los);
		}

		for (String nameLocation : h_new_los.keySet()) {
			Vector<LocationObjectExample> v_enemy = h_new_los.get(nameLocation);
			for (int i=0; i<v_enemy.size(); i++) {
				LocationObjectExample loe = v_enemy.get(i);
				game.worldObject.h_location_heavy.get(nameLocation).addLocationObject(loe);
			}
		}
	}
}
