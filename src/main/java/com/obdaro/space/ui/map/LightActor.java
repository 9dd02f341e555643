/*
 * Draws one location light on the light map as its image with a translated name label, and
 * touching it opens that light's object map through LightClickListener.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationLight;

public class LightActor extends Actor {
    final LightMapScreen screen;
    public boolean drawFlag = false;
    public boolean visible = true;
    TextureRegion image;
    public Label nameLabel;

    public LightActor(final LightMapScreen screen, Game game, final LocationLight light) {
        this.screen = screen;
        setName(light.getName());
        image = Game.getRegion(light.getImage());
        setWidth(image.getRegionWidth());
        setHeight(image.getRegionHeight());
        // Light coordinates are the centre. For example, a 64x64 image at (300,200) gets its
        // corner at (268,168).
        setX(light.getX() - getWidth() / 2);
        setY(light.getY() - getHeight() / 2);
        nameLabel = new Label(game.strings.getString(this.getName()), game.skin);
        addListener(new LightClickListener(this, game, light));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        nameLabel.setX(getX() + getWidth() / 2 - nameLabel.getWidth() / 2);
        // The label's bottom sits 10 units above the actor's centre, and it is centred
        // horizontally.
        nameLabel.setY(getY() + getHeight() / 2 + 10);
        nameLabel.draw(batch, parentAlpha);
        // The origin at half size makes any rotation pivot on the centre. The scale stays at 1.
        batch.draw(image, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1, 1, getRotation());

    }
}
