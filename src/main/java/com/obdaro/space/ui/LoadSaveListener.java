/*
 * Loads the save file in one slot of the save/load screen. The slot index is checked against the
 * file list, so empty slots ignore clicks. Otherwise the ".bin" suffix is stripped, the loaded
 * model replaces the player, and play resumes.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Vector;

class LoadSaveListener extends ClickListener {
	private final int index;
	private final Vector saveFiles;
	final SaveLoadScreen screen;

	LoadSaveListener(SaveLoadScreen p_screen,int p_index,Vector p_saveFiles) {
		this.screen = p_screen;
		this.index = p_index;
		this.saveFiles = p_saveFiles;
		
	}
 

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(index<saveFiles.size()){
			String saveName = saveFiles.get(index).toString().replace(".bin", "");
			screen.game.player = screen.game.loadModel(saveName);
			screen.game.resumeGame();
		
		}
		
	}

	
	


}
