package com.obdaro.space.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;

/**
 * ChangeListener for the touchpad size.
 */
class TouchpadSizeChangeListener extends ChangeListener {

    private final SettingsScreen screen;
    private final Game game;
    private final Slider touchpadSlider;

    /**
     * Creates a new ChangeListener for the touchpad size
     *
     * @param screen The settings screen holding the touchpad preview.
     * @param game The game.
     * @param slider The slider storing the touchpad size.
     */
    TouchpadSizeChangeListener(SettingsScreen screen, Game game, Slider slider) {
        this.screen = screen;
        this.game = game;
        touchpadSlider = slider;

    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // The slider value is rounded to an int and saved as touchpad_size before the preview is
        // rebuilt.
        game.preferences.putInteger("touchpad_size", Math.round(touchpadSlider.getValue()));
        game.preferences.flush();

        // Create the touchpad right now
        int touchpadSize = game.preferences.getInteger("touchpad_size");
        int knobSize = game.preferences.getInteger("knob_size");
        Touchpad touchpad = game.createTouchpad(Math.round((float) ((touchpadSize) / 2.5)), Math.round((float) ((knobSize) / 2.5)), true);

        // Reset the container at the top so we can view the slider changes live
        screen.touchpadHolder.clear();
        screen.touchpadHolder.setActor(touchpad);
        screen.touchpadHolder.center();
        screen.touchpadHolder.background(SpaceUtils.solidColorDrawable(Color.GRAY));
    }
}
