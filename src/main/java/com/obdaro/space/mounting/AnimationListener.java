/*
 * Opens the animation list for the object being edited on click, passing the animation type
 * currently chosen in the select box next to the button.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;

class AnimationListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Game game;
    private final LocationObject d_object;
    private final SelectBox animationSelect;

    AnimationListener(ObjectEditScreen screen, Game game, LocationObject d_object, SelectBox animationSelect) {
        this.screen = screen;
        this.game = game;
        this.d_object = d_object;
        this.animationSelect = animationSelect;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The select box is raw, so its selection is cast; ObjectEditScreen fills it only with
        // AnimationType values.
        this.game.setScreen(new AnimationListScreen(game, d_object,
                (AnimationType) animationSelect.getSelected()));
    }
}
