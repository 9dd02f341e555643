/*
 * Click handler for one save slot. It deletes the file the slot currently shows, if there is one.
 * Then it saves the player under a new name built from the current time, location and money, and
 * rebuilds the save list so the new file appears.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

class SaveSlotListener extends ClickListener {
    final SaveScreen outer;
    private final int slot;
    private final Vector saveFiles;

    SaveSlotListener(final SaveScreen outer, int slot, Vector saveFiles) {
        this.outer = outer;
        this.slot = slot;
        this.saveFiles = saveFiles;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // delete old file
        if (slot < saveFiles.size()) {
            // The slot index refers to the list that SaveScreen built during its last refresh.
            FileHandle oldSave = Gdx.files.local(
                (String) saveFiles.get(slot)
            );
            if (oldSave.exists()) {
                oldSave.delete();
            }
        }

        // This pattern must match the one SaveScreen uses to parse the stamp back into a date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date());

        // Underscores separate the fields, so SaveScreen reads the stamp, location and money back
        // at split indices 1, 2 and 3.
        String newSaveFile = "save_" + date + "_" + outer.game.player.v_location
            + "_" + outer.game.player.money;

        outer.game.saveGame(newSaveFile, outer.game.player);

        // Refreshing here replaces every slot button with one bound to the new file list.
        outer.refreshSaves();
    }
}
