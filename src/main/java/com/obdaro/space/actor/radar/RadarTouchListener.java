/*
 * Opens the star map when the radar is tapped. touchDown returns true so touchUp is delivered.
 * touchUp stores the current level screen on the game before switching screens.
 */
package com.obdaro.space.actor.radar;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.ui.LevelScreen;
import com.obdaro.space.ui.StarMapScreen;

class RadarTouchListener extends InputListener {
    final Radar radar;
    private final LevelScreen screen;

    RadarTouchListener(Radar radar, LevelScreen screen) {
        this.radar = radar;
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){

        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button){

        // Stored before leaving so the level screen can be reached again from the game object.
        radar.game.levelScreen = screen;
        radar.game.setScreen(new StarMapScreen(radar.game, 0));
    }
}
