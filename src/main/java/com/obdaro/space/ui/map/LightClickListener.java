package com.obdaro.space.ui.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationLight;

class LightClickListener extends InputListener {
    final LightActor actor;
    private final Game game;
    private final LocationLight light;

    LightClickListener(LightActor actor, Game game, LocationLight light) {
        this.actor = actor;
        this.game = game;
        this.light = light;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // A new MapScreen is built on every touch, from the touched light's heavy location as it
        // is at that moment.
        game.currentLocation = light;
        game.setScreen(new MapScreen(game));
        return true;
    }
}
