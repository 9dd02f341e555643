/*
 * Draws a minimap in the upper-right part of the camera view, with the current location's name
 * above it. Objects registered through addObject get a blip whose colour comes from their type or
 * race and whose icon comes from their size class. In draw, each blip is placed by its offset from
 * the player, scaled into the radar square. Touching the radar opens the star map through
 * RadarTouchListener.
 */
package com.obdaro.space.actor.radar;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.obdaro.space.Game;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.ui.LevelScreen;

import java.util.HashMap;
import java.util.Map;

public class Radar extends Actor {

    /**
     * Maps each tracked actor to its blip icon; removeObject drops an entry, and draw iterates the
     * keys each frame.
     */
    Map<SpaceObjectActor, TextureRegion> blips = new HashMap<SpaceObjectActor, TextureRegion>();
    LevelScreen screen;

    OrthographicCamera camera;

    /**
     * The zoom used on the previous draw, which the label's size scaling needs.
     */
    float lastZoom;

    Label label;
    Game game;

    TextureRegion radarBackground;

    /**
     * Icon sets come in five colours by four sizes, matching size classes 2, 4, 6 and 8.
     */
    TextureRegion aimBlue2;
    TextureRegion aimBlue4;
    TextureRegion aimBlue6;
    TextureRegion aimBlue8;

    TextureRegion aimGray2;
    TextureRegion aimGray4;
    TextureRegion aimGray6;
    TextureRegion aimGray8;

    TextureRegion aimGreen2;
    TextureRegion aimGreen4;
    TextureRegion aimGreen6;
    TextureRegion aimGreen8;

    TextureRegion aimRad2;
    TextureRegion aimRad4;
    TextureRegion aimRad6;
    TextureRegion aimRad8;

    TextureRegion aimYellow2;
    TextureRegion aimYellow4;
    TextureRegion aimYellow6;
    TextureRegion aimYellow8;

    public Radar(LevelScreen screen, OrthographicCamera camera){
        this.screen = screen;
        this.game = screen.game;
        this.camera = camera;

        radarBackground = Game.getRegion("radar");

        aimBlue2 = Game.getRegion("aim_blue_2_");
        aimBlue4 = Game.getRegion("aim_blue_4_");
        aimBlue6 = Game.getRegion("aim_blue_6_");
        aimBlue8 = Game.getRegion("aim_blue_8_");

        aimGray2 = Game.getRegion("aim_gray_2_");
        aimGray4 = Game.getRegion("aim_gray_4_");
        aimGray6 = Game.getRegion("aim_gray_6_");
        aimGray8 = Game.getRegion("aim_gray_8_");

        aimGreen2 = Game.getRegion("aim_green_2_");
        aimGreen4 = Game.getRegion("aim_green_4_");
        aimGreen6 = Game.getRegion("aim_green_6_");
        aimGreen8 = Game.getRegion("aim_green_8_");

        aimRad2 = Game.getRegion("aim_rad_2_");
        aimRad4 = Game.getRegion("aim_rad_4_");
        aimRad6 = Game.getRegion("aim_rad_6_");
        aimRad8 = Game.getRegion("aim_rad_8_");

        aimYellow2 = Game.getRegion("aim_yellow_2_");
        aimYellow4 = Game.getRegion("aim_yellow_4_");
        aimYellow6 = Game.getRegion("aim_yellow_6_");
        aimYellow8 = Game.getRegion("aim_yellow_8_");

        // Placeholder bounds: draw recomputes position and size from the camera every frame.
        setX(685);
        setY(350);

        setWidth(radarBackground.getRegionHeight());
        setHeight(radarBackground.getRegionHeight());

        initLabel();

        addListener(new RadarTouchListener(this, screen));

        // Seeded with the current zoom so the first label rescale in draw is by a factor of 1.
        lastZoom = camera.zoom;
    }

    public void initLabel(){
        // The label text is the localized string keyed by the current location's name.
        label = new Label(screen.game.strings.getString(game.currentLocation.getName()), screen.game.skin);
        label.setWidth(100);
        label.setHeight(10);
        label.setAlignment(Align.center);
    }

    /**
     * Type is checked before race, so asteroids and stargates stay gray and green whatever their
     * race. Turrets get no blip, and neither does any size class other than 2, 4, 6 or 8. Adding
     * an actor again replaces its icon.
     */
    public void addObject(SpaceObjectActor object){

        if(object.getObjectType() == LocationObjectType.Turret){

        }else if(object.getObjectType() == LocationObjectType.Asteroid){

            switch (object.sizeClass){
                case 2:
                    blips.put(object, aimGray2);
                    break;
                case 4:
                    blips.put(object, aimGray4);
                    break;
                case 6:
                    blips.put(object, aimGray6);
                    break;
                case 8:
                    blips.put(object, aimGray8);
                    break;
            }
        }else if(object.getObjectType() == LocationObjectType.Stargate){

            switch (object.sizeClass){
                case 2:
                    blips.put(object, aimGreen2);
                    break;
                case 4:
                    blips.put(object, aimGreen4);
                    break;
                case 6:
                    blips.put(object, aimGreen6);
                    break;
                case 8:
                    blips.put(object, aimGreen8);
                    break;
            }

        }else if(object.getRace() == Race.Alien){

            switch (object.sizeClass){
                case 2:
                    blips.put(object, aimRad2);
                    break;
                case 4:
                    blips.put(object, aimRad4);
                    break;
                case 6:
                    blips.put(object, aimRad6);
                    break;
                case 8:
                    blips.put(object, aimRad8);
                    break;
            }
        }else if(object.getRace() == Race.Human){

            switch (object.sizeClass){
                case 2:
                    blips.put(object, aimBlue2);
                    break;
                case 4:
                    blips.put(object, aimBlue4);
                    break;
                case 6:
                    blips.put(object, aimBlue6);
                    break;
                case 8:
                    blips.put(object, aimBlue8);
                    break;
            }

        }else if(object.getRace() == Race.Pirate){

            switch (object.sizeClass){
                case 2:
                    blips.put(object, aimYellow2);
                    break;
                case 4:
                    blips.put(object, aimYellow4);
                    break;
                case 6:
                    blips.put(object, aimYellow6);
                    break;
                case 8:
                    blips.put(object, aimYellow8);
                    break;
            }
        }
    }

    public void removeObject(SpaceObjectActor object){
        blips.remove(object);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        float zoom = camera.zoom;

        // A 100x100 square at offset (285, 110) from the camera centre. With the 800x480 view's
        // half-extents of 400 and 240, this puts the radar 15 units in from the right edge and 30
        // from the top at any zoom.
        setWidth(100 * camera.zoom);
        setHeight(100 * camera.zoom);
        setX(camera.position.x + 285 * camera.zoom);
        setY(camera.position.y + 110 * camera.zoom);

        // Scales the label by zoom / lastZoom. A 100 px width going from zoom 1 to 2 becomes 200.
        label.setWidth(label.getWidth() / lastZoom * zoom);
        label.setHeight(label.getHeight() / lastZoom * zoom);
        label.setX(getX());
        label.setY(getY() + getHeight());
        // The label is drawn directly in this draw, sitting just above the radar square.
        label.draw(batch, parentAlpha);

        // Updated only after the label is scaled, so the next frame divides by the zoom the label
        // was last scaled for.
        lastZoom = zoom;

        batch.draw(radarBackground, getX(), getY(), getWidth()/2, getHeight() / 2, getWidth(), getHeight(), 1, 1, 0);

        // HashMap iteration order is unspecified, so overlapping blips may draw in any order.
        for(SpaceObjectActor object : blips.keySet()){

            TextureRegion blip = blips.get(object);

            // Offsets are in the same units as actor positions, measured from the player ship,
            // which is drawn at the radar centre.
            float offsetX = object.getX() - screen.playerObject.getX();
            float offsetY = object.getY() - screen.playerObject.getY();

            // A 1920-unit offset maps to 50, the radar's half-width, and the +50 moves it to the
            // centre: an offset of 960 at zoom 1 lands 75 from the radar's left edge. The blip's
            // lower-left corner sits on that point.
            batch.draw(blip,
                    getX() + offsetX * 50 * camera.zoom / 1920 + 50 * camera.zoom,
                    getY() + offsetY * 50 * camera.zoom / 1920 + 50 * camera.zoom,
                    blip.getRegionWidth()/2,
                    blip.getRegionHeight()/2,
                    blip.getRegionWidth()*camera.zoom, blip.getRegionHeight()*camera.zoom,
                    1,1,0);

        }
    }
}
