package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

class RemoveNewShopObjectListener extends ClickListener {
	
	final AddShopObjectListener parentListener;
	private final Table table;
	private final int rowIndex;
	private final SelectBox box;
	
	
	RemoveNewShopObjectListener(AddShopObjectListener parentListener, Table table, int rowIndex, SelectBox box) {
		this.parentListener = parentListener;
		this.table = table;
		this.rowIndex = rowIndex;
		this.box = box;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		 // Removing the row's box, count field and delete button
		SnapshotArray<Actor> table_children= table.getChildren();
		table_children.ordered = false;
		// Shift everything down by 3, from the row's box wherever earlier deletions have left it
		for (int i = table_children.indexOf(box, true); i<table_children.size - 3; i++) {
			table_children.swap(i, i + 3);
		}
		// The last three actors are now the removed row's cells.
		for (int i = 0; i < 3; i ++) {
			table.removeActor(table_children.get(table_children.size - 1));
		}
		// Drops the row from the map so Save no longer reads it.
		parentListener.screen.shopObjectBoxes.remove(box);
	}
}
