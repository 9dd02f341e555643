/*
 * Draws a reload gauge just below the fire button, built from three nine-patches drawn in order:
 * red, then black, then green. Each frame it reads the player ship's reload timer and scales the
 * patch borders by camera zoom. The green part's left width grows with reload progress.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.obdaro.space.Game;

public class StatusBar extends Actor {

    float maxWidth = 50;

    Game game;
    ImageButton button;
    SpaceObjectActor ship;

    NinePatch redPatch;
    private NinePatchDrawable redDrawable;
    NinePatch blackPatch;
    private NinePatchDrawable blackDrawable;
    NinePatch greenPatch;
    private NinePatchDrawable greenDrawable;

    /**
     * Reads the level screen's fire button and player object once, so both must already exist when
     * this is built.
     */
    public StatusBar(Game game) {

        this.game = game;

        this.button = game.levelScreen.fireButton;
        this.ship = game.levelScreen.playerObject;

        redPatch = new NinePatch(Game.getRegion("red"), 51, 1, 5, 0);
        redDrawable = new NinePatchDrawable(redPatch);
        blackPatch = new NinePatch(Game.getRegion("black"), 50, 0, 5, 0);
        blackDrawable = new NinePatchDrawable(blackPatch);
        greenPatch = new NinePatch(Game.getRegion("green"), 50, 0, 5, 0);
        greenDrawable = new NinePatchDrawable(greenPatch);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        float zoom = game.levelScreen.camera.zoom;
        float maxReload = ship.reloadTime;
        float currentReload = ship.reloadTimer;
        // Progress is capped at 1 and mapped to 50 px per zoom unit: reloadTime 2 with reloadTimer
        // 1 at zoom 1 gives 25, and any timer at or above 2 gives 50.
        float width = Math.min(currentReload, maxReload)/maxReload * 50 * zoom;

        // Nine-patch border sizes are in world units, so they are reset from their constructor
        // values times zoom on every frame to keep the bar the same size on screen.
        redPatch.setLeftWidth(51 * zoom);
        redPatch.setRightWidth(zoom);
        redPatch.setTopHeight(5 * zoom);
        blackPatch.setLeftWidth(50 * zoom);
        blackPatch.setTopHeight(5 * zoom);
        greenPatch.setLeftWidth(width);
        greenPatch.setTopHeight(5 * zoom);

        // Positioned 5 zoomed units below the button, so the bar follows the button as it moves.
        setX(button.getX());
        setY(button.getY() - 5 * zoom);

        redDrawable.draw(batch, getX(), getY(), getWidth() * getScaleX(), getHeight()
                * getScaleY());
        blackDrawable.draw(batch, getX(), getY(), getWidth() * getScaleX(), getHeight()
                * getScaleY());
        greenDrawable.draw(batch, getX(), getY(), getWidth() * getScaleX(), getHeight()
                * getScaleY());
    }
}
