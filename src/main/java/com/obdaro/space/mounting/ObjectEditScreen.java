/*
 * Builds the form that edits one location object, or a new one when none is given, inside a scroll
 * pane on an 800x480 fill viewport. Plain fields and select boxes are read only when Save is
 * clicked. The sound and mounting sections are nested tables whose rows are added and deleted by
 * listeners. Sound rows share the h_sound map, from select box to percent field, with those
 * listeners and the save listener. Mounting rows change the object's mounting map directly as they
 * are added, edited or deleted.
 */
package com.obdaro.space.mounting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.type.AnimationType;
import com.obdaro.space.object_data.type.LocationObjectType;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.SoundType;
import com.obdaro.space.ui.BaseScreen;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class ObjectEditScreen extends BaseScreen {

    /**
     * Package-visible so the calc and save listeners can read the chosen image.
     */
    final SelectBox<String> imageBox;

    public ObjectEditScreen(Game game, LocationObject object) {
        super(game);


        // Maps each sound row's select box to its percent field; it is the only place the save
        // listener reads sound values from.
        LinkedHashMap<SelectBox<SoundType>, TextField> h_sound = new LinkedHashMap<SelectBox<SoundType>, TextField>();

        LocationObject d_object = object;
        // A null argument means a new object; the argument itself is still passed to the save
        // listener, which uses it to tell the two cases apart.
        if (d_object == null) {
            d_object = new LocationObject();
        }


        // Create a FillViewport with a virtual size of 800x480.
        FillViewport viewport = new FillViewport(800, 480);
        stage = new Stage(viewport, batch);


        final Table table = new Table(game.skin);
        table.left().top();

        final TextField nameField = new TextField(d_object.getName(), game.skin);
        table.add(game.strings.getString("Name")).fill();
        table.add(nameField).fill();
        // An empty cell pads the first row to three columns.
        table.add().fill();
        table.row();

        imageBox = new SelectBox<String>(game.skin);
        // One slot more than there are textures, for the blank choice at index 0; after sorting
        // the blank comes first, since the empty string orders before any other.
        String[] values = new String[Game.textures.size() + 1];
        values[0] = "";
        int i = 0;
        for (String key : Game.textures.keySet()) {
            i++;
            values[i] = (key);
        }
        Arrays.sort(values);
        imageBox.setItems(values);
        imageBox.setSelected(d_object.getImage());
        table.add(game.strings.getString("Image")).fill();
        table.add(imageBox).fill();
        table.row();

        final TextField bodyNameField = new TextField(d_object.getBodyName(), game.skin);
        table.add(game.strings.getString("Body name")).fill();
        table.add(bodyNameField).fill();
        table.row();

        final SelectBox<Race> raceBox = new SelectBox<Race>(game.skin);
        raceBox.setItems(Race.values());
        raceBox.setSelected(d_object.getRace());
        table.add(game.strings.getString("Race")).fill();
        table.add(raceBox).fill();
        table.row();

        final TextField behaviorField = new TextField(d_object.getBehavior(), game.skin);
        table.add(game.strings.getString("Behavior")).fill();
        table.add(behaviorField).fill();
        table.row();

        final TextField behaviorActionField = new TextField(d_object.getBehaviorAction(), game.skin);
        table.add(game.strings.getString("Behavior action")).fill();
        table.add(behaviorActionField).fill();
        table.row();

        final SelectBox<LocationObjectType> typeBox = new SelectBox<LocationObjectType>(game.skin);
        typeBox.setItems(LocationObjectType.values());
        typeBox.setSelected(d_object.getType());
        table.add(game.strings.getString("Type")).fill();
        table.add(typeBox).fill();
        table.row();

        final SelectBox<String> bodyTypeBox = new SelectBox<String>(game.skin);
        // No blank choice here: the array holds exactly the body type names, sorted
        // alphabetically.
        values = new String[BodyDef.BodyType.values().length];
        for (i = 0; i < BodyDef.BodyType.values().length; i++) {
            values[i] = (BodyDef.BodyType.values()[i].name());
        }
        Arrays.sort(values);
        bodyTypeBox.setItems(values);
        bodyTypeBox.setSelected(d_object.getBodyType());
        table.add(game.strings.getString("Body type")).fill();
        table.add(bodyTypeBox).fill();
        table.row();

        final Table soundTable = new Table(game.skin);
        soundTable.top().left();
        // The sound rows go into their own three-column table spanning two columns of the form.
        table.add(soundTable).fill().colspan(2);
        table.row();

        // One row per stored sound, in the map's order, built like the rows AddSoundListener
        // appends: box, percent field, Delete button.
        for (SoundType soundType : d_object.h_sound.keySet()) {
            // The row's position when it was created. The delete listener finds its cells from the
            // row's sound box.
            final int row = soundTable.getRows();
            String soundPercent = d_object.h_sound.get(soundType);
            final SelectBox<SoundType> soundBox = new SelectBox<SoundType>(game.skin);
            soundBox.setItems(SoundType.values());
            soundBox.setSelected(soundType);
            // If the stored value is null, the concatenation shows the text "null" in the field.
            final TextField soundPercentField = new TextField(soundPercent + "", game.skin);
            soundTable.add(soundBox).fill();
            soundTable.add(soundPercentField).fill();
            TextButton deleteSoundBtn = new TextButton(game.strings.getString("Delete"), game.skin);
            // Loaded rows use DeleteSoundRowListener, added rows DeleteNewSoundRowListener; both
            // move the three cells to the end and drop the h_sound entry.
            deleteSoundBtn.addListener(new DeleteSoundRowListener(this, soundTable, row,
                    h_sound, soundBox));
            soundTable.add(deleteSoundBtn).fill();
            soundTable.row();
            h_sound.put(soundBox, soundPercentField);
        }

        final TextButton addSoundBtn = new TextButton(game.strings.getString("Add sound"), game.skin);
        addSoundBtn.addListener(new AddSoundListener(this, soundTable, game, h_sound));
        table.add(addSoundBtn).fill().colspan(2);
        table.row();

        final SelectBox<AnimationType> animationSelect = new SelectBox<AnimationType>(game.skin);
        animationSelect.setItems(AnimationType.values());
        table.add(animationSelect).fill();
        final TextButton animationBtn = new TextButton(game.strings.getString("Animation"), game.skin);
        animationBtn.addListener(new AnimationListener(this, game, d_object, animationSelect));
        table.add(animationBtn).fill();
        table.row();

        final Table mountingTable = new Table(game.skin);
        mountingTable.top().left();
        // Mounting rows are four cells wide; the delete listeners rely on that width and on the
        // delete button being the fourth cell.
        table.add(mountingTable).fill().colspan(2);
        table.row();
        // Each stored entry gets a row whose number field and shop box show its Num and Type
        // values.
        for (String mountingKey : d_object.h_mounting_points_num.keySet()) {
            LinkedHashMap<MountingProperty, String> h_mounting_properties = d_object.h_mounting_points_num.get(mountingKey);
            final int row = mountingTable.getRows();
            String num = d_object.h_mounting_points_num.get(mountingKey).get(MountingProperty.Num);
            // A missing Num shows as the text "null", as with the sounds.
            TextField f_num = new TextField(num + "", game.skin);
            mountingTable.add(f_num).fill();
            final SelectBox<String> shopBox = new SelectBox<String>(game.skin);
            values = new String[ShopType.values().length + 1];
            values[0] = "";
            i = 0;
            for (ShopType shopType : ShopType.values()) {
                i++;
                values[i] = (shopType.name());
            }
            Arrays.sort(values);
            shopBox.setItems(values);
            // Its Type is selected from the same blank-first list AddMountingListener uses.
            shopBox.setSelected(h_mounting_properties.get(MountingProperty.Type));
            mountingTable.add(shopBox).fill();
            TextButton editMountingBtn = new TextButton(game.strings.getString("Edit"), game.skin);
            // Loaded rows use EditMountingListener, which updates Type only; rows added later use
            // SaveMountingListener, which also rebuilds Num from the number field.
            editMountingBtn.addListener(new EditMountingListener(this, h_mounting_properties,
                    shopBox, game, d_object));
            mountingTable.add(editMountingBtn).fill();
            TextButton deleteMountingBtn = new TextButton(game.strings.getString("Delete"), game.skin);
            // The delete listener removes the entry under this key from the object's mounting map.
            deleteMountingBtn.addListener(new DeleteMountingListener(this, mountingTable, row, d_object, mountingKey));
            mountingTable.add(deleteMountingBtn).fill();
            mountingTable.row();

        }

        final TextButton addMountingBtn = new TextButton(game.strings.getString("Add mounting points"), game.skin);
        addMountingBtn.addListener(new AddMountingListener(this,
                d_object, mountingTable, game));
        table.add(addMountingBtn).fill().colspan(2);
        table.row();

        TextButton shopBtn = new TextButton(game.strings.getString("Shop"), game.skin);
        // The Shop button is created here but placed after the calc button, below.
        shopBtn.addListener(new ShopListener(this,
                game, d_object));
        TextButton calcBtn = new TextButton(game.strings.getString("Calc mounting points"), game.skin);
        calcBtn.addListener(new CalcMountingListener(this, game));
        table.add(calcBtn).fill().colspan(2);
        table.row();

        TextButton saveBtn = new TextButton(game.strings.getString("Save"), game.skin);
        // Both d_object and the original argument are passed; the latter is null exactly when a
        // new object is being created.
        saveBtn.addListener(new SaveObjectListener(this,
                game, d_object, nameField, typeBox, bodyNameField, bodyTypeBox,  behaviorField, behaviorActionField, raceBox, h_sound, object));
        TextButton backBtn = new TextButton(game.strings.getString("back"), game.skin);
        backBtn.addListener(new ObjectEditBackListener(this, game));
        table.add(shopBtn).fill().colspan(2);
        table.row();
        table.add(saveBtn).fill().colspan(2);
        table.row();
        table.add(backBtn).fill().colspan(2);
        table.row();

        ScrollPane scrollPane = new ScrollPane(table, game.skin);
        scrollPane.setFillParent(true);// Make the scroll pane fill the entire stage.
        stage.addActor(scrollPane);

    }


    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        // Clears the color buffer, then advances the stage's actions by delta before drawing, so
        // each frame shows the updated state.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        // The back key is caught instead of passed to the system, and the stage becomes the input
        // processor each time the screen is shown, so its widgets get input again after another
        // screen had it.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }
}
