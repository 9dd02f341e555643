/*
 * Touch handling for one object sprite on the map, driven by whichever toggle buttons the map
 * screen has checked. Touch down opens the editor, starts a rotation or deletes the object.
 * Dragging moves the sprite unless insert-same is checked. Touch up stops the rotation and writes
 * the sprite's centre back to the stored instance.
 */
package com.obdaro.space.menu.locations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;

class MapObjectDragListener extends InputListener
{
	final MapObjectActor owner;
	private final LocationMapScreen screen;
	private final Game game;
	private final String name;
	private final LocationObjectExample example;
	
	MapObjectDragListener(MapObjectActor owner, LocationMapScreen screen, Game game, String name, LocationObjectExample example)
	{
		super();
		this.owner = owner;
		this.screen = screen;
		this.game = game;
		this.name = name;
		this.example = example;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Each check stands alone, so when several buttons are checked every matching action runs
		// in turn, in this order.
		if (screen.editButton.isChecked())
		{
			// edit goes to new edit screen
			game.saveCamera(owner.screen.camera.position.x,owner.screen.camera.position.y,owner.screen.camera.zoom);
			game.setScreen(new LocationScreen(game, name, null,owner.example));
		}
		if (screen.previousButton.isChecked())
		{
			owner.rotatingLeft = true;
		}
		if (screen.nextButton.isChecked())
		{
			owner.rotatingRight = true;
		}
		if (screen.deleteButton.isChecked())
		{
			// Both the actor and the stored instance are removed, so the object leaves the stage
			// and the location's data together.
			owner.remove();
			game.getLocationHeavy(game.currentLocation.getName()).removeLocationObject(example);
		}
		// Returning true claims the touch, so this listener then receives the drag and touch up
		// events for it.
		return true;
	}
	
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer)
	{
		if (screen.insertSameButton.isChecked())
		{
			// don't move
		}
		else
		{
			// Moves the sprite by the vector from (lastX, lastY) to the touch point, as distance
			// times unit direction. From (0,0) to (3,4) that is 5 times (0.6, 0.8), a move of (3,
			// 4).
			float dist = (float) Math.sqrt(Math.pow(x - owner.lastX, 2) + Math.pow(y - owner.lastY, 2));
			Vector2 moveVector = new Vector2(owner.lastX, owner.lastY);
			Vector2 newPosition = new Vector2(x, y).sub(moveVector);
			newPosition.nor();
			owner.setX(owner.getX() + dist * newPosition.x);
			owner.setY(owner.getY() + dist * newPosition.y);
		}
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		super.touchUp(event, x, y, pointer, button);
		// A rotation flag is cleared only if its button is still checked when the touch ends.
		if (screen.previousButton.isChecked())
		{
			owner.rotatingLeft = false;
		}
		if (screen.nextButton.isChecked())
		{
			owner.rotatingRight = false;
		}
		// save data: the actor is centred on the stored point
		example.setX(owner.getX() + owner.getWidth() / 2);
		example.setY(owner.getY() + owner.getHeight() / 2);
	}
	
}
