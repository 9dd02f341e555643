/*
 * Builds the settings screen as one full-screen table with three stacked parts: a title row, a
 * scrolling content table for sound and gameplay options, and a bottom bar with a back button.
 * Each slider and checkbox is first loaded from game.preferences and only then given its listener,
 * which writes every later change back and flushes it. The plus and minus buttons only move their
 * slider, and the slider's own change listener does the saving. The touchpad and knob size
 * listeners rebuild the preview inside touchpadHolder, and lastScreen picks where the back button
 * goes.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;

/**
 * The settings screen
 */
public class SettingsScreen extends BaseScreen {

    Game game;
    /**
     * These three tables are the rows of menuTable, from top to bottom: title, scrollable content,
     * back bar.
     */
    Table titleTable;
    Table contentTable;
    Table bottomTable;
    // Containers
    Container<Actor> touchpadHolder = null;
    // Buttons 
    Button backButton;

    public SettingsScreen(Game game, int lastScreen) {
        super(game);

        this.game = game;
        // The layout is built for a virtual 800 by 480 area; FillViewport scales it to cover the
        // whole screen while keeping its aspect ratio, so edges may be cropped.
        FillViewport stageView = new FillViewport(800.0F, 480.0F);
        stage = new Stage(stageView, batch);

        Table menuTable = new Table(game.skin);
        menuTable.setFillParent(true);
        menuTable.top().left();

        titleTable = new Table(game.skin);
        titleTable.top().left();
        Label l = new Label(game.strings.getString("Setting"), game.skin);
        SpaceUtils.addBackedRow(titleTable, l, Color.BLUE, 1);
        menuTable.add(titleTable).fillX().expandX();
        menuTable.row();

        contentTable = new Table(game.skin);
        contentTable.debug();
        contentTable.top().left();

        // ////////////////////////////////////////
        // Section: Sound
        // ////////////////////////////////////////
        l = new Label(game.strings.getString("Sound"), game.skin);
        SpaceUtils.addBackedRow(contentTable, l, Color.BLUE, 4);

        Table musicTable = new Table(game.skin);
        musicTable.top().left();

        final Image musicImage = new Image(Game.getRegion("music"));
        final Slider sliderMusic = new Slider(0, 100, 1, false, game.skin);
        // The value is set before the listener is added, so loading the stored volume does not
        // write it straight back to preferences.
        sliderMusic.setValue(game.preferences.getFloat("music_volume"));
        sliderMusic.addListener(new MusicVolumeChangeListener(game, sliderMusic, musicImage));
        sliderMusic.setFillParent(true);
        // The listener was not attached when the value was set, so the icon must be chosen here by
        // hand, using the same rule as MusicVolumeChangeListener.
        if (sliderMusic.getValue() == 0) {
            musicImage.setDrawable(Game.getDrawable("no_music"));
        } else {
            musicImage.setDrawable(Game.getDrawable("music"));
        }

        TextButton musicPreviousButton = new TextButton("", game.skin);
        // Removing the button's empty label leaves room for the icon alone.
        musicPreviousButton.clearChildren();
        musicPreviousButton.add(new Image(Game.getRegion("minus")));
        musicPreviousButton.addListener(new MusicVolumeDownListener(sliderMusic));

        TextButton musicNextButton = new TextButton("", game.skin);
        musicNextButton.clearChildren();
        musicNextButton.add(new Image(Game.getRegion("plus")));
        musicNextButton.addListener(new MusicVolumeUpListener(sliderMusic));

        SpaceUtils.addSizedCell(musicTable, musicImage, 1);
        SpaceUtils.addSizedCell(musicTable, musicPreviousButton, 3);
        SpaceUtils.addSizedCell(musicTable, sliderMusic, 4).fill();
        SpaceUtils.addSizedCell(musicTable, musicNextButton, 3);
        musicTable.row();

        final Image soundImage = new Image(Game.getRegion("sound"));
        final Slider sliderSound = new Slider(0, 100, 1, false, game.skin);
        sliderSound.setValue(game.preferences.getFloat("sound_volume"));
        sliderSound.addListener(new SoundVolumeChangeListener(game, sliderSound, soundImage));
        sliderSound.setFillParent(true);
        if (sliderSound.getValue() == 0) {
            soundImage.setDrawable(Game.getDrawable("no_sound"));
        } else {
            soundImage.setDrawable(Game.getDrawable("sound"));
        }

        TextButton soundPreviousButton = new TextButton("", game.skin);
        soundPreviousButton.clearChildren();
        soundPreviousButton.add(new Image(Game.getRegion("minus")));
        soundPreviousButton.addListener(new SoundVolumeDownListener(sliderSound));

        TextButton soundNextButton = new TextButton("", game.skin);
        soundNextButton.clearChildren();
        soundNextButton.add(new Image(Game.getRegion("plus")));
        soundNextButton.addListener(new SoundVolumeUpListener(sliderSound));

        // The sound row goes into musicTable as well, so both volume rows share the same column
        // widths.
        SpaceUtils.addSizedCell(musicTable, soundImage, 1);
        SpaceUtils.addSizedCell(musicTable, soundPreviousButton, 3);
        SpaceUtils.addSizedCell(musicTable, sliderSound, 4).fill();
        SpaceUtils.addSizedCell(musicTable, soundNextButton, 3);
        musicTable.row();

        // The volume block spans four columns so it lines up with the section headers in
        // contentTable.
        contentTable.add(musicTable).colspan(4).expandX().fillX().left();
        contentTable.row();

        // ////////////////////////////////////////
        // Section: Gameplay
        // ////////////////////////////////////////
        l = new Label(game.strings.getString("Gameplay"), game.skin);
        SpaceUtils.addBackedRow(contentTable, l, Color.BLUE, 4);

        // Vibration
        CheckBox vibrationCheck = new CheckBox(game.strings.getString("Enable vibration"), game.skin);
        // Checked state is restored before the listener is attached, which keeps the restore from
        // triggering a preferences write.
        vibrationCheck.setChecked(game.preferences.getBoolean("enable_vibration"));
        vibrationCheck.addListener(new VibrationCheckListener(vibrationCheck, game));
        SpaceUtils.addCell(contentTable, vibrationCheck, 2, 4);
        contentTable.row();

        // Joystick
        CheckBox joyStickCheck = new CheckBox(game.strings.getString("Enable joystick"), game.skin);
        joyStickCheck.setChecked(game.preferences.getBoolean("enable_joystick"));
        joyStickCheck.addListener(new JoystickCheckListener(joyStickCheck, game));
        SpaceUtils.addCell(contentTable, joyStickCheck, 2, 4);
        contentTable.row();

        // Touchpad Sizes
        Table joyStickTable = new Table(game.skin);

        // Create the touchpad right now
        int touchpadSize = game.preferences.getInteger("touchpad_size");
        int knobSize = game.preferences.getInteger("knob_size");
        // The preview is shrunk by 2.5 so it fits beside the sliders; for example a stored
        // touchpad size of 150 and knob size of 50 give 60 and 20.
        Touchpad touchpad = game.createTouchpad(Math.round((float) ((touchpadSize) / 2.5)), Math.round((float) ((knobSize) / 2.5)), true);
        // Both size listeners replace this container's actor, so it must exist before either
        // slider can fire a change.
        touchpadHolder = new Container<Actor>();
        touchpadHolder.setActor(touchpad);
        touchpadHolder.center();
        touchpadHolder.background(SpaceUtils.solidColorDrawable(Color.GRAY));
        joyStickTable.add(touchpadHolder).expand().fill();

        Table joyStickTable2 = new Table(game.skin);
        joyStickTable2.top().left();

        // Touchpad Size
        final Slider touchpadSlider = new Slider(50, 250, 1, false, game.skin);
        // This value is set before TouchpadSizeChangeListener is attached, so building the screen
        // does not rebuild the preview or rewrite the preference.
        touchpadSlider.setValue(touchpadSize);
        touchpadSlider.addListener(new TouchpadSizeChangeListener(this, game, touchpadSlider));

        Button touchpadPrevButton = new TextButton("", game.skin);
        touchpadPrevButton.clearChildren();
        touchpadPrevButton.add(new Image(Game.getRegion("minus")));
        touchpadPrevButton.addListener(new TouchpadSizeDecreaseListener(touchpadSlider));

        Button touchpadNextButton = new TextButton("", game.skin);
        touchpadNextButton.clearChildren();
        touchpadNextButton.add(new Image(Game.getRegion("plus")));
        touchpadNextButton.addListener(new TouchpadSizeIncreaseListener(touchpadSlider));

        SpaceUtils.addSizedCell(joyStickTable2, touchpadPrevButton, 3);
        SpaceUtils.addSizedCell(joyStickTable2, touchpadSlider, 4).fill();
        SpaceUtils.addSizedCell(joyStickTable2, touchpadNextButton, 3);

        joyStickTable2.row();

        // Knob Size
        final Slider knobSlider = new Slider(25, 125, 1, false, game.skin);
        knobSlider.setValue(knobSize);
        knobSlider.addListener(new KnobSizeChangeListener(this, game, knobSlider));

        Button knobPrevButton = new TextButton("", game.skin);
        knobPrevButton.clearChildren();
        knobPrevButton.add(new Image(Game.getRegion("minus")));
        knobPrevButton.addListener(new KnobSizeDecreaseListener(knobSlider));

        Button knobNextButton = new TextButton("", game.skin);
        knobNextButton.clearChildren();
        knobNextButton.add(new Image(Game.getRegion("plus")));
        knobNextButton.addListener(new KnobSizeIncreaseListener(knobSlider));

        SpaceUtils.addSizedCell(joyStickTable2, knobPrevButton, 3);
        SpaceUtils.addSizedCell(joyStickTable2, knobSlider, 4).fill();
        SpaceUtils.addSizedCell(joyStickTable2, knobNextButton, 3);

        // The preview sits to the left of the two slider rows, and it stretches to their combined
        // height.
        contentTable.add(joyStickTable).fill();
        contentTable.add(joyStickTable2).expandX().fillX().left();

        // Add the whole content table to a scroll pane for scrolling
        ScrollPane contentScrollPane = new ScrollPane(contentTable, game.skin);
        menuTable.add(contentScrollPane).fill().expand();
        menuTable.row();

        // Bottom bar with the back button
        bottomTable = new Table(game.skin);
        bottomTable.bottom().left();

        backButton = new TextButton(game.strings.getString("back"), game.skin);
        backButton.clearChildren();
        backButton.add(new Image(Game.getRegion("retrieve")));
        // lastScreen 0 returns to the main menu, 1 to the pause screen and 2 to the game menu;
        // with any other value the button does nothing.
        backButton.addListener(new NavigationListener(lastScreen, game));

        SpaceUtils.addSizedCell(bottomTable, backButton, 3).fill();
        // This empty label takes up a second cell, which keeps the back button at a fixed share of
        // the bar instead of stretching across it.
        Label empty = new Label("", game.skin);
        SpaceUtils.addSizedCell(bottomTable, empty, 2).fill();

        menuTable.add(bottomTable).expandX().fillX();

        stage.addActor(menuTable);
    }

    @Override
    public void dispose() {
        // The stage was given an external batch, so disposing it does not dispose that batch.
        stage.dispose();
    }

    @Override
    public void show() {
        // Catching the back key means an Android back press is handed to the app instead of
        // closing it.
        Gdx.input.setCatchBackKey(true);
        // Input is routed to this stage every time the screen is shown, because the previous
        // screen may have set its own processor; without this the buttons and sliders would not
        // respond.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // The screen is cleared before drawing so old frames do not show through; act runs before
        // draw so changes from this frame appear at once.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }
}
