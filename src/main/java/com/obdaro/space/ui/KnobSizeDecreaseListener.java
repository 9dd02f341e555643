package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * InputListener for decreasing the knob size by 10.
 */
class KnobSizeDecreaseListener extends InputListener {

    private final Slider knobSlider;

    /**
     * Creates a new InputListener for the knob size decreasing button.
     *
     * @param slider The slider storing the knob size.
     */
    KnobSizeDecreaseListener(Slider slider) {
        knobSlider = slider;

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
        // Steps down by 10 on release. The slider stops at 25, and at that limit nothing is saved.
        knobSlider.setValue(knobSlider.getValue() - 10);

    }
}
