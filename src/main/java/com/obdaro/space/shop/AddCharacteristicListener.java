package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.type.Characteristics;

import java.util.LinkedHashMap;

/**
 * Adds a characteristic row to the shop edit screen
 */
class AddCharacteristicListener extends ClickListener {
    final ShopEditScreen shopEditScreen;
    private final Table table;
    private final Game game;
    private final LinkedHashMap characteristicFields;

    AddCharacteristicListener(final ShopEditScreen shopEditScreen, final Table table, final Game game, final LinkedHashMap characteristicFields) {
        this.shopEditScreen = shopEditScreen;
        this.table = table;
        this.game = game;
        this.characteristicFields = characteristicFields;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // This is read before anything is added, so getRows() is the index of the row created
        // below. The delete listener finds the row's first child, the select box, itself.
        final int temp_row = table.getRows();
        // Select box that contains the Characteristics the player can pick
        final SelectBox cbItems = new SelectBox(game.skin);
        // No selection is set, so the box starts on the first Characteristics value.
        cbItems.setItems(Characteristics.values());

        // Text field to input how much the characteristic affects the player by
        final TextField tfamount = new TextField("0", game.skin);

        // Add contents to the row
        table.add(cbItems).fill();
        table.add(tfamount).fill();

        // Add remove button
        final TextButton button_delete_characteristic = new TextButton(game.strings.getString("Delete"), game.skin);
        button_delete_characteristic.addListener(new DeleteCharacteristicRowListener(this, table, temp_row, characteristicFields, cbItems));
        table.add(button_delete_characteristic).fill();
        table.row();
        // Registering the pair is what makes save read this row. The key is the box, so each added
        // row is a distinct entry.
        characteristicFields.put(cbItems, tfamount);
    }
}
