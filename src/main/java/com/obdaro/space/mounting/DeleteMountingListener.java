package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.obdaro.space.object_data.LocationObject;

/**
 * Removes an existing mounting row and its entry from the object.
 */
class DeleteMountingListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Table mountingTable;
    private final int row;
    private final LocationObject d_object;
    private final String mountingKey;

    DeleteMountingListener(ObjectEditScreen screen, Table mountingTable, int row, LocationObject d_object, String mountingKey) {

        this.screen = screen;
        this.mountingTable = mountingTable;
        this.row = row;
        this.d_object = d_object;
        this.mountingKey = mountingKey;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Move the row's four cells to the end, then remove them
        final SnapshotArray<Actor> children = mountingTable.getChildren();
        children.ordered = false;
        // Rows are four cells wide. The row's cells are swapped forward until they are last, and
        // the later rows keep their order. The row starts three cells before this delete
        // button, wherever earlier deletions have left it.
        for (int i = children.indexOf(event.getListenerActor(), true) - 3; i < children.size - 4; i++) {
            children.swap(i, i + 4);
        }
        for (int i = 0; i < 4; i++) {
            // Always removes the last child, which after the swaps belongs to this row.
            mountingTable.removeActor(children.get(children.size - 1));
        }
        // The entry leaves d_object immediately, not when Save is pressed.
        d_object.h_mounting_points_num.remove(mountingKey);
    }
}
