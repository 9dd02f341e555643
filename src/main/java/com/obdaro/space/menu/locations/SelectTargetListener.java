/*
 * Leaves the location screen for a new map screen, clearing the game's taskEditScreen reference
 * before the switch.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class SelectTargetListener extends InputListener {
    final LocationScreen screen;

    SelectTargetListener(final LocationScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
        screen.game.taskEditScreen = null;
        screen.game.setScreen(new com.obdaro.space.ui.map.MapScreen(screen.game));
    }
}
