/*
 * Switches to the properties tab on release; its button is placed only in example-object mode.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PropertiesTabListener extends InputListener {
    final LocationScreen screen;

    PropertiesTabListener(final LocationScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
    	screen.showTab("properties");
    }
}
