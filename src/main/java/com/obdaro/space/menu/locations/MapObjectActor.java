package com.obdaro.space.menu.locations;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;

/**
 * Map sprite for one placed example. It stays linked to that example, so rotation and drag results
 * are written back to it.
 */
public class MapObjectActor extends Actor
{

	final LocationMapScreen screen;
	Game game;
	LocationObjectExample example;
	float lastX;
	float lastY;
	float baseX;
	float baseY;
	boolean rotatingLeft = false;
	boolean rotatingRight = false;
	Label nameLabel;
	TextureRegion texture;

	public MapObjectActor(final LocationMapScreen screen, Game game, String name, LocationObjectExample example, final LocationMapScreen mapScreen)
	{
		super();
		this.screen = screen;
		this.game = game;
		this.example = example;
		baseX = example.getX();
		baseY = example.getY();
		if(example.getType()==LocationObjectType.Stargate)
		{
			nameLabel = new Label(game.strings.getString(example.getName()),game.skin);
		}
		// This check runs after the stargate one, so a first component task replaces the stargate
		// label; objects with neither have no label.
		if(example.v_component_task.size()>0)
		{
			nameLabel = new Label(game.strings.getPhrase(example.v_component_task.get(0)),game.skin);
		}
		setName(example.getName());
		texture = Game.getRegion(example.getImage());
		setSize(texture.getRegionWidth(),texture.getRegionHeight());
		setPosition(baseX,baseY, (int)example.getRotation());
		setRotation(example.getRotation());
		// -1 resets the actor to its texture size, centred on the base point.
		sizeTo(-1);
		this.addListener(new MapObjectDragListener(this,mapScreen,game,name,example));
	}

	/**
	 * Any other value scales the texture by size over its own size, so the result is size by size,
	 * whatever the current size.
	 */
	public void sizeTo(float size)
	{
		if (size == -1)
		{
			setWidth(texture.getRegionWidth());
			setHeight(texture.getRegionHeight());
			this.setX(baseX - this.getWidth() / 2);
			this.setY(baseY - this.getHeight() / 2);
			return;
		}
		float scaleX = size / texture.getRegionWidth();
		float scaleY = size / texture.getRegionHeight();

		setWidth(scaleX * texture.getRegionWidth());
		setHeight(scaleY * texture.getRegionHeight());
		this.setX(baseX - this.getWidth() / 2);
		this.setY(baseY - this.getHeight() / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// While held, rotation changes by one degree (in radians, as the example keeps it) each
		// drawn frame and is copied to the example so the change is kept.
		if (rotatingLeft)
		{
			setRotation(getRotation() - MathUtils.degreesToRadians);
			example.setRotation(getRotation());
		}
		if (rotatingRight)
		{
			setRotation(getRotation() + MathUtils.degreesToRadians);
			example.setRotation(getRotation());
		}
		if (nameLabel != null)
		{
			nameLabel.setX(getX()+getWidth()/2-nameLabel.getWidth()/2);
			nameLabel.setY(getY()+getHeight()+10f);
			nameLabel.draw(batch, parentAlpha);
		}
		// Rotation is converted from radians to degrees for Batch.draw, and the origin is set at
		// half size so the sprite turns about its centre. sizeTo has already put the actor's
		// corner half the size below and left of the base point.
		batch.draw(texture, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1, 1, getRotation() * MathUtils.radiansToDegrees);
	}
}
