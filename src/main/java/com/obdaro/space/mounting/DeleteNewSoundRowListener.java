package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.LinkedHashMap;

/**
 * Same removal as DeleteSoundRowListener, for rows added through AddSoundListener.
 */
class DeleteNewSoundRowListener extends ClickListener {
    final AddSoundListener parent;
    private final Table soundTable;
    private final int row;
    private final LinkedHashMap h_sound;
    private final SelectBox soundBox;

    DeleteNewSoundRowListener(AddSoundListener parent, Table soundTable, int row, LinkedHashMap h_sound
            , SelectBox soundBox) {
        this.parent = parent;
        this.soundTable = soundTable;
        this.row = row;
        this.h_sound = h_sound;
        this.soundBox = soundBox;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Move the row's three cells to the end, then remove them
        final SnapshotArray<Actor> children = soundTable.getChildren();
        children.ordered = false;
        // Moves the row's three cells past all later cells while keeping the later rows in order.
        // The row starts at its sound box, wherever earlier deletions have left it.
        for (int i = children.indexOf(soundBox, true); i < children.size - 3; i++) {
            children.swap(i, i + 3);
        }
        for (int i = 0; i < 3; i++) {
            // Removes the last child each time, which is one of the moved row's cells.
            soundTable.removeActor(children.get(children.size - 1));
        }
        // Drops the row from the set that save writes.
        h_sound.remove(soundBox);

    }
}
