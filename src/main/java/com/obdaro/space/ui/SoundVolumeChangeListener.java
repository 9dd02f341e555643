package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.obdaro.space.Game;

/**
 * ChangeListener for the sound volume.
 */
class SoundVolumeChangeListener extends ChangeListener {

    private final Game game;
    private final Slider sliderSound;
    private final Image soundImage;

    /**
     * Creates a new ChangeListener for the sound volume.
     *
     * @param game The game.
     * @param slider The slider storing the sound volume.
     * @param image The image of the slider.
     */
    SoundVolumeChangeListener(Game game, Slider slider, Image image) {
        this.game = game;
        sliderSound = slider;
        soundImage = image;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Runs on every value change, including drags and the plus and minus buttons. The value is
        // flushed each time so it survives a restart. A value of 0 shows the muted icon.
        game.preferences.putFloat("sound_volume", sliderSound.getValue());
        game.preferences.flush();
        if (sliderSound.getValue() == 0) {
            soundImage.setDrawable(Game.getDrawable("no_sound"));
        } else {
            soundImage.setDrawable(Game.getDrawable("sound"));
        }
    }
}
