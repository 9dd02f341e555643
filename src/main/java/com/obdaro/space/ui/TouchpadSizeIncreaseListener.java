package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * InputListener for increasing the touchpad size by 10.
 */
class TouchpadSizeIncreaseListener extends InputListener {

    private final Slider touchpadSlider;

    /**
     * Creates a new InputListener for the touchpad size increase button.
     *
     * @param slider The slider storing the touchpad size.
     */
    TouchpadSizeIncreaseListener(Slider slider) {
        touchpadSlider = slider;

    }

    /**
     * touchDown must return true, or libGDX never delivers touchUp to this listener.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Steps up by 10 on release. The slider stops at 250, and at that limit no change event
        // fires.
        touchpadSlider.setValue(touchpadSlider.getValue() + 10);

    }
}
