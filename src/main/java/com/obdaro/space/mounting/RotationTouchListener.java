/*
 * For each touch on a RotatableImage, writes to the screen's status label the distance from the
 * image centre and the angle SpaceUtils.angleAtVertex gives at that centre, between a point
 * directly above it and the touch.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.layout.SpaceUtils;

class RotationTouchListener extends InputListener {
    final RotatableImage image;
    private final float width;
    private final float height;

    RotationTouchListener(RotatableImage rotatableImage, float width, float height) {
        image = rotatableImage;
        this.width = width;
        this.height = height;
    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        // Halving the width and height gives the centre in local coordinates; a 64 by 32 image
        // gives (32,16).
        float imagex = width / 2;
        float imagey = height / 2;
        // x and y arrive in the actor's local coordinates, so the centre needs no offset by
        // position; width and height were fixed when the listener was made.
        float r = SpaceUtils.vectorDistance(new Vector2(imagex, imagey), new Vector2(x, y));
        float angle = SpaceUtils.angleAtVertex(new Vector2(imagex, imagey), new Vector2(imagex, imagey + r), new Vector2(x, y));
        image.screen.statusLabel.setText("r: " + r + " al: " + angle);
        // Returning true claims the touch, so this listener also receives that pointer's later
        // drag and release events.
        return true;
    }
}
