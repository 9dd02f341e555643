package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.LinkedHashMap;

/**
 * Removes a characteristic row that was added through the "Add characteristics" button.
 */
class DeleteCharacteristicRowListener extends ClickListener {
    final AddCharacteristicListener addCharacteristicListener;
    private final Table table;
    private final int row;
    private final LinkedHashMap characteristicFields;
    private final SelectBox characteristicBox;

    /**
     * Instantiates a new Delete characteristic row listener.
     * @param addCharacteristicListener the listener that created this row
     * @param table          the table
     * @param temp_row       the temp row
     * @param h_characteristics The table of all data fields in the form
     * @param cbItems        SelectBox w/ characteristic name
     */
    DeleteCharacteristicRowListener(final AddCharacteristicListener addCharacteristicListener, final Table table, final int temp_row, final LinkedHashMap h_characteristics, final SelectBox cbItems) {
        this.addCharacteristicListener = addCharacteristicListener;
        this.table = table;
        row = temp_row;
        characteristicFields = h_characteristics;
        characteristicBox = cbItems;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        final SnapshotArray<Actor> children = table.getChildren();
        // Only the last child is ever removed, so unordered removal moves nothing else.
        children.ordered = false;

        // Shift everything up, not bothering to reorder the children array. The row starts at its
        // characteristic box, wherever earlier deletions have left it.
        for (int i = children.indexOf(characteristicBox, true); i < children.size - 3; i++) {
            children.swap(i, i + 3);
        }

        // Delete last row
        for (int i = 0; i < 3; i++) {
            table.removeActor((children.get(children.size - 1)));
        }

        // The row must also leave the field map, or save would still parse its amount.
        characteristicFields.remove(characteristicBox);
    }
}
