package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.LinkedHashMap;

/**
 * Removes one preloaded sound row from the table and drops its entry from h_sound.
 */
class DeleteSoundRowListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Table soundTable;
    private final int row;
    private final LinkedHashMap h_sound;
    private final SelectBox soundBox;

    DeleteSoundRowListener(ObjectEditScreen screen, Table soundTable, int row, LinkedHashMap h_sound
            , SelectBox soundBox) {
        this.screen = screen;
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
        // Swaps the row's three cells forward past every later cell, so the later rows keep their
        // order. For example, removing row 0 of 3 leaves rows 1 and 2 at indexes 0–5 and the
        // removed row at 6–8. The row's first cell is its sound box, found where it stands now,
        // since earlier rows may have been deleted.
        for (int i = children.indexOf(soundBox, true); i < children.size - 3; i++) {
            children.swap(i, i + 3);
        }
        for (int i = 0; i < 3; i++) {
            // Always removes the last child, which after the swaps is one of this row's cells.
            soundTable.removeActor(children.get(children.size - 1));
        }
        // Without this the deleted row would still be written on save.
        h_sound.remove(soundBox);

    }
}
