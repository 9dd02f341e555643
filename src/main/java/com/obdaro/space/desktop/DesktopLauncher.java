package com.obdaro.space.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obdaro.space.Game;

import java.util.Locale;

/**
 * Desktop start: runs the game in an 800x480 window; the main menu shows the Editor here.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Space");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(Game.create(Locale.getDefault().getLanguage()), config);
	}
}
