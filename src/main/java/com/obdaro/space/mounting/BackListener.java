package com.obdaro.space.mounting;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class BackListener extends ClickListener {
    final RotationTestScreen owner;
    private final Game game;

    BackListener(RotationTestScreen rotationTestScreen, Game game) {
        owner = rotationTestScreen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Returns to the screen held in game.previousScreen, not to a new instance.
        game.setScreen(game.previousScreen);
    }
}
