/*
 * Saves a new mounting row's choices into its property map on click and opens the mounting-points
 * screen on that map. The map already sits in the object's mounting map, put there by
 * AddMountingListener, so these writes show up in the object.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.MountingProperty;

import java.util.LinkedHashMap;

class SaveMountingListener extends ClickListener {
    final AddMountingListener parent;
    private final LinkedHashMap h_mounting_properties;
    private final SelectBox typeBox;
    private final TextField numberField;
    private final Game game;
    private final LocationObject d_object;

    SaveMountingListener(AddMountingListener parent, LinkedHashMap h_mounting_properties, SelectBox typeBox,
                         TextField numberField, Game game, LocationObject d_object) {
        this.parent = parent;
        this.h_mounting_properties = h_mounting_properties;
        this.typeBox = typeBox;
        this.numberField = numberField;
        this.game = game;
        this.d_object = d_object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Num is the selected name, " - " and the typed number. For example, "Weapon" and 1 give
        // "Weapon - 1", the box id that mounting looks up.
        h_mounting_properties.put(MountingProperty.Num, typeBox.getSelected() + " - " + numberField.getText());
        // Type holds the bare selected name; with the blank choice and the default number, Num
        // becomes " - 0" and Type the empty string.
        h_mounting_properties.put(MountingProperty.Type, typeBox.getSelected());
        // The next screen gets the same map instance.
        this.game.setScreen(new MountingPointsScreen(this.game,
                this.d_object, h_mounting_properties));
    }
}
