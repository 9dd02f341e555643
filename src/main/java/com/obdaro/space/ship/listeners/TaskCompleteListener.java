/*
 * Completes a task from its dialog. A click takes each required item out of the ship's hold and
 * records the task as Successfully in the player's task map. It then pays the task's price,
 * refreshes the money button and ship tab, and finally removes the dialog.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.TaskStatus;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

class TaskCompleteListener extends ClickListener {
	private final Game game;
	final StationScreen screen;
	private final LocationObjectExample ship;
	private final Dialog dialog;
	/**
	 * Maps object names to the counts the task needs. It is raw-typed, so the keys are cast to
	 * String and the values to Integer in clicked.
	 */
	private final LinkedHashMap amounts;
	private final Task task;

	TaskCompleteListener(final StationScreen screen, LinkedHashMap amounts, Game game, LocationObjectExample ship, Task task, Dialog dialog) {
		this.screen = screen;
		this.amounts = amounts;
		this.game = game;
		this.ship = ship;
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void clicked (InputEvent event, float x, float y) {
		// The required amounts are taken from the hold; status, reward and tab refresh run once.
		Set s = amounts.keySet();
		for (Iterator it = s.iterator(); it.hasNext(); ){
			String object_name = (String)it.next();
			int amount= (Integer) amounts.get(object_name);
			// Names are resolved through the game's world shop-object map. Each removal goes to
			// hold box "0" with the full count, so a name mapped to 5 removes 5 units in one
			// minusObject call.
			ShopObject shopObject = (ShopObject) game.worldObject.h_shop_object.get(object_name);
			ship.minusObject(shopObject, PlaceType.Hold, "0", amount);
		}
		// put replaces any status already stored under the task's name.
		screen.player.h_task.put(task.name, TaskStatus.Successfully);
		screen.player.plusMoney(task.price);
		screen.moneyButton.clearChildren();
		screen.moneyButton.add(screen.player.getStringMoney());
		screen.showTab("ship");
		dialog.remove();
	}

}
