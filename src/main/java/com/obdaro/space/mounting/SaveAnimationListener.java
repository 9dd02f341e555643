package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;

import java.util.LinkedHashMap;

/**
 * Writes the edited entry into the animation map and returns to the list.
 */
class SaveAnimationListener extends ClickListener {
    final AnimationEditScreen owner;
    private final LinkedHashMap animations;
    private final SelectBox imageSelect;
    private final TextField countField;
    private final Game game;
    private final LocationObject object;
    private final AnimationType type;

    SaveAnimationListener(AnimationEditScreen animationEditScreen, LinkedHashMap animations, SelectBox imageSelect, TextField countField, Game game, LocationObject object, AnimationType type) {

        owner = animationEditScreen;
        this.animations = animations;
        this.imageSelect = imageSelect;
        this.countField = countField;
        this.game = game;
        this.object = object;
        this.type = type;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // put replaces the value under an existing key. Choosing a different image adds a second
        // entry and keeps the old one. Empty, non-numeric or out-of-int-range text saves nothing,
        // and the screen does not change.
        try {
            animations.put((String) imageSelect.getSelected(), Integer.parseInt(countField.getText()));
        } catch (NumberFormatException e) {
            return;
        }
        // A new list screen is built so it shows the updated map.
        game.setScreen(new AnimationListScreen(game, object, type));
    }
}
