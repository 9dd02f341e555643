/*
 * Leaves the location screen when the back button is released. With a location object, the game
 * returns to the screen held in previousScreen. Without one, in the example-object editor mode, a
 * new LocationMapScreen is created.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;

class BackButtonListener extends InputListener{
	 final LocationScreen screen;
	 private final LocationObject locationObject;
	private final Game game;

	BackButtonListener(final LocationScreen screen, LocationObject locationObject, Game game) {
        this.screen=screen;
        this.locationObject=locationObject;
        this.game=game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
                        int button) {
		if (locationObject != null) {
			game.setScreen(game.previousScreen);
		} else {
			game.setScreen(new LocationMapScreen(game));
		}

    }
}
