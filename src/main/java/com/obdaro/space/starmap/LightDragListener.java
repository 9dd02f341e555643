/*
 * Handles touches and drags on one star actor in the star map editor. On touch down it checks the
 * screen's toggle buttons in turn (delete, delete join, edit location, join) and runs the action
 * of each one that is checked. Returning true from touchDown lets scene2d deliver that pointer's
 * later drag events here. Each drag moves the actor by the pointer offset, copies the actor's
 * centre into the light, recomputes the light's category from its distance to the origin, and
 * rewrites the label.
 */
package com.obdaro.space.starmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.menu.locations.LocationMapScreen;

class LightDragListener extends InputListener {
    final StarActor dragTarget;
    private final StarMapScreen screen;
    private final LocationLight light;
    private final Game game;

    LightDragListener(StarActor dragTarget, StarMapScreen screen, LocationLight light, Game game) {
        this.dragTarget = dragTarget;
        this.screen = screen;
        this.light = light;
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.screen.deleteButton.isChecked()) {
            this.screen.removeStar(dragTarget);
        }

        // Strips this light's name from the join list of every light in the world, then calls
        // delJoin on the light itself.
        if (this.screen.deleteJoinButton.isChecked()) {
            for (LocationLight l : game.worldObject.h_location_light.values()) {
                l.getJoin().remove(light.getName());
            }
            light.delJoin();
        }

        // Marks the light as worked and makes it the current location. It also saves the camera,
        // then opens the location map.
        if (this.screen.editLocationButton.isChecked()) {
            light.worked = 1;
            game.currentLocation = light;
            game.saveCamera(dragTarget.owner.camera.position.x, dragTarget.owner.camera.position.y, dragTarget.owner.camera.zoom);
            game.setScreen(new LocationMapScreen(game));
        }
        // The buttons are tested independently, so if several are checked, all their actions run
        // on the same touch.
        if (this.screen.joinButton.isChecked()) {
            screen.joinStars(dragTarget);
        }

        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (dragTarget.visible) {
            float catetA = x - dragTarget.touchX;
            float catetO = y - dragTarget.touchY;
            float distance = (float) Math.sqrt((Math.pow(catetA, 2)) + (Math.pow(catetO, 2)));

            //Normalize Vector
            Vector2 a = new Vector2(dragTarget.touchX, dragTarget.touchY);
            Vector2 b = new Vector2(x, y);
            // b times distance below gives back the raw offset (x - touchX, y - touchY). With a
            // zero offset, libGDX nor leaves the vector at zero, so nothing moves.
            b.sub(a);
            b.nor(); //Normalisiere Richtungsvektor

            dragTarget.setX(dragTarget.getX() + b.x * distance - dragTarget.getWidth() / 2);
            dragTarget.setY(dragTarget.getY() + b.y * distance - dragTarget.getHeight() / 2);
            // The light keeps the actor's centre, not its corner.
            light.setX(dragTarget.getX() + dragTarget.getWidth() / 2);
            light.setY(dragTarget.getY() + dragTarget.getHeight() / 2);

            // category drops by one for every 100 units of distance from the origin
            float distanceFromOrigin = SpaceUtils.vectorDistance(new Vector2(0,0), new Vector2(light.getX(),light.getY()));
            // The int cast comes before the division. For example, at a distance of 350 the factor
            // is 3 and the category is 7, and past 1100 units the category goes below zero.
            int factor = (int)distanceFromOrigin/100;

            light.category = 10-factor;

            // The label reads as the translated name, then the object count in parentheses, then
            // the category in angle brackets, such as "Name (3) <7>".
            dragTarget.nameLabel.setText(game.strings.getString(dragTarget.getName()) + " ("+light.getCountObject()+") <"+light.category+">");
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
