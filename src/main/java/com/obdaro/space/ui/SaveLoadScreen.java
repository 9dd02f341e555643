/*
 * Lists up to six save slots from the local files whose names contain "save_", each as a row with
 * a load button and the save's title, amount and date. The constructor wraps the list in a
 * scrolling pane between a header and a footer back button. The caller's target goes to
 * SaveLoadBackListener to pick where back leads. refreshSaves builds one file vector that every
 * row's LoadSaveListener shares, so a row's index picks the same file it displays.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class SaveLoadScreen extends BaseScreen {
	Game game;
	Table headerTable;
	Table saveList;
	Table footerTable;
	Button backButton;
	 
	
	
	public SaveLoadScreen(Game p_game, final int target) {
		super(p_game);
		this.game = p_game;
		FillViewport fillViewport = new FillViewport(800, 480);
		this.stage = new Stage(fillViewport,batch);
		Table table = new Table(game.skin);
		table.setFillParent(true);
		table.top().left();
		headerTable = new Table(game.skin);
		headerTable.top().left();
	
		
		Label listTitle = new Label(game.strings.getString("Save"),game.skin);
		
	  	SpaceUtils.addBackedRow(headerTable, listTitle, Color.BLUE,3);
		
	   
		table.add(headerTable).fillX().expandX();
		table.row();
		
 		saveList = new Table(game.skin);
 		saveList.top().left();
		refreshSaves();
		
		ScrollPane saveListObject = new ScrollPane(saveList,game.skin);
	

		table.add(saveListObject).fill().expand();
		table.row();
	
		
		footerTable = new Table(game.skin);
		footerTable.bottom().left(); 
		  
		backButton = new TextButton(game.strings.getString("back"),game.skin); 
		// The back button shows only an image; its localized text label is dropped.
		backButton.clearChildren();
		backButton.add(new Image(Game.getRegion("retrieve")));
		
		backButton.addListener(new SaveLoadBackListener(this,target,game)); 
		 
		SpaceUtils.addSizedCell(footerTable,backButton,3).fill();
		Label footerCell2 = new Label("",game.skin); 
		SpaceUtils.addSizedCell(footerTable,footerCell2,2).fill(); 
		table.add(footerTable).expandX().fillX();
		stage.addActor(table);
	 

		 
	
	}


	public void refreshSaves(){
		saveList.clear();
		final Vector saveFiles = new Vector();
		// Matches names containing "save_" anywhere, including the autosave, whose position still
		// counts as a slot index.
		FileHandle[] files = Gdx.files.local("/").list();
		
		for(FileHandle file:files){
			if(file.name().indexOf("save_")!=-1){ 
				saveFiles.add(file.name());
			}
		}
		 
		// Six slot indexes are checked. Files past the sixth get no row, and slots with no file
		// keep empty texts but still get a load button that ignores clicks.
		for(int i=0; i<6;i++){
			 				
			 	String locationText = "";
			 	String dateText = "";
			    String moneyText = "";
				 
				if(i<saveFiles.size()){
					String saveName = saveFiles.get(i).toString().replace(".bin", "");
					// the autosave takes no row of its own
					if(saveName.equals("save_auto")){
						continue;
					}
					// name parts: save_<yyyyMMddHHmmss>_<title>_<amount>
					String[] nameParts = saveName.split("_");  
					
					dateText = nameParts[1];    
					locationText = nameParts[2];
					String moneyDigits = nameParts[3];
							
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
					SimpleDateFormat formatter=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
					// If the stamp does not parse, the stack trace is printed and the raw digits
					// stay as the date text.
					try {
						dateText = formatter.format(sdf.parse(dateText));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					 
					moneyText = SpaceUtils.formatPrice(Integer.parseInt(moneyDigits));
					 
					 
				}
				 	
				
				final TextButton b_load= new TextButton("",game.skin);  
				b_load.clearChildren();
				b_load.add(new Image(Game.getRegion("load")));
				  
				b_load.addListener(new LoadSaveListener(this,i,saveFiles)); 
				
				
				SpaceUtils.addSizedCell(saveList,b_load,1); 
				
				Table t_text = new Table(game.skin);
				t_text.add(new Label(locationText+"",game.skin)).left();
				t_text.add(new Label(moneyText+"",game.skin)).left();  
				t_text.row();
				t_text.add(new Label(dateText+"",game.skin)).left();
				
				SpaceUtils.addSizedCell(saveList, t_text,2);  
				
				saveList.row();
				
				
				 
			}
		
		
	}
	

	
	@Override
	public void dispose() {
		// Frees the stage only; a Stage does not dispose a batch that was handed to its
		// constructor.
		stage.dispose();
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		stage.act(delta);
		stage.draw();
		
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
	

}
