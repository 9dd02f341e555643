/*
 * Screen that lists the object kinds that can be placed in the current location, one kind at a
 * time. A row of filter buttons sits above a scrolling list. Each filter button calls populateList
 * with its kind, which rebuilds the list from the world's object table. Each row's Select button
 * adds an instance to the current location, through CreateExampleListener for stargates or
 * SelectObjectListener otherwise; both then open a new map screen. The back button returns to the
 * map without adding anything.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.ui.BaseScreen;

import java.util.LinkedHashMap;
import java.util.Vector;

public class LocationListScreen extends BaseScreen
{
	
	/**
	 * The scroll pane wraps this same table for the life of the screen, so populateList only swaps
	 * its rows and never rebuilds the layout.
	 */
	Table locationTable;
	
	public LocationListScreen(final Game game)
	{
		super(game);

		// The world is a fixed 800 by 480. FillViewport keeps that aspect ratio and scales it to
		// cover the window, cropping whatever overflows.
		FillViewport myViewport = new FillViewport(800, 480);

		stage = new Stage(myViewport, batch);

		Table table = new Table(game.skin);
		table.setFillParent(true);

		Table typeTable = new Table(game.skin);
		typeTable.left().top();
		// The array order sets the order of the filter buttons, and index 0, Ship, is the kind
		// listed when the screen opens.
		LocationObjectType[]objectTypes = new LocationObjectType[5];
		objectTypes[0]=LocationObjectType.Ship;
		objectTypes[1]=LocationObjectType.Stargate;
		objectTypes[2]=LocationObjectType.Station;
		objectTypes[3]=LocationObjectType.Asteroid;
		objectTypes[4]=LocationObjectType.Win;
		for(int i =0;i<objectTypes.length;i++)
		{
			LocationObjectType type = objectTypes[i];
			TextButton typeButton = new TextButton(game.strings.getString(type.toString()),game.skin);
			typeButton.addListener(new ObjectTypeFilterListener(this,type));
			typeTable.add(typeButton).fillX().height(30f).pad(5f);
		}
		TextButton backButton = new TextButton(game.strings.getString("back"),game.skin);
		backButton.addListener(new BackToMapListener(this,game));
		typeTable.add(backButton).fillX().height(30f).pad(5f);
		
		locationTable = new Table(game.skin);
		locationTable.top();
		// Fills the list before it goes into the scroll pane, so the first frame already shows
		// ships.
		populateList(objectTypes[0]);
		table.add(typeTable).expandX().fill();
		table.row();
		table.add(new ScrollPane(locationTable,game.skin)).expand().fill();
		
		table.row();
		stage.addActor(table);
		
	}

	/**
	 * Clears the list, then adds a row for each match of the given kind in the world table's key
	 * order. A row is a Select button, a 50 by 50 image and the localized name.
	 */
	public void populateList(LocationObjectType type)
	{
		locationTable.clear();
		LinkedHashMap<String,LocationObject> h_location_object = game.worldObject.h_location_object;
		for(String key : h_location_object.keySet())
		{
			LocationObject object = h_location_object.get(key);
			if(object.getType()==type)
			{
				// A stargate gives one row per joined location that has no instance yet named
				// after it. For example, with three joins of which one is already placed, each
				// stargate object gives two rows.
				if(object.getType() == LocationObjectType.Stargate)
				{
					Vector<String> v_join = game.currentLocation.getJoin();
					for(int i =0;i<v_join.size();i++)
					{
						String joinName = v_join.get(i);
						
						LocationLight light = game.worldObject.getLocationLight(joinName);
						
						if(game.getLocationHeavy(game.currentLocation.getName()).getLocationObjectName(light.getName())==null)
						{
							TextButton textButton = new TextButton(game.strings.getString("Select"),game.skin);
							textButton.addListener(new CreateExampleListener(this,object,light));
							locationTable.add(textButton).pad(5f);
							Image nameImg = new Image(Game.getRegion(object.getImage()));
							locationTable.add(nameImg).width(50f).height(50f).pad(5f);
							locationTable.add(game.strings.getString(light.getName())).expandX().left().pad(5f);
							locationTable.row();
						}
					}
				}
				else if(type == LocationObjectType.Asteroid)
				{
					// Asteroids are listed only when their shop category equals the current
					// location's category.
					if(object.getShopCategory()==game.currentLocation.category)
					{
					TextButton textButton = new TextButton(game.strings.getString("Select"),game.skin);
					textButton.addListener(new SelectObjectListener(this,object));
					locationTable.add(textButton).pad(5f);
					Image nameImg = new Image(Game.getRegion(object.getImage()));
					locationTable.add(nameImg).width(50f).height(50f).pad(5f);
					locationTable.add(game.strings.getString(object.getName())).expandX().left().pad(5f);
					locationTable.row();
					}
				}
				else
				{
					// Every other kind is listed with no filter beyond its type.
					TextButton textButton = new TextButton(game.strings.getString("Select"),game.skin);
					textButton.addListener(new SelectObjectListener(this,object));
					locationTable.add(textButton).pad(5f);
					Image nameImg = new Image(Game.getRegion(object.getImage()));
					locationTable.add(nameImg).width(50f).height(50f).pad(5f);
					locationTable.add(game.strings.getString(object.getName())).expandX().left().pad(5f);
					locationTable.row();
				}
			}
		}
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show()
	{
		// Catching the back key stops the platform from handling it, and the stage then receives
		// all input.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}
}
