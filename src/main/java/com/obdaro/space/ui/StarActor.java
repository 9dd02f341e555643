/*
 * Draws one star on the star map: an icon chosen by the location's race, centred on the location's
 * coordinates, with the translated location name above it. The actor's size comes from the icon.
 * The name label is not added to any stage, so draw sets its position and draws it each frame,
 * right before the icon. StarMapScreen reads nameLabel to highlight the player's current location.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.type.Race;

public class StarActor extends Actor {
    public Label nameLabel;
    public boolean selected = false;
    public boolean visible = true;
    final StarMapScreen screen;
    LocationLight location;

    /**
     * Only Other, Alien and Human set an icon, and the size and draw calls both read it.
     */
    TextureRegion icon;

    public StarActor(StarMapScreen screen, Game game, LocationLight loc) {
        this.screen = screen;
        location = loc;
        Race race = location.getRace();
        this.setName(location.getName());

        if (race == Race.Other) {
            icon = Game.getRegion("star");
        } else if (race == Race.Alien) {
            icon = Game.getRegion("star_alien");
        } else if (race == Race.Human) {
            icon = Game.getRegion("star_human");
        }

        this.setWidth(icon.getRegionWidth());
        this.setHeight(icon.getRegionHeight());

        // The location gives the star's centre, so half the icon size is subtracted: a 32×32 icon
        // at (100, 200) places the actor at (84, 184).
        this.setX(location.getX() - this.getWidth() / 2);
        this.setY(location.getY() - this.getHeight() / 2);

        // The location name is used as a key into the string table to get the label text.
        nameLabel = new Label(game.strings.getString(this.getName()), game.skin);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Update the position of the label relative to the actor
        nameLabel.setX(this.getX() + this.getWidth() / 2 - nameLabel.getWidth() / 2);
        // The label sits 10 units above the star's centre and is centred horizontally over it.
        nameLabel.setY(this.getY() + this.getHeight() / 2 + 10);

        // Draw the text
        nameLabel.draw(batch, parentAlpha);

        // Draw the actor

        batch.draw(icon, this.getX(), this.getY(),
            this.getWidth() / 2, this.getHeight() / 2,
            this.getWidth(), this.getHeight(),
            1, 1, this.getRotation());
    }

}
