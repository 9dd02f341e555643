/*
 * Adds a new, empty mounting-point row on click: it registers a fresh property map in the object
 * under a random key and appends four cells to the mounting table. The row's Edit button fills
 * that same map through SaveMountingListener. Its Delete button removes the four cells and the map
 * entry through DeleteMountingRowListener.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.ShopType;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.UUID;

class AddMountingListener extends ClickListener {
    final ObjectEditScreen screen;
    private final LocationObject d_object;
    private final Table mountingTable;
    private final Game game;

    AddMountingListener(ObjectEditScreen screen, LocationObject d_object, Table mountingTable, Game game) {
        this.screen = screen;
        this.d_object = d_object;
        this.mountingTable = mountingTable;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A random key for the new entry; the row's delete listener removes the entry by this same
        // key.
        String uuid = UUID.randomUUID().toString();
        LinkedHashMap<MountingProperty, String> h_mounting_properties = new LinkedHashMap<MountingProperty, String>();
        // The map is stored in the object at once, before any value is entered, so the object
        // holds an empty entry until Edit fills it.
        d_object.h_mounting_points_num.put(uuid, h_mounting_properties);
        final int row = mountingTable.getRows();
        // The row's number field starts at "0"; the Edit button joins it to the chosen shop name
        // to build Num.
        TextField numberField = new TextField("0", game.skin);
        mountingTable.add(numberField).fill();
        final SelectBox<String> shopBox = new SelectBox<String>(game.skin);
        // One slot more than there are shop types, for the blank choice at index 0; with three
        // types the array has four entries.
        String[] values = new String[ShopType.values().length + 1];
        values[0] = "";
        int i = 0;
        for (ShopType shopType : ShopType.values()) {
            i++;
            values[i] = (shopType.name());
        }
        // Sorting puts the empty string first, since it orders before any non-empty name.
        Arrays.sort(values);
        shopBox.setItems(values);
        mountingTable.add(shopBox).fill();
        TextButton editMountingBtn = new TextButton(game.strings.getString("Edit"), game.skin);
        editMountingBtn.addListener(new SaveMountingListener(this, h_mounting_properties,
                shopBox, numberField, game, d_object));
        mountingTable.add(editMountingBtn).fill();
        TextButton deleteMountingBtn = new TextButton(game.strings.getString("Delete"), game.skin);
        deleteMountingBtn.addListener(new DeleteMountingRowListener(this, mountingTable, row, d_object, uuid));
        mountingTable.add(deleteMountingBtn).fill();
        mountingTable.row();
    }
}
