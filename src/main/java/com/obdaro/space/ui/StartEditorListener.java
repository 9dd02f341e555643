package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;

class StartEditorListener extends ClickListener {
    final MainMenuScreen outer;
    private final Game game;

    StartEditorListener(final MainMenuScreen outer, Game game) {
        this.outer = outer;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The world is reloaded before the editor is built, so the new screen sees a fresh
        // game.worldObject.
        game.worldObject = game.loadObject("object_world");
        game.setScreen(new EditorScreen(game));
    }
}
