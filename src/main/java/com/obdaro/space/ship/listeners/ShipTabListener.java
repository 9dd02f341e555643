/*
 * Switches the station screen to its "ship" tab when a touch is released; touchDown returns true
 * so that scene2d delivers that release here.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ShipTabListener extends InputListener {
    final StationScreen screen;

    ShipTabListener(StationScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.showTab("ship");
    }
}
