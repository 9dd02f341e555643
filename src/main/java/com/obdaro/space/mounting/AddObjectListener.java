/*
 * Add button of ObjectListScreen; it opens ObjectEditScreen with a null object, the same screen
 * Edit opens for an existing object.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class AddObjectListener extends ClickListener {
    final ObjectListScreen owner;
    private final Game game;

    AddObjectListener(ObjectListScreen objectListScreen, Game game) {
        owner = objectListScreen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new ObjectEditScreen(game,null));
    }
}
