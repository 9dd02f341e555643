/*
 * Returns to the object list on click without reading the form, so typed values are not stored;
 * mounting rows added or deleted have already changed the object.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class ObjectEditBackListener extends ClickListener {
    final ObjectEditScreen screen;
    private final Game game;

    ObjectEditBackListener(ObjectEditScreen screen, Game game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.game.setScreen(new ObjectListScreen(game));
    }
}
