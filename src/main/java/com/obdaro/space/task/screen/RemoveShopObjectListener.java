package com.obdaro.space.task.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

class RemoveShopObjectListener extends ClickListener {
	
	final TaskEditScreen screen;
	private final Table rowTable;
	private final int rowIndex;
	private final SelectBox box;
	
	
	RemoveShopObjectListener(TaskEditScreen screen, 
			Table rowTable,
			int rowIndex,
			SelectBox box) {
		this.screen = screen;
		this.rowTable = rowTable;
		this.rowIndex = rowIndex;
		this.box = box;
	}
	

	@Override
	public void clicked(InputEvent event, float x, float y) {
		 // Removing the row's box, count field and delete button
		SnapshotArray<Actor> children = rowTable.getChildren();
		// With ordered off, removal moves the last element into the gap. Only the last element is
		// ever removed here, so the order built by the swaps is kept.
		children.ordered = false;
		// Shift everything down by 3, from the row's box wherever earlier deletions have left it
		for (int i = children.indexOf(box, true); i<children.size - 3; i++) {
			children.swap(i, i + 3);
		}
		// The last three actors are now the removed row's cells.
		for (int i = 0; i < 3; i ++) {
			rowTable.removeActor(children.get(children.size - 1));
		}
		// Dropping the selector keeps Save from reading the removed row.
		screen.shopObjectBoxes.remove(box);
	}
}
