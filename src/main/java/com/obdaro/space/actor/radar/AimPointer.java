/*
 * Shows an icon at the edge of the camera view, pointing toward a location object. The icon
 * depends on the object's type and race, or marks an object that has tasks. Each frame the icon
 * moves to the viewport point nearest the target and is drawn scaled by zoom, but only while the
 * target is far enough outside the view.
 */
package com.obdaro.space.actor.radar;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.ui.BaseScreen;

public class AimPointer extends Actor {

    BaseScreen screen;
    OrthographicCamera camera;
    LocationObjectExample object;
    TextureRegion icon;

    public AimPointer(BaseScreen screen, LocationObjectExample object){
        this.screen = screen;
        this.camera = screen.camera;
        this.object = object;

        // Checks run in order: human station, alien station, stargate, then any object with a
        // task.
        if(object.getType() == LocationObjectType.Station
                && object.getRace() == Race.Human){

            icon = Game.getRegion("human_station_aimer");

        }else if(object.getType() == LocationObjectType.Station
                && object.getRace() == Race.Alien){

            icon = Game.getRegion("alien_station_aimer");

        }else if(object.getType() == LocationObjectType.Stargate){

            icon = Game.getRegion("stargate_aimer");

        }else if(object.v_component_task.size() > 0){

            icon = Game.getRegion("pointer");
        }

        setWidth(icon.getRegionWidth());
        setHeight(icon.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        Vector2 target = new Vector2(object.getX(),object.getY());

        // The inset passed is a quarter of width plus height, which is half the mean side: a 32x32
        // icon gives 16.
        Vector2 edgePoint = SpaceUtils.nearestViewportEdgePoint(target, camera,
                (getHeight() + getWidth())/4);

        float distance = SpaceUtils.vectorDistance(target, edgePoint);

        setX(edgePoint.x);
        setY(edgePoint.y);

        // The icon stays hidden until the target is more than 200 zoomed units from the edge
        // point, so nearby targets get no pointer.
        if(distance > 200 * camera.zoom) {

            // The edge point is the icon's centre; the offsets and the origin are halved, zoomed
            // sizes so the icon is centred there.
            batch.draw(icon, getX() - getWidth() * camera.zoom / 2, getY() - getHeight() * camera.zoom / 2,
                    getWidth() * camera.zoom / 2, getHeight() * camera.zoom / 2, getWidth() * camera.zoom,
                    getHeight() * camera.zoom, 1, 1, 0);
        }
    }
}
