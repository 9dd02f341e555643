/*
 * Draws one named atlas region at its natural pixel size, with its lower-left corner placed 25
 * units left of and below the given coordinates.
 */
package com.obdaro.space.actor.background;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obdaro.space.Game;
import com.obdaro.space.ui.BaseScreen;

public class RegionSprite extends Actor {

    TextureRegion region;

    public RegionSprite(BaseScreen screen, String name, float x, float y){
        this.region = Game.getRegion(name);

        setWidth(region.getRegionWidth());
        setHeight(region.getRegionHeight());

        setY(y - 25);
        setX(x - 25);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.draw(region, getX(), getY(), getWidth(), getHeight());
    }
}
