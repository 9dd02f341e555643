package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.obdaro.space.Game;

/**
 * ChangeListener for the joystick.
 */
class JoystickCheckListener extends ChangeListener {

    private final Game game;
    private final CheckBox joyStickCheck;

    /**
     * Creates a new ChangeListener for the joystick
     *
     * @param check The checkbox storing the joystick state.
     * @param game The game.
     */
    JoystickCheckListener(CheckBox check, Game game) {
        this.game = game;
        joyStickCheck = check;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Saves the checkbox state on every toggle and flushes it at once, so the setting persists
        // even if the app closes right after.
        if (joyStickCheck.isChecked()) {
            game.preferences.putBoolean("enable_joystick", true);
        } else {
            game.preferences.putBoolean("enable_joystick", false);
        }

        game.preferences.flush();

    }

}
