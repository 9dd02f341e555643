/*
 * Opens the mounting-points screen for an existing mounting row on click, after storing the chosen
 * shop type in that row's property map.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.MountingProperty;

import java.util.LinkedHashMap;

class EditMountingListener extends ClickListener {
    final ObjectEditScreen screen;
    private final LinkedHashMap h_mounting_properties;
    private final SelectBox typeBox;
    private final Game game;
    private final LocationObject d_object;

    EditMountingListener(ObjectEditScreen screen, LinkedHashMap h_mounting_properties, SelectBox typeBox,
                         Game game, LocationObject d_object) {
        this.screen = screen;
        this.h_mounting_properties = h_mounting_properties;
        this.typeBox = typeBox;
        this.game = game;
        this.d_object = d_object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only Type is written; Num keeps its stored value. The map is the one held in the
        // object's mounting map, so the change is seen there too.
        h_mounting_properties.put(MountingProperty.Type, typeBox.getSelected());
        // The next screen receives that same map.
        this.game.setScreen(new MountingPointsScreen(this.game,
                this.d_object, h_mounting_properties));
    }
}
