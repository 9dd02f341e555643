/*
 * Opens the location screen on the object being edited on click, after recording the edit screen
 * as the game's previous screen.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.menu.locations.LocationScreen;

class ShopListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Game game;
    private final LocationObject d_object;

    ShopListener(ObjectEditScreen screen, Game game, LocationObject d_object) {
        this.screen = screen;
        this.game = game;
        this.d_object = d_object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.previousScreen = screen;
        // The object goes in as the third argument; the other two are null.
        game.setScreen(new LocationScreen(game, null, d_object, null));
    }
}
