/*
 * Back button of ObjectListScreen; it leaves the object list by building a new EditorScreen, so
 * nothing from the list screen carries over.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.ui.EditorScreen;

class BackToMenuListener extends ClickListener {
    final ObjectListScreen owner;
    private final Game game;

    BackToMenuListener(ObjectListScreen objectListScreen, Game game) {
        owner = objectListScreen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.setScreen(new EditorScreen(game));
    }
}
