package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * InputListener for decreasing the touchpad size by 10.
 */
class TouchpadSizeDecreaseListener extends InputListener {

    private final Slider touchpadSlider;

    /**
     * Creates a new InputListener for the touchpad size decreasing button.
     *
     * @param slider The slider storing the touchpad size.
     */
    TouchpadSizeDecreaseListener(Slider slider) {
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
        // Steps down by 10 on release. The slider stops at 50, and at that limit no change event
        // fires.
        touchpadSlider.setValue(touchpadSlider.getValue() - 10);

    }
}
