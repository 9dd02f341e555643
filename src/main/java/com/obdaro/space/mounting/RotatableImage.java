/*
 * Actor that draws one texture region, found by name through Game.getRegion, at its natural size
 * and rotated about its own centre. It carries a RotationTouchListener that reports touches
 * relative to that centre.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obdaro.space.Game;

public class RotatableImage extends Actor {
    final RotationTestScreen screen;
    Game game;
    TextureRegion texture;
    public RotatableImage(RotationTestScreen screen,Game game, final String texture) {
        super();
        this.screen = screen;
        this.game = game;
        this.texture = Game.getRegion(texture);
        float width =this.texture.getRegionWidth();
        float height =this.texture.getRegionHeight();

        this.setSize(width,height);
        // Alignment 0 sets no edge bits, so Actor.setPosition centres the actor on (400,240), the
        // middle of the 800 by 480 view.
        this.setPosition(400,240, 0);
        this.addListener(new RotationTouchListener(this,width,height));
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture,
                getX(),
                getY(),
                getWidth() / 2f,
                getHeight() / 2f,
                getWidth(),
                getHeight(),
                1, 1,
                getRotation());
    }
}
