/*
 * When an object on a location map is touched, resets the shared font scale to 1 and returns to
 * the screen that opened the map. With a task edit screen, it adds that screen's name text to the
 * object's v_component_task. Otherwise, it copies the object's target into the location screen's
 * example object and target field.
 */
package com.obdaro.space.ui.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObjectExample;

class MapObjectClickListener extends InputListener {
    final MapObjectActor actor;
    private final Game game;
    private final LocationObjectExample example;

    MapObjectClickListener(MapObjectActor mapObjectActor, Game game, LocationObjectExample example) {
        this.actor = mapObjectActor;
        this.game = game;
        this.example = example;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // MapScreen.updateLayout scales the skin's shared default font with zoom, so the scale is
        // undone before leaving the map.
        SpaceUtils.setFontScale(game, 1, 1);
        if (game.taskEditScreen != null) {
            example.v_component_task.add(game.taskEditScreen.getNameText());
            game.setScreen(game.taskEditScreen);
        } else if(game.locationScreen!=null){
            game.locationScreen.exampleObject.target = example.target;
            game.locationScreen.targetField.setText(example.target);
            game.setScreen(game.locationScreen);
        }
        return true;
    }
}
