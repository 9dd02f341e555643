/*
 * Draws a horizontal bar for a ship's hull or for one of its shields, built from three
 * nine-patches layered red, black, then a green or blue fill. The constructor picks the fill
 * colour and the maximum from the location object by ShopType. Each draw reads the current value
 * and sizes the fill to health divided by maximum times barLength. The player's bars sit below the
 * radar HUD with percent and speed labels, while other bars hang beneath their actor. Every patch
 * size is multiplied by the camera zoom on each draw.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.obdaro.space.Game;
import com.obdaro.space.actor.radar.Radar;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.ShopType;

public class HealthBar extends Actor {
    float barWidth = 50f;
    float barThickness = 5f;
    float health = 0.0f;
    float maxHealth = 0.0f;
    int barLength = 50;
    Label healthLabel = null;
    Label speedLabel = null;
    float offsetY = 0;

    SpaceObjectActor actor;
    LocationObjectExample locationObject;
    ShopType type;
    int index;
    NinePatch redPatch;
    private NinePatchDrawable redDrawable;
    NinePatch blackPatch;
    private NinePatchDrawable blackDrawable;
    NinePatch fillPatch;
    private NinePatchDrawable fillDrawable;
    float lastZoom;

    public HealthBar(SpaceObjectActor actor, ShopType type, int index) {
        this.actor = actor;
        this.locationObject = actor.getLocationObject();
        this.type = type;
        this.index = index;

        // Computed while barThickness is still 5, so index 0 sits at 0, index 1 at 6 and index 2
        // at 12 units down.
        offsetY = index * (barThickness + 1);

        // Only Ship and Shield set up patches and a maximum; for any other type the patches stay
        // null and maxHealth stays 0.
        if (type == ShopType.Ship) {
            redPatch = new NinePatch(
                Game.getRegion("red"),
                barLength + 1,
                1,
                (int) barThickness,
                0
            );
            redDrawable = new NinePatchDrawable(redPatch);

            blackPatch = new NinePatch(
                Game.getRegion("black"),
                barLength,
                0,
                (int) barThickness,
                0
            );
            blackDrawable = new NinePatchDrawable(blackPatch);

            fillPatch = new NinePatch(
                Game.getRegion("green"),
                barLength,
                0,
                (int) barThickness,
                0
            );
            fillDrawable = new NinePatchDrawable(fillPatch);
            // A hull's maximum is the sum of MaxHealth over the Ship type, while a shield's
            // maximum is read by its own index.
            maxHealth = locationObject.getSumCharacteristics(Characteristics.MaxHealth, type);
        } else if (type == ShopType.Shield) {
            redPatch = new NinePatch(
                Game.getRegion("red"),
                barLength + 1,
                1,
                (int) barThickness,
                0
            );
            redDrawable = new NinePatchDrawable(redPatch);

            blackPatch = new NinePatch(
                Game.getRegion("black"),
                barLength,
                0,
                (int) barThickness,
                0
            );
            blackDrawable = new NinePatchDrawable(blackPatch);

            fillPatch = new NinePatch(
                Game.getRegion("blue"),
                barLength,
                0,
                (int) barThickness,
                0
            );
            fillDrawable = new NinePatchDrawable(fillPatch);
            maxHealth = locationObject.getMaxShieldHealth(index);
        }

        if (actor.isPlayer) {
            healthLabel = new Label("", actor.game.skin);
            healthLabel.setWidth(50f);
            healthLabel.setHeight(10f);

            speedLabel = new Label("", actor.game.skin);
            speedLabel.setWidth(50f);
            speedLabel.setHeight(10f);

            // This is set after the patches were built with length 50, so the player's bars reach
            // their 100-unit widths only when draw resizes the patches.
            barLength = 100;
        }
        // Kept so that draw can rescale the labels by the ratio of the new zoom to the zoom of the
        // previous frame.
        lastZoom = actor.context.camera.zoom;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (type == ShopType.Ship) {
            health = locationObject.getHealth();
        } else if (type == ShopType.Shield) {
            health = locationObject.getShieldHealth(index);
        }
        float zoom = actor.context.camera.zoom;

        // The fill width is a share of barLength; for example, health 30 of maxHealth 60 with
        // barLength 100 gives 50.
        float newWidth = health / maxHealth * barLength;
        barThickness = 0;
        if (barWidth == newWidth && barThickness >= 3 && !actor.isPlayer) {
            return;
        }
        if (barWidth != newWidth) {
            barThickness = 0;
        }

        barWidth = newWidth;

        // Borders are set in world units times zoom, so the bar keeps its on-screen size as the
        // camera zooms; the red backing spans barLength plus 2 units.
        redPatch.setLeftWidth((barLength + 1) * zoom);
        redPatch.setRightWidth(zoom);
        redPatch.setTopHeight(5 * zoom);

        blackPatch.setLeftWidth(barLength * zoom);
        blackPatch.setTopHeight(5 * zoom);

        fillPatch.setLeftWidth(barWidth * zoom);
        fillPatch.setTopHeight(5 * zoom);

        // the player's bars sit under the radar, others follow their actor
        if (actor.isPlayer) {
            Radar radar = actor.context.hud;
            setX(radar.getX());
            // Each bar steps down by its stacking offset plus 15, scaled by zoom, so stacked bars
            // keep their spacing on screen.
            setY(radar.getY() - (offsetY + 15) * zoom);
            if (type == ShopType.Ship) {
                // For the player barLength is 100, so barWidth equals the health percentage; for
                // example, 30 of 60 prints "50 %".
                healthLabel.setText(Math.round(barWidth) + " %");
                // Dividing by lastZoom and then multiplying by zoom converts the size kept for the
                // last zoom to this one; for example, width 50 at zoom 1 becomes 100 at zoom 2.
                healthLabel.setWidth(healthLabel.getWidth() / lastZoom * zoom);
                healthLabel.setHeight(healthLabel.getHeight() / lastZoom * zoom);
                healthLabel.setX(radar.getX() + zoom);
                healthLabel.setY(radar.getY() - 15 * zoom);

                healthLabel.draw(batch, parentAlpha);

                speedLabel.setText(Math.round(actor.currentSpeed) + " m/s");
                speedLabel.setWidth(speedLabel.getWidth() / lastZoom * zoom);
                speedLabel.setHeight(speedLabel.getHeight() / lastZoom * zoom);
                speedLabel.setX(radar.getX() + 65 * zoom);
                speedLabel.setY(radar.getY() - 15 * zoom);

                speedLabel.draw(batch, parentAlpha);
            }
        } else {
            // Anchors the bar at the actor's horizontal centre and below its vertical centre,
            // lowered further by the stacking offset.
            setX(actor.getX() + actor.getWidth() / 2);
            setY(
                actor.getY() - actor.getHeight() / 2 - offsetY
            );
        }

        // Recorded after the labels are rescaled, so that the next frame divides by this frame's
        // zoom.
        lastZoom = zoom;

        // The layers are drawn back to front, red, then black, then the fill, each over the same
        // rectangle.
        redDrawable.draw(
            batch,
            getX(),
            getY(),
            getWidth() * getScaleX(),
            getHeight() * getScaleY()
        );

        blackDrawable.draw(
            batch,
            getX(),
            getY(),
            getWidth() * getScaleX(),
            getHeight() * getScaleY()
        );

        fillDrawable.draw(
            batch,
            getX(),
            getY(),
            getWidth() * getScaleX(),
            getHeight() * getScaleY()
        );
    }
}
