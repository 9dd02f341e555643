/*
 * Switches to the cargo tab on release. It saves no scroll offsets, so the rebuilt panes reuse
 * whatever offsets were last stored.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CargoTabListener extends InputListener{
	 final LocationScreen screen;

	 CargoTabListener(final LocationScreen screen) {
        this.screen=screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
    	screen.showTab("cargo");
    }
}
