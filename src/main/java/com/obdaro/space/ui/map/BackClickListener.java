/*
 * Returns from a location's object map to the light map when its back button is clicked.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackClickListener extends ClickListener {
    final MapScreen screen;
    private final Game game;


    BackClickListener(MapScreen mapScreen, Game game) {
        this.screen = mapScreen;
        this.game = game;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        // LightMapScreen stores itself here in its constructor, so the existing screen is reused.
        game.setScreen(game.lightMapScreen);
    }
}
