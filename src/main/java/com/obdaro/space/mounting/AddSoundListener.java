/*
 * Appends a sound row of three cells to the sound table on click: a sound select box, a percent
 * field and a Delete button. The box-to-field pair goes into the shared h_sound map, which the
 * save listener later reads. The Delete button removes both the cells and that pair.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.type.SoundType;

import java.util.LinkedHashMap;

class AddSoundListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Table soundTable;
    private final Game game;
    private final LinkedHashMap h_sound;

    AddSoundListener(ObjectEditScreen screen, Table soundTable, Game game, LinkedHashMap h_sound) {
        this.screen = screen;
        this.soundTable = soundTable;
        this.game = game;
        this.h_sound = h_sound;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The index this row takes; the delete listener finds the row's cells from its sound box.
        final int row = soundTable.getRows();
        final SelectBox<SoundType> soundBox = new SelectBox<SoundType>(game.skin);
        soundBox.setItems(SoundType.values());
        final TextField soundPercentField = new TextField("", game.skin);
        soundTable.add(soundBox).fill();
        soundTable.add(soundPercentField).fill();
        TextButton deleteSoundBtn = new TextButton(game.strings.getString("Delete"), game.skin);
        // The row's delete listener holds this same box and map, so it can find the cells and drop
        // the entry.
        deleteSoundBtn.addListener(new DeleteNewSoundRowListener(this, soundTable, row,
                h_sound, soundBox));
        soundTable.add(deleteSoundBtn).fill();
        soundTable.row();
        // Keyed by the select box rather than the sound type, so two rows showing the same sound
        // still get separate entries here.
        h_sound.put(soundBox, soundPercentField);
    }
}
