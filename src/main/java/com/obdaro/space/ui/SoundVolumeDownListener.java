package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * InputListener for decreasing the sound volume by one.
 */
class SoundVolumeDownListener extends InputListener {

    private final Slider sliderSound;

    /**
     * Creates a new InputListener for the sound decreasing button.
     *
     * @param slider The slider storing the sound volume.
     */
    SoundVolumeDownListener(Slider slider) {
        sliderSound = slider;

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
        // Steps down by 1 on release. The slider stops at 0, and at that limit no change event
        // fires, so nothing is saved.
        sliderSound.setValue(sliderSound.getValue() - 1);

    }
}
