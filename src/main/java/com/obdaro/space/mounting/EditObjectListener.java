/*
 * Edit button of one ObjectListScreen row; it opens ObjectEditScreen for that row's object, the
 * same call the Add button makes with null in place of an object.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;

class EditObjectListener extends ClickListener {
    final ObjectListScreen owner;
    private final Game game;
    private final LocationObject object;

    EditObjectListener(ObjectListScreen objectListScreen, Game game, LocationObject object) {
        owner = objectListScreen;
        this.game = game;
        this.object = object;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new ObjectEditScreen(game,object));
    }
}
