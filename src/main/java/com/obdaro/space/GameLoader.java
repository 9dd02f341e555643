/*
 * Sets up a Game's settings, assets and physics, then posts the last step to the application
 * thread. Missing settings are first filled with defaults and flushed. Then the world object and
 * player model are loaded, a physics world with no gravity is created, and a BodyFactory is built
 * from the internal physics JSON. A ScreenSwitcher is posted only after all of this, so it sees
 * every field set.
 */
package com.obdaro.space;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

class GameLoader implements Runnable
{
    final Game game;
    
    GameLoader(final Game game) {
        this.game = game;
    }
    
    @Override
    public void run() {
        this.game.preferences = Gdx.app.getPreferences("Preferences");
        // store defaults for settings that are not set yet
        this.game.preferences.putFloat("music_volume", this.game.preferences.getFloat("music_volume", 50.0f));
        this.game.preferences.putFloat("sound_volume", this.game.preferences.getFloat("sound_volume", 50.0f));
        this.game.preferences.putFloat("camera_zoom", this.game.preferences.getFloat("camera_zoom", 1.0f));
        this.game.preferences.putBoolean("enable_vibration", this.game.preferences.getBoolean("enable_vibration", true));
        this.game.preferences.putBoolean("enable_joystick", this.game.preferences.getBoolean("enable_joystick", true));
        this.game.preferences.putInteger("touchpad_size", this.game.preferences.getInteger("touchpad_size", 200));
        this.game.preferences.putInteger("knob_size", this.game.preferences.getInteger("knob_size", 50));
        // Flushing writes the defaults to storage so later sessions read the same values.
        this.game.preferences.flush();
        this.game.worldObject = this.game.loadObject("object_world");
        this.game.playerModel = this.game.loadModel("model_player");
        // A zero gravity vector means bodies only move from applied forces; true lets resting
        // bodies sleep.
        this.game.world = new World(new Vector2(0.0f, 0.0f), true);
        this.game.bodyFactory = new BodyFactory(Gdx.files.internal("data/physics_body.json"));
        // postRunnable runs the switcher on the render thread, where screen changes belong.
        Gdx.app.postRunnable(new ScreenSwitcher(this));
    }
}
