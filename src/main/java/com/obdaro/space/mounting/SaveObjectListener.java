/*
 * Copies every form value into the edited object on click, rebuilds its sound map from the sound
 * rows, adds the object to the world's object map when it is new, and returns to the object list.
 * A new object is marked by the original object argument being null.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.SoundType;

import java.util.LinkedHashMap;

class SaveObjectListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Game game;
    private final LocationObject d_object;
    private final TextField nameField;
    private final SelectBox typeBox;
    private final TextField bodyNameField;
    private final SelectBox bodyTypeBox;
    private final TextField behaviorField;
    private final TextField behaviorActionField;
    private final SelectBox raceBox;
    private final LinkedHashMap h_sound;
    private final LocationObject object;

    SaveObjectListener(ObjectEditScreen screen, Game game, LocationObject d_object, TextField nameField,
                       SelectBox typeBox, TextField bodyNameField, SelectBox bodyTypeBox
            , TextField behaviorField, TextField behaviorActionField,  SelectBox raceBox, LinkedHashMap h_sound, LocationObject object) {
        this.screen = screen;
        this.game = game;
        this.d_object = d_object;
        this.nameField = nameField;
        this.typeBox = typeBox;
        this.bodyNameField = bodyNameField;
        this.bodyTypeBox = bodyTypeBox;
        this.behaviorField = behaviorField;
        this.behaviorActionField = behaviorActionField;
        this.raceBox = raceBox;
        this.h_sound = h_sound;
        this.object = object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        LinkedHashMap<String, LocationObject> h_location_object = game.worldObject.h_location_object;
        d_object.setName(nameField.getText());
        d_object.setImage(screen.imageBox.getSelected());
        d_object.setType((LocationObjectType) typeBox.getSelected());
        d_object.setBodyName(bodyNameField.getText());
        // Body type is kept as the enum name string shown in the box.
        d_object.setBodyType((String) bodyTypeBox.getSelected());
        d_object.setBehavior(behaviorField.getText());
        d_object.setBehaviorAction(behaviorActionField.getText());
        d_object.setRace((Race) raceBox.getSelected());
        // A fresh map replaces the old sounds, so deleted rows disappear and only rows still in
        // h_sound are written.
        d_object.h_sound = new LinkedHashMap<SoundType, String>();
        // Rows are visited in the order they were added; if two rows pick the same sound, the
        // later row's percent wins, at the earlier row's position.
        for (Object selectObj : h_sound.keySet()) {
            TextField soundPercentField = (TextField) h_sound.get(selectObj);
            SoundType key = (SoundType) ((SelectBox) selectObj).getSelected();
            // The percent text is stored as typed, without parsing.
            String value = soundPercentField.getText();
            d_object.h_sound.put(key, value);
        }
        // TODO: Проверка на дублирование при сохранении
        if (object == null) {
            // Keyed by name; a new object with a name already in the map replaces the entry under
            // that key.
            h_location_object.put(d_object.name, d_object);
        }
        this.game.setScreen(new ObjectListScreen(game));
    }
}
