package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.obdaro.space.Game;

/**
 * ChangeListener for the vibration.
 */
class VibrationCheckListener extends ChangeListener {

    private final Game game;
    private final CheckBox vibrationCheck;

    /**
     * Creates a new ChangeListener for the vibration.
     *
     * @param check The checkbox storing the vibration state.
     * @param game The game.
     */
    VibrationCheckListener(CheckBox check, Game game) {
        vibrationCheck = check;
        this.game = game;

    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Saves the checkbox state on every toggle and flushes it at once, so the setting persists
        // even if the app closes right after.
        if (vibrationCheck.isChecked()) {
            game.preferences.putBoolean("enable_vibration", true);
        } else {
            game.preferences.putBoolean("enable_vibration", false);
        }

        game.preferences.flush();

    }

}
