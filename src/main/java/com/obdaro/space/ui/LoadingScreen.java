/*
 * Shows a loading screen: a 14-frame animation played as a backdrop, with a localized loading
 * label in the lower right corner whose trailing dots cycle with the frame count. The constructor
 * loads one texture per frame, and dispose frees them along with the stage.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;

public class LoadingScreen extends BaseScreen {
	int frameCounter = 0;
	Animation animation;

	String loadingText;
	Label loadingLabel;
	public LoadingScreen(Game p_game) {
		super(p_game);
		
		FillViewport fillViewport = new FillViewport(800, 480);
		this.stage = new Stage(fillViewport,batch);
		
		TextureRegion[] frames = new TextureRegion[14];
		
		// frame files are named 00.png to 13.png
		for(int i = 0; i < frames.length; i++){
			// Adding 100 and then taking substring(1) gives two-digit numbers: 3 becomes 103 and
			// then 03.
			Texture tex = new Texture("data/headband/"+(i+100+"").substring(1)+".png");
			frames[i] = new TextureRegion(tex);
		}
		
		
		// Each frame lasts 0.1 seconds.
		animation = new Animation(0.1f,frames);
		
		Backdrop backdrop = new Backdrop(this,null,animation);
	
		stage.addActor(backdrop);
		
		
		loadingText = p_game.strings.getString("Loading");
		Table table = new Table(p_game.skin);
		table.setFillParent(true);
		// Every label state is the text plus three characters, so the string length stays the same
		// as the dots appear.
		loadingLabel = new Label(loadingText+"   ",p_game.skin);
		table.add(loadingLabel).expand().right().bottom();  
		 
		stage.addActor(table);
		
	
	}
	
	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void dispose() {
		stage.dispose();
		// each frame has a texture of its own
		for(Object frame : animation.getKeyFrames())
			((TextureRegion)frame).getTexture().dispose();
		
	}
	
	

	@Override
	public void render(float delta) {
		// The counter counts render calls, not seconds: calls 1 to 19 show no dot, 20 to 39 one,
		// 40 to 59 two and 60 to 79 three. At call 80 it resets to 0 and the label is left at
		// three dots.
		frameCounter ++;
		if(frameCounter<20){
			loadingLabel.setText(loadingText+"   ");
		}else if(frameCounter<40){
			loadingLabel.setText(loadingText+".  ");
		}else if(frameCounter<60){
			loadingLabel.setText(loadingText+".. ");
		}else if(frameCounter<80){
			loadingLabel.setText(loadingText+"...");
		}else if(frameCounter<100){
			frameCounter=0;
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		stage.act(delta);
		stage.draw();

	}
	

}
