package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.obdaro.space.object_data.type.MountingProperty;

import java.util.LinkedHashMap;

/**
 * Deletes one row: its three actors leave the table and its entry leaves the map.
 */
class RemoveMountingListener extends ClickListener {

	final MountingPointsScreen owner;
	private final Table mountTable;
	private final int rows;
	private final LinkedHashMap mountingMap;
	private final MountingProperty property;

	RemoveMountingListener(final MountingPointsScreen owner, final Table mountTable, final int rows, final LinkedHashMap mountingMap, final MountingProperty property) {
		this.owner = owner;
		this.mountTable = mountTable;
		this.rows = rows;
		this.mountingMap = mountingMap;
		this.property = property;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		int i;
		final SnapshotArray<Actor> children = mountTable.getChildren();
		// With unordered removal the array may reorder on remove. The swaps below first move the
		// row's actors into the last three slots.
		children.ordered = false;
		// move the row's three actors to the end, then remove them
		// The row starts two cells before this delete button, wherever earlier deletions have left
		// it. Each swap moves the row's actors three places right, until they fill the last three
		// slots.
		final int rowStart = children.indexOf(event.getListenerActor(), true) - 2;
		for (i = rowStart; i < children.size - 3; i++) {
			children.swap(i, i + 3);
		}
		for (int j = 0; j < 3; j++) {
			mountTable.removeActor(children.get(children.size - 1));
		}

		mountingMap.remove(property);
	}
}
