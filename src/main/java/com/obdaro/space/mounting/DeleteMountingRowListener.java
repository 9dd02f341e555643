/*
 * Removes a mounting row that AddMountingListener added: it moves the row's four cells to the end
 * of the table's children, removes them, and drops the row's key from the object's mounting map.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.obdaro.space.object_data.LocationObject;

class DeleteMountingRowListener extends ClickListener {
    final AddMountingListener parent;
    private final Table mountingTable;
    private final int row;
    private final LocationObject d_object;
    private final String uuid;

    DeleteMountingRowListener(AddMountingListener parent, Table mountingTable, int row, LocationObject d_object, String uuid) {
        this.parent = parent;
        this.mountingTable = mountingTable;
        this.row = row;
        this.d_object = d_object;
        this.uuid = uuid;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Move the row's four cells to the end, then remove them
        final SnapshotArray<Actor> children = mountingTable.getChildren();
        children.ordered = false;
        // The row starts three cells before this delete button, wherever earlier deletions have
        // left it.
        for (int i = children.indexOf(event.getListenerActor(), true) - 3; i < children.size - 4; i++) {
            // Example: with three rows (12 cells), deleting row 0 starts at 0 and swaps i with i+4
            // up to i=7, leaving row 1 at 0–3, row 2 at 4–7 and row 0 at 8–11; deleting the last
            // row does no swaps.
            children.swap(i, i + 4);
        }
        for (int i = 0; i < 4; i++) {
            mountingTable.removeActor(children.get(children.size - 1));
        }
        d_object.h_mounting_points_num.remove(uuid);
    }
}
