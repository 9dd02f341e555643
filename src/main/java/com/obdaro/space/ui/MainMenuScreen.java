/*
 * Builds the main menu: a wallpaper backdrop and a column of buttons in the lower right corner for
 * a new game, continuing, loading, settings and, on desktop only, the editor. Each button's click
 * goes to a listener that holds this screen and the game. The constructor also records itself as
 * the game's mainMenuScreen.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;

public class MainMenuScreen extends BaseScreen {

	public MainMenuScreen(Game p_game) { 
		super(p_game);
		p_game.mainMenuScreen = this;
		
		FillViewport fillViewport = new FillViewport(800, 480);
		this.stage = new Stage(fillViewport,batch);
	  	
		Backdrop backdrop = new Backdrop(this,"wall_menu.jpg",null);
		
		stage.addActor(backdrop);
	
		
		Table table = new Table(p_game.skin);
		table.bottom().right().setFillParent(true);
		
		TextButton b_new_game = new TextButton(p_game.strings.getString("New game"),p_game.skin);
		b_new_game.addListener(new NewGameListener(this,p_game));
		
		// Every button sits in its own row at 300 by 50 with 5 pixels of padding, aligned right.
		table.add(b_new_game).right().width(300).height(50).pad(5);
		table.row();
   	
		TextButton b_proceed = new TextButton(p_game.strings.getString("Proceed"),p_game.skin);
		// Proceed is disabled when no game_player.bin exists in local storage; ProceedListener
		// checks the same file again when clicked.
		if(!Gdx.files.local("game_player.bin").exists()){
			b_proceed.setDisabled(true);
		}
		b_proceed.setSize(300, 50);
		
		b_proceed.addListener(new ProceedListener(this,p_game));
			
		table.add(b_proceed).right().width(300).height(50).pad(5);
		table.row();
		
    
	 
		TextButton b_load = new TextButton(p_game.strings.getString("Load"),p_game.skin);
	  
		b_load.setSize(300, 50);  
		b_load.addListener(new LoadListener(this,p_game));
 
		table.add(b_load).right().width(300).height(50).pad(5);
		table.row();
	  
		TextButton b_setting = new TextButton(p_game.strings.getString("Setting"),p_game.skin);
		b_setting.setSize(300, 50);
		
		b_setting.addListener(new MenuSettingsListener(this,p_game));
		
		table.add(b_setting).right().width(300).height(50).pad(5);
		table.row();
		
		// The editor button is added only when running as a desktop application, so other
		// platforms get one row fewer.
		if(Gdx.app.getType() == Application.ApplicationType.Desktop){
		TextButton b_editor = new TextButton(p_game.strings.getString("Editor"),p_game.skin);
		b_editor.setSize(300, 50);
		
		b_editor.addListener(new StartEditorListener(this,p_game));
		
		table.add(b_editor).right().width(300).height(50).pad(5);
		table.row();
		}
		
		
		stage.addActor(table);
		
	
	}
	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		// Routes touches and keys to this stage, with the Android back key caught instead of
		// leaving the app.
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void dispose() {
		stage.dispose();
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		stage.act(delta);
		stage.draw();
		
	}
	
	

}
