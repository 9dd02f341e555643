/*
 * When clicked, removes one row of three cells from a Table and the matching key from a map. The
 * row is found by its select box. The box's selected value at click time is the key removed, so
 * changing the selection first removes that other key.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.LinkedHashMap;

class RemoveRowListener extends ClickListener {
    final AddMountingPropertyListener owner;
    private final Table table;
    private final int index;
    private final LinkedHashMap map;
    private final SelectBox box;

    RemoveRowListener(AddMountingPropertyListener parent, Table table, int index, LinkedHashMap data, SelectBox box) {
        owner = parent;
        this.table = table;
        this.index = index;
        this.map = data;
        this.box = box;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SnapshotArray<Actor> children = table.getChildren();
        children.ordered = false;
        // the row starts at its type box, wherever earlier deletions have left it
        int rowStart = children.indexOf(box, true);
        // move the three cells of this row to the end, then drop them
        for (int i = rowStart; i < children.size - 3; i++) {
            // The other cells keep their order: with children A,B,C,X,Y,Z and the row at 0, the
            // swaps give X,Y,Z,A,B,C.
            children.swap(i, i + 3);
        }
        // Each removal takes the last child, so the unordered setting moves no other child into
        // its place.
        for (int i = 0; i < 3; i++)
            table.removeActor(children.get(children.size - 1));
        map.remove(box.getSelected());
    }
}
