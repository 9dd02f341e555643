/*
 * Deletes every task whose type matches the selected one, together with its ties to locations. For
 * each such task all locations are scanned: tagged non-station objects are removed, and stations
 * drop the task from their tag list and their task list. Task names are gathered and removed from
 * h_task after the loop, so the task map is not changed while it is iterated.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.LocationObjectType;

import java.util.Vector;

class RemoveTasksListener extends ClickListener {
	private final Game game;
	private final SelectBox taskTypeBox;
	final DebugScreen owner;
	
	RemoveTasksListener(DebugScreen _owner, Game _game, SelectBox _taskTypeBox) {
		owner = _owner;
		game = _game;
		taskTypeBox = _taskTypeBox;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		game.loadAllLocationHeavy();
		Vector<String> v_task = new Vector<String>(); 
		for (String taskName : game.worldObject.h_task.keySet()) {
			Task task = game.worldObject.h_task.get(taskName);
			if (task.getType()==taskTypeBox.getSelected()) {
				for (String planetName : game.worldObject.h_location_heavy.keySet()) {
					LocationHeavy lh = game.worldObject.h_location_heavy.get(planetName);
					Vector<LocationObjectExample> v_delLocationObject = new Vector<LocationObjectExample>();
					for (String locationObjectName : lh.h_location_object.keySet()) {
						LocationObjectExample lo = lh.h_location_object.get(locationObjectName);
						if (lo.v_component_task.contains(task.getName())) {
							// A tagged non-station object is deleted whole, while a tagged station
							// stays and only loses the tag.
							if (lo.getType()!=LocationObjectType.Station) {
								v_delLocationObject.add(lo);
							} else {
								lo.v_component_task.remove(task.getName());
							}
						}
						// Every station drops the name from v_task, whether or not it carried the
						// tag.
						if (lo.getType()==LocationObjectType.Station) {
							lo.v_task.remove(task.name);
						}
					}
					
					// Objects are removed after the scan so h_location_object is not changed while
					// it is being iterated.
					for (int i=0; i<v_delLocationObject.size(); i++) {
						LocationObjectExample lo = v_delLocationObject.get(i);
						lh.removeLocationObject(lo);
					}
				}
				v_task.add(taskName);
			}
		}
		
		for (int i=0; i<v_task.size(); i++) {
			game.worldObject.h_task.remove(v_task.get(i));
		}
	}
}
