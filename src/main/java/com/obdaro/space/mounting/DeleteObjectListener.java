/*
 * Delete button of one ObjectListScreen row: it removes the object's name key from the world's
 * h_location_object map and rebuilds the list screen.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;

class DeleteObjectListener extends ClickListener {
    final ObjectListScreen owner;
    private final Game game;
    private final LocationObject object;

    DeleteObjectListener(ObjectListScreen objectListScreen, Game game, LocationObject object) {
        owner = objectListScreen;
        this.game = game;
        this.object = object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The map is keyed by object.name; if no entry has that key, nothing is removed.
        game.worldObject.h_location_object.remove(object.name);
        game.setScreen(new ObjectListScreen(game));
    }
}
