/*
 * Builds the inventory view: a header row, a scrolling list of the objects held or mounted at the
 * player's current location, and a footer with a back button. The constructor lays the three parts
 * out in one full-screen table on an 800 by 480 FillViewport stage. It calls refreshItems to fill
 * the list before wrapping it in a ScrollPane. Icon touches go to ShopObjectListener and the back
 * button to InventoryBackListener, and both keep this screen. show must run so that input reaches
 * the stage.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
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
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;

import java.util.LinkedHashMap;

public class InventoryScreen extends BaseScreen {
	Game game;
	Table headerTable;
	Table itemList;
	Table footerTable;
	Button backButton;

	
	public InventoryScreen(Game p_game) {
		super(p_game);
		this.game = p_game;
		// FillViewport keeps the 800 by 480 world at its aspect ratio and scales it to cover the
		// whole window, cropping any overflow.
		FillViewport fillViewport = new FillViewport(800, 480);
		this.stage = new Stage(fillViewport,batch);
		Table table = new Table(game.skin);
		table.setFillParent(true);
		table.top().left();
		headerTable = new Table(game.skin);
		headerTable.top().left();
	
		Label listTitle = new Label(game.strings.getString("Hold"),game.skin);
		SpaceUtils.addBackedRow(headerTable, listTitle, Color.BLUE,1);
	 
		table.add(headerTable).fillX().expandX();
		table.row();
		
 		itemList = new Table(game.skin);
 		itemList.top().left();
		// The list is filled before it goes into the ScrollPane; refreshItems clears it first, so
		// it can be called again later to rebuild the rows.
		refreshItems(); 
		ScrollPane itemListObject = new ScrollPane(itemList,game.skin);
		table.add(itemListObject).fill().expand();
		table.row();
	
		
		footerTable = new Table(game.skin);
		footerTable.bottom().left();  
		 
		// The button's text label is removed right away and replaced by an image, so only the icon
		// shows.
		backButton = new TextButton("",game.skin); 
		backButton.clearChildren();
		backButton.add(new Image(Game.getRegion("retrieve")));
		
		backButton.addListener(new InventoryBackListener(this,game)); 
		
		SpaceUtils.addSizedCell(footerTable,backButton,3).fill();
		Label footerCell2 = new Label("",game.skin);  
		SpaceUtils.addSizedCell(footerTable,footerCell2,2).fill();  
		table.add(footerTable).expandX().fillX();
		stage.addActor(table);
	
		
	
	}
	
	public void refreshItems(){
		itemList.clear();
		 
		// The map nests place, then shop type, then id string, then object, then its attribute
		// amounts; LinkedHashMap iterates in insertion order, so rows come out in the order the
		// location stored them.
		LinkedHashMap<PlaceType,LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>>>>> h_all = game.player.getLocationObjectInLocation().h_shop_object_box_type_place; 
		
		for(PlaceType object_place: h_all.keySet()){
			
			LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>>>> h_shop_object= h_all.get(object_place);
		
			// only mounted and held objects are listed
			if(object_place==PlaceType.Mounted||object_place==PlaceType.Hold){
			
			// Each listed place opens with a gray title row.
			if(object_place==PlaceType.Mounted){
				Label listTitle = new Label(game.strings.getString(""),game.skin);
				SpaceUtils.addBackedRow(itemList, listTitle, Color.GRAY,2);
				
			}else{
				Label listTitle = new Label(game.strings.getString(object_place.toString()),game.skin);
				SpaceUtils.addBackedRow(itemList, listTitle, Color.GRAY,2);
			}
			for(ShopType shoptype: h_shop_object.keySet()){
				
				LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>>> h_inv_obj = h_shop_object.get(shoptype);
				
				// A shop type gets a blue title row only when it holds at least one id; empty
				// types add no rows.
				if(h_inv_obj.size()>0){
					
					
					Label listTitle = new Label(game.strings.getString(shoptype.toString()),game.skin);
					SpaceUtils.addBackedRow(itemList, listTitle, Color.BLUE,2); 
				
				}
				
				for(String id:h_inv_obj.keySet()){
					
					LinkedHashMap<ShopObject, LinkedHashMap<Attribute,Integer>> h_shop= h_inv_obj.get(id);
					
				for(ShopObject shopObj: h_shop.keySet()){
					
					LinkedHashMap<Attribute,Integer> h_attr = h_shop.get(shopObj);
					
					// Each object becomes one row: a touchable icon that opens its item dialog,
					// and a small table with the name above the amount.
					Image icon = new Image(Game.getRegion(shopObj.getImage()));    
					icon.addListener(new ShopObjectListener(this,shopObj));
					  
					SpaceUtils.addSizedCell(itemList,icon,1);   
					
					Table t_item = new Table(game.skin);
					t_item.add(new Label(game.strings.getString(shopObj.getName()),game.skin)).width(50).height(25).center();
					t_item.row();
					
					// Ship entries show no amount line.
					if(shoptype!=ShopType.Ship){
					t_item.add(new Label(h_attr.get(Attribute.Amount)+"",game.skin)).width(50).height(25).center();
					}
					
					
					SpaceUtils.addSizedCell(itemList, t_item,2); 
					
					
					itemList.row();
					
					
				}
				
			
				}
				
				
				
			}
			
			  
			}
		
		}
		
		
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

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
	

}
