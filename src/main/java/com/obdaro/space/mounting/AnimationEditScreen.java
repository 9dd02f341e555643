/*
 * Form for adding or changing one entry in an object's animation map for one animation type, where
 * each key is a texture name and each value an integer count. The constructor fills a select box
 * with every texture name plus an empty choice, and a text field with the current count. It then
 * wires Save to SaveAnimationListener, which gets the map read from object.h_animation_type, and
 * wires Back; both buttons lead to AnimationListScreen.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.ui.BaseScreen;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public class AnimationEditScreen extends BaseScreen {
    public AnimationEditScreen(final Game game, final LocationObject object, final AnimationType type, String image) {
        super(game);

        //init with defaults
        LinkedHashMap<String, Integer> animations = object.h_animation_type.get(type);
        // With no image given, the form starts at the empty choice and a count of 0.
        int value = 0;
        if (image != null) {
            value = animations.get(image);
        } else {
            image = "";
        }

        FillViewport viewport = new FillViewport(800f, 480f);
        stage = new Stage(viewport, batch);

        Table table = new Table(game.skin);
        table.left().top().setFillParent(true);
        final SelectBox imageSelect = new SelectBox(game.skin);
        Hashtable<String, TextureRegion> textures = Game.textures;
        int i = 1;
        // One slot more than there are textures, so that index 0 can hold the empty choice.
        String[] images = new String[textures.size() + 1];
        images[0] = "";
        for (String texture : textures.keySet()) {
            images[i] = texture;
            i++;
        }
        // Hashtable keys come back in no fixed order, so the list is sorted. The empty string
        // sorts first because it compares below any other string: textures "ship" and "rock" give
        // "", "rock", "ship".
        Arrays.sort(images);
        imageSelect.setItems(images);
        // For a new entry this selects the empty choice that was placed in the list above.
        imageSelect.setSelected(image);

        table.add(game.strings.getString("Image")).fill();
        table.add(imageSelect).fill();

        table.row();
        table.add(game.strings.getString("Col")).fill();
        final TextField countField = new TextField("" + value, game.skin);

        table.add(countField).fill();
        table.row();


        TextButton saveImageButton = new TextButton(game.strings.getString("Save"), game.skin);

        // Save receives the map reference read at the top of the constructor, along with the two
        // widgets it reads at click time.
        saveImageButton.addListener(new SaveAnimationListener(this,animations,imageSelect,countField,game,object,type));
        TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
        backButton.addListener(new BackToAnimationListener(this,game,object,type));
        table.add(saveImageButton).fill().colspan(2);
        table.row();
        table.add(backButton).fill().colspan(2);

        stage.addActor(table);
    }


    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

}
