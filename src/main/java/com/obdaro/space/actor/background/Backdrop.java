/*
 * Draws a background image stretched over the camera's whole view, with an optional overlay image
 * on top. Each frame it recomputes its bounds from the camera, so it covers the visible area at
 * any zoom. When an animation is given, its current key frame's texture replaces the base image
 * before drawing.
 */
package com.obdaro.space.actor.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obdaro.space.ui.BaseScreen;

public class Backdrop extends Actor {

    OrthographicCamera camera;
    /**
     * Default base image, drawn when no animation is given; with an animation this field is
     * overwritten on every draw.
     */
    Texture texture = new Texture("data/image/wall.jpg");
    Texture overlay;

    float elapsed;
    BaseScreen screen;
    Animation<TextureRegion> animation;

    boolean hidden = false;

    /**
     * The animation may be null, and so may the overlay file name, which is resolved under
     * data/image/. The 800x480 size set here is the unzoomed view size that draw later scales.
     */
    public Backdrop(BaseScreen screen, String overlay, Animation animation){
        this.screen = screen;
        this.camera = screen.camera;
        this.animation = animation;
        if(overlay != null) {
            this.overlay = new Texture("data/image/" + overlay);
        }
        setWidth(800);
        setHeight(480);
        setY(0);
        setX(0);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if (camera != null) {
            // The camera position is the view centre, so subtracting half of 800x480 times zoom
            // gives the lower-left corner; for position (1000, 500) at zoom 2 the backdrop spans x
            // 200..1800 and y 20..980.
            setX(camera.position.x - 400 * camera.zoom);
            setY(camera.position.y - 240 * camera.zoom);
            setWidth(800 * camera.zoom);
            setHeight(480 * camera.zoom);
        }

        if(animation != null){
            elapsed += Gdx.graphics.getDeltaTime();
            // The whole backing texture of the key frame is drawn, stretched to the actor bounds.
            texture = animation.getKeyFrame(elapsed, true).getTexture();
        }

        batch.draw(texture, getX(), getY(), getWidth(), getHeight());

        if(overlay != null){
            batch.draw(overlay, getX(), getY(), getWidth(), getHeight());
        }
    }
}
