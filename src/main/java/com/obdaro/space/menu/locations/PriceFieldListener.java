/*
 * Writes the price text field's value into an attribute map as an integer on every typed key.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;
import com.obdaro.space.object_data.type.Attribute;

import java.util.LinkedHashMap;

class PriceFieldListener implements TextFieldListener {
    final LocationScreen screen;
    /**
     * Raw map that is updated in place under the Attribute.Price key.
     */
    private final LinkedHashMap attributes;
    private final TextField priceField;

    PriceFieldListener(LocationScreen screen, LinkedHashMap attributes, TextField priceField) {
        this.screen = screen;
        this.attributes = attributes;
        this.priceField = priceField;
    }

    @Override
    public void keyTyped(TextField textField, char c) {
        try {
            // Text that is not a valid int, such as an empty field, "12a" or a value too large,
            // throws and is ignored. The map then keeps its last parsed price.
            this.attributes.put(Attribute.Price, Integer.parseInt(this.priceField.getText()));
        } catch (Exception ignored) {
        }

    }
}
