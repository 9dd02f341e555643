/*
 * Builds a shop of nine money packs laid out three per row, plus a back button. The pack ids go to
 * the platform's getTables, whose result gives each pack's price text. Each button stacks a
 * formatted amount, the pack's image and that price, and carries its own numbered listener. The
 * layout is fixed: adding a pack means another id, another button block and another listener.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ShopScreen extends BaseScreen {
	
	
	
	 /**
	  * The game is passed to BaseScreen first, and the stage is then built here on the 800 by 480
	  * FillViewport with the inherited batch.
	  */
	 public ShopScreen(Game game) {
		super(game);
		
		FillViewport fillViewport = new FillViewport(800, 480);
		this.stage = new Stage(fillViewport,batch);
		
	
		
		// These IDs are the keys into the price data below; every ID must come back from
		// getTables with a "price" entry, or building the matching button fails.
		ArrayList<String> shopObjectsID = new ArrayList<String>();
		shopObjectsID.add("money_1");
		shopObjectsID.add("money_2");
		shopObjectsID.add("money_3");
		shopObjectsID.add("money_4");
		shopObjectsID.add("money_5");
		shopObjectsID.add("money_6");
		shopObjectsID.add("money_7");
		shopObjectsID.add("money_8");
		shopObjectsID.add("money_9");
		
		// The outer map is keyed by id and each inner map by field name; only the "price" field is
		// read below.
		LinkedHashMap<String, LinkedHashMap<String, String>> objectsList = game.platform.getTables(shopObjectsID);
		
	 
		Table table = new Table(game.skin);
		table.center().top().setFillParent(true); 
		
		// clearChildren detaches the button's own label, but getText still reads it, so the amount
		// becomes the first line of the rebuilt content.
		TextButton b_money_1 = new TextButton(SpaceUtils.formatPrice(500000),game.skin);
		b_money_1.clearChildren();
		b_money_1.add(new Label(b_money_1.getText(),game.skin));
		b_money_1.row();
		b_money_1.add(new Image(Game.getRegion("money_1_")));
		b_money_1.row();
		// The price shown is the platform's text as returned, not reformatted here.
		b_money_1.add(new Label(objectsList.get("money_1").get("price"),game.skin));
		
		// The listener classes are numbered to match the pack, and each button gets a new instance
		// tied to this screen and the game.
		b_money_1.addListener(new Money1Listener(this,game));
		
		
		 
		// Each pack cell is sized the same way by SpaceUtils; a row() call after every third pack
		// starts the next line.
		SpaceUtils.addSizedCell(table,b_money_1,4).fill();
		
		TextButton b_money_2 = new TextButton(SpaceUtils.formatPrice(1000000),game.skin);
		b_money_2.clearChildren();
		b_money_2.add(new Label(b_money_2.getText(),game.skin));
		b_money_2.row();
		b_money_2.add(new Image(Game.getRegion("money_2_")));
		b_money_2.row();
		b_money_2.add(new Label(objectsList.get("money_2").get("price"),game.skin));
		
		b_money_2.addListener(new Money2Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_2,4).fill();
		
		TextButton b_money_3 = new TextButton(SpaceUtils.formatPrice(2000000),game.skin);
		b_money_3.clearChildren();
		b_money_3.add(new Label(b_money_3.getText(),game.skin));
		b_money_3.row();
		b_money_3.add(new Image(Game.getRegion("money_3_")));
		b_money_3.row();
		b_money_3.add(new Label(objectsList.get("money_3").get("price"),game.skin));
		
		b_money_3.addListener(new Money3Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_3,4).fill();
		table.row();
		
		
		
		TextButton b_money_4 = new TextButton(SpaceUtils.formatPrice(4000000),game.skin);
		b_money_4.clearChildren();
		b_money_4.add(new Label(b_money_4.getText(),game.skin));
		b_money_4.row();
		b_money_4.add(new Image(Game.getRegion("money_4_")));
		b_money_4.row();
		b_money_4.add(new Label(objectsList.get("money_4").get("price"),game.skin));
		
		b_money_4.addListener(new Money4Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_4,4).fill();
		
		TextButton b_money_5 = new TextButton(SpaceUtils.formatPrice(8000000),game.skin);
		b_money_5.clearChildren();
		b_money_5.add(new Label(b_money_5.getText(),game.skin));
		b_money_5.row();
		b_money_5.add(new Image(Game.getRegion("money_5_")));
		b_money_5.row();
		b_money_5.add(new Label(objectsList.get("money_5").get("price"),game.skin));
		
		b_money_5.addListener(new Money5Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_5,4).fill();
		
		TextButton b_money_6 = new TextButton(SpaceUtils.formatPrice(16000000),game.skin);
		b_money_6.clearChildren();
		b_money_6.add(new Label(b_money_6.getText(),game.skin));
		b_money_6.row();
		b_money_6.add(new Image(Game.getRegion("money_6_")));
		b_money_6.row();
		b_money_6.add(new Label(objectsList.get("money_6").get("price"),game.skin));
		
		b_money_6.addListener(new Money6Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_6,4).fill();
		table.row();
		
		
		// Here the amounts stop doubling: the first six run from 500,000 to 16,000,000, then come
		// 24,000,000, 32,000,000 and 64,000,000.
		TextButton b_money_7 = new TextButton(SpaceUtils.formatPrice(24000000),game.skin);
		b_money_7.clearChildren();
		b_money_7.add(new Label(b_money_7.getText(),game.skin));
		b_money_7.row();
		b_money_7.add(new Image(Game.getRegion("money_7_")));
		b_money_7.row();
		b_money_7.add(new Label(objectsList.get("money_7").get("price"),game.skin));
		
		b_money_7.addListener(new Money7Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_7,4).fill();
		
		TextButton b_money_8 = new TextButton(SpaceUtils.formatPrice(32000000),game.skin);
		b_money_8.clearChildren();
		b_money_8.add(new Label(b_money_8.getText(),game.skin));
		b_money_8.row();
		b_money_8.add(new Image(Game.getRegion("money_8_")));
		b_money_8.row();
		b_money_8.add(new Label(objectsList.get("money_8").get("price"),game.skin));
		
		b_money_8.addListener(new Money8Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_8,4).fill();
		
		TextButton b_money_9 = new TextButton(SpaceUtils.formatPrice(64000000),game.skin);
		b_money_9.clearChildren();
		b_money_9.add(new Label(b_money_9.getText(),game.skin));
		b_money_9.row();
		b_money_9.add(new Image(Game.getRegion("money_9_")));
		b_money_9.row();
		b_money_9.add(new Label(objectsList.get("money_9").get("price"),game.skin));
		
		b_money_9.addListener(new Money9Listener(this,game));
		
		SpaceUtils.addSizedCell(table,b_money_9,4).fill();
		table.row();
		
		
		
		// The last row pairs the image-only back button with an empty label used as a spacer cell.
		TextButton b_back = new TextButton("",game.skin);
		b_back.clearChildren();
		b_back.add(new Image(Game.getRegion("retrieve")));
		b_back.addListener(new ShopBackListener(this,game));
		SpaceUtils.addSizedCell(table,b_back,3).fill();
		SpaceUtils.addCell(table,new Label("",game.skin),2,2).fill();
		table.row();
		
	
		stage.addActor(table);
		 
		
	 }
	
	
	 @Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		// Points input at this screen's stage so the buttons receive touches; the Android back key
		// is caught rather than closing the app.
		Gdx.input.setInputProcessor(stage);
	}
	 
	 @Override
	public void dispose() {
		stage.dispose();
		
	}
	 
	 @Override
	public void render(float delta) {
		// Clearing before act and draw keeps the previous frame from showing through. act runs
		// before draw so this frame's actions are applied before drawing.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act(delta);
		stage.draw();
		
	}

	

}
