package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.LinkedHashMap;

/**
 * Removes an existing characteristic row from the shop edit screen.
 */
class DeleteCharacteristicListener extends ClickListener {
    private final Table table;
    private final int row;
    private final LinkedHashMap characteristicFields;
    private final SelectBox characteristicBox;
    final ShopEditScreen shopEditScreen;

    /**
     * Instantiates a new Delete characteristic listener.
     * @param shopEditScreen the screen that owns this listener
     * @param table          the table
     * @param row            the row
     * @param h_characteristics The table of all data fields in the form
     * @param cbItems        SelectBox w/ characteristic name
     */
    DeleteCharacteristicListener(final ShopEditScreen shopEditScreen, final Table table, final int row, final LinkedHashMap h_characteristics, final SelectBox cbItems) {
        this.shopEditScreen = shopEditScreen;
        this.table = table;
        this.row = row;
        characteristicFields = h_characteristics;
        characteristicBox = cbItems;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Moves the clicked row's three actors to the end of the children array, three slots at a
        // time, then removes the last three. For example, with 3 rows (9 children) and row 1, the
        // loop swaps 3↔6, 4↔7 and 5↔8, then removes children 8, 7 and 6. The row starts at its
        // characteristic box, wherever earlier deletions have left it.
        final SnapshotArray<Actor> children = table.getChildren();
        // Each removal below takes the last child, so unordered removal never moves a surviving
        // actor into the gap.
        children.ordered = false;

        // Shift everything up, not bothering to reorder the children array
        for (int i = children.indexOf(characteristicBox, true); i < children.size - 3; i++) {
            children.swap(i, i + 3);
        }

        // Delete bottom row
        for (int i = 0; i < 3; i++) {
            table.removeActor(children.get(children.size - 1));
        }

        // Without this, save would still read the removed row's box and field.
        characteristicFields.remove(characteristicBox);
    }
}
