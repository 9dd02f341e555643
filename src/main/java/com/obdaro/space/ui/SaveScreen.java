/*
 * Shows six save slots and writes the current game into the one that is clicked. refreshSaves
 * scans the local storage root for names containing "save_", leaving out the autosave. It fills
 * savesTable with one row per slot: a save button plus the location, money and date decoded from
 * the file name. Each slot button gets a SaveSlotListener holding the slot index and the same list
 * of names, and that listener calls refreshSaves again after writing. The table sits inside a
 * scroll pane between a header and a footer with a back button, which returns to the screen
 * selected by mode.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class SaveScreen extends BaseScreen {
    /**
     * Header, scrollable save list and footer are stacked as three rows of a full-screen
     * mainTable.
     */
    Table footerTable;
    Table headerTable;
    Table savesTable;
    /**
     * The game is kept here as well as in the base class because SaveSlotListener reads outer.game
     * to reach the player.
     */
    Game game;
    Button backButton;

    public SaveScreen(Game game, int mode) {
        super(game);
        this.game = game;

        FillViewport viewport = new FillViewport(800, 480);
        stage = new Stage(viewport, batch);

        Table mainTable = new Table(game.skin);
        mainTable.setFillParent(true);
        mainTable.top().left();

        headerTable = new Table(game.skin);
        headerTable.top().left();

        Label headerLabel = new Label(game.strings.getString("Save"), game.skin);
        // The header label is placed on a blue-backed row by SpaceUtils.addBackedRow.
        SpaceUtils.addBackedRow(headerTable, headerLabel, Color.BLUE, 3);
        mainTable.add(headerTable).fillX().expandX();

        mainTable.row();

        savesTable = new Table(game.skin);
        savesTable.top().left();
        // savesTable has to exist before this call, and it is filled before being wrapped in the
        // scroll pane.
        refreshSaves();
        ScrollPane scroller = new ScrollPane(savesTable, game.skin);
        mainTable.add(scroller).fill().expand();

        mainTable.row();

        footerTable = new Table(game.skin);
        footerTable.bottom().left();

        backButton = new TextButton(game.strings.getString("back"), game.skin);
        // The button's text label is removed and replaced with the "retrieve" image, so it shows
        // as an icon.
        backButton.clearChildren();
        backButton.add(new Image(Game.getRegion("retrieve")));
        backButton.addListener(new SaveBackListener(this, mode, game));
        SpaceUtils.addSizedCell(footerTable, backButton, 3).fill();
        // An empty label fills the footer cell next to the back button.
        Label footerLabel = new Label("", game.skin);
        SpaceUtils.addSizedCell(footerTable, footerLabel, 2).fill();

        mainTable.add(footerTable).expandX().fillX();

        stage.addActor(mainTable);
    }

    /**
     * Rebuilds the slot rows from the files currently on disk, and is safe to call again after a
     * save writes a new file.
     */
    public void refreshSaves() {
        // Clearing first stops each refresh from adding six more rows under the old ones.
        savesTable.clear();
        Vector<String> saves = new Vector<String>();
        for (FileHandle file : Gdx.files.local("/").list()) {
            // Any name containing "save_" counts except save_auto.bin, so the autosave never takes
            // up a slot. Slots follow the order in which list() returns the files.
            if (file.name().indexOf("save_") != -1 && file.name().indexOf("save_auto.bin") == -1) {
                Gdx.app.log("app", "---: " + file.name());
                saves.add(file.name());
            }
        }
        // Exactly six rows are built. Slots beyond the number of found saves get empty labels but
        // still get a working save button.
        for (int i = 0; i < 6; i++) {
            String dateString = "";
            String locationString = "";
            String moneyString = "";
            if (i < saves.size()) {
                String save = saves.get(i);
                save = save.replace(".bin", "");
                // After ".bin" is removed, a name such as save_<timestamp>_Hydra_250 splits into
                // the timestamp, "Hydra" and "250" at indices 1 to 3.
                String[] parts = save.split("_");
                dateString = parts[1];
                locationString = parts[2];
                moneyString = parts[3];

                // The input pattern matches the one SaveSlotListener uses to build names, so the
                // 14-digit stamp turns back into a readable date and time.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                try {
                    Date dateTemp = inputFormat.parse(dateString);
                    dateString = outputFormat.format(dateTemp);
                } catch (ParseException e) {
                    // If parsing fails, dateString keeps the raw stamp and the row still appears.
                    e.printStackTrace();
                }

                // The money part goes through formatPrice, for example "250" becomes
                // formatPrice(250).
                moneyString = SpaceUtils.formatPrice(Integer.parseInt(moneyString));
            }

            TextButton saveSlotButton = new TextButton("", game.skin);
            saveSlotButton.clearChildren();
            saveSlotButton.add(new Image(Game.getRegion("save")));
            // Each button shares the saves list, so clicking slot i overwrites the file at index i
            // when one exists.
            saveSlotButton.addListener(new SaveSlotListener(this, i, saves));
            SpaceUtils.addSizedCell(savesTable, saveSlotButton, 1);
            Table fileInfo = new Table(game.skin);
            fileInfo.add(new Label(locationString, game.skin)).left();
            fileInfo.add(new Label(moneyString, game.skin)).left();
            fileInfo.row();
            fileInfo.add(new Label(dateString, game.skin)).left();
            SpaceUtils.addSizedCell(savesTable, fileInfo, 2);
            savesTable.row();
        }
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }
}
