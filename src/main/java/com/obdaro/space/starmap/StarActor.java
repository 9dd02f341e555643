/*
 * Draws one location on the star map: a star texture chosen by race, an optional background
 * texture and a name label above it. The constructor sizes the actor from the texture and centres
 * it on the location's coordinates. It also writes the location's category from its distance to
 * the origin, which the label and CalcStatsListener then read. Dragging is handled by the
 * LightDragListener attached here.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.type.Race;

public class StarActor extends Actor {

	/**
	 * Drawn under the star only when it is not null. Nothing in this class sets it.
	 */
	TextureRegion backgroundTexture;
	float touchX;
	float touchY;
	final StarMapScreen owner;
	public boolean selected = false;
	public boolean visible = true;
	LocationLight location;
	TextureRegion starTexture;
	public Label nameLabel;

	public StarActor(final StarMapScreen owner, final Game game, final LocationLight location,
			final StarMapScreen mapScreen) {
		this.owner = owner;
		this.location = location;
		final Race race = this.location.getRace();

		// The actor's name is the location name, which StarMapScreen uses as the key for lookups
		// and removal.
		super.setName(this.location.getName());

		// The texture is picked by race: Other, Alien and Human each have their own region.
		if (race == Race.Other) {
			this.starTexture = Game.getRegion("star");
		} else if (race == Race.Alien) {
			this.starTexture = Game.getRegion("star_alien");
		} else if (race == Race.Human) {
			this.starTexture = Game.getRegion("star_human");
		}

		// The actor takes the texture's pixel size, so the hit area matches the drawn star.
		super.setWidth(this.starTexture.getRegionWidth());
		super.setHeight(this.starTexture.getRegionHeight());

		// Centres the star on the location. For example, a 32 by 32 texture at location (100, 50)
		// puts the actor at (84, 34).
		super.setX(this.location.getX() - this.getWidth() / 2);
		super.setY(this.location.getY() - this.getHeight() / 2);

		// category falls by one for every 100 units of distance from the map origin
		this.location.category = 10 - (int) SpaceUtils.vectorDistance(
				new Vector2(0, 0),
				new Vector2(this.location.getX(), this.location.getY())) / 100;
		// The label shows the translated name, the object count in parentheses and the category in
		// angle brackets. For example, a distance of 350.9 truncates to 350, 350 / 100 gives 3,
		// and the category is 7. Distances of 1000 or more give 0 or below.
		this.nameLabel = new Label(game.strings.getString(this.getName()) + " (" + this.location.getCountObject() + ") <"+this.location.category+">",
				game.skin);

		this.addListener(new LightDragListener(this, mapScreen, this.location, game));
	}

	@Override
	public void draw(final Batch batch, final float parentAlpha) {
		// The label is not on the stage, so it is placed here every frame. It follows the actor
		// when it moves, centred horizontally and starting 10 units above the star's centre.
		this.nameLabel.setX(this.getX() + this.getWidth() / 2 - this.nameLabel.getWidth() / 2);
		this.nameLabel.setY(this.getY() + this.getHeight() / 2 + 10);
		this.nameLabel.draw(batch, parentAlpha);

		// The background is drawn first, so the star covers it.
		if (this.backgroundTexture != null) {
			batch.draw(this.backgroundTexture, this.getX(), this.getY(), this.getWidth() / 2,
					this.getHeight() / 2, this.getWidth(), this.getHeight(), 1, 1, this.getRotation());
		}

		// Draws at scale 1, rotated about the actor's centre.
		batch.draw(this.starTexture, this.getX(), this.getY(), this.getWidth() / 2, this.getHeight() / 2,
				this.getWidth(), this.getHeight(), 1, 1, this.getRotation());
	}
}
