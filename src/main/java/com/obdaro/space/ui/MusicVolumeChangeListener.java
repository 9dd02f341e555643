package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.obdaro.space.Game;

/**
 * ChangeListener for the music volume.
 */
class MusicVolumeChangeListener extends ChangeListener {

    private final Game game;
    private final Slider sliderMusic;
    private final Image musicImage;

    /**
     * Creates a new ChangeListener for the music volume.
     *
     * @param game The game.
     * @param slider The slider storing the music volume.
     * @param image The image of the slider.
     */
    MusicVolumeChangeListener(Game game, Slider slider, Image image) {
        this.game = game;
        sliderMusic = slider;
        musicImage = image;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Runs on every value change, including drags and the plus and minus buttons. The value is
        // flushed each time so it survives a restart. A value of 0 shows the muted icon.
        game.preferences.putFloat("music_volume", sliderMusic.getValue());
        game.preferences.flush();

        if (sliderMusic.getValue() == 0) {
            musicImage.setDrawable(Game.getDrawable("no_music"));
        } else {
            musicImage.setDrawable(Game.getDrawable("music"));
        }
    }
}
