/*
 * Switches the location screen to its task tab when a touch on the attached actor is released.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TaskButtonListener extends InputListener {
    final LocationScreen screen;

    TaskButtonListener(LocationScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Without claiming the press, touchUp would never be called.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.showTab("task");
    }
}
