/*
 * Draws one dust speck for a parallax star field. While the player's body is active, each speck
 * drifts against the player's velocity and wraps around the edges of the zoomed view. Its size
 * class sets both its drawn size and its drift speed.
 */
package com.obdaro.space.actor.background;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obdaro.space.Game;
import com.obdaro.space.ui.LevelScreen;

public class Stardust extends Actor {

    LevelScreen screen;
    int size;
    OrthographicCamera camera;
    TextureRegion region;

    public Stardust(LevelScreen screen, int size){
        this.screen = screen;
        this.size = size;
        this.camera = screen.camera;

        region = Game.getRegion("stardust");
        setSize(region.getRegionWidth(), region.getRegionHeight());

        // Size 1 is the largest speck (3x3) and size 3 the smallest (1x1). Any other value keeps
        // the region's own size and, in draw, never moves.
        if(size == 1){
            setWidth(3);
            setHeight(3);
        }else if(size == 2){
            setWidth(2);
            setHeight(2);
        }else if(size == 3){
            setWidth(1);
            setHeight(1);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if(screen.playerObject != null && screen.playerObject.body.isActive()) {
            Vector2 v = screen.playerObject.body.getLinearVelocity();
            float cX = screen.camera.position.x;
            float cY = screen.camera.position.y;

            // Larger specks move less, so they seem farther away: a velocity of (80, 0) shifts a
            // size 1 speck 0.5 left per frame, size 2 by 1, and size 3 by 2.
            if (size == 1) {
                setX(getX() - v.x / 160);
                setY(getY() - v.y / 160);
            } else if (size == 2) {
                setX(getX() - v.x / 80);
                setY(getY() - v.y / 80);
            } else if (size == 3) {
                setX(getX() - v.x / 40);
                setY(getY() - v.y / 40);
            }

            // Each check wraps the speck by one full view span, so with the camera at x = 0 and
            // zoom 1, x = -401 becomes 399. This keeps the field filled without spawning new
            // specks.
            if (getX() < cX - 400 * camera.zoom) {
                setX(getX() + 800 * camera.zoom);
            }
            if (getX() > cX + 400 * camera.zoom) {
                setX(getX() - 800 * camera.zoom);
            }
            if (getY() < cY - 240 * camera.zoom) {
                setY(getY() + 480 * camera.zoom);
            }
            if (getY() > cY + 240 * camera.zoom) {
                setY(getY() - 480 * camera.zoom);
            }
        }

        // The actor position is the speck's centre, and it is rotated about that centre.
        batch.draw(region, getX() - getWidth()/2, getY() - getHeight() / 2,
                getWidth()/2, getHeight() / 2, getWidth(), getHeight(), 1, 1, getRotation());
    }
}
