/*
 * Lets the player pick a race at the start of a new game. Human and alien buttons both lead to
 * selectRace, which loads a fresh world and player model, sets the race and a matching start
 * location, and writes an autosave before entering that location. A third button goes back to the
 * main menu. Layout and input follow the same stage, viewport and show pattern as the other menu
 * screens.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.actor.background.Backdrop;
import com.obdaro.space.object_data.type.Race;

public class RaceSelectScreen extends BaseScreen {
    public RaceSelectScreen(Game game) {
        super(game);
        FillViewport viewport = new FillViewport(800, 480);
        stage = new Stage(viewport, batch);
        Backdrop background = new Backdrop(this, "wall_menu.jpg", null);
        stage.addActor(background);
        Table table = new Table(game.skin);
        // The buttons are anchored to the lower right corner of the 800×480 area, and each cell is
        // also right-aligned.
        table.bottom().right().setFillParent(true);


        TextButton humanButton = new TextButton(game.strings.getString("Human"), game.skin);
        humanButton.addListener(new HumanRaceListener(this));
        table.add(humanButton).right().width(300).height(50).pad(5);

        table.row();

        TextButton alienButton = new TextButton(game.strings.getString("Alien"), game.skin);
        // The cell's width(300) and height(50) set the laid-out size, so this setSize gives the
        // same dimensions as the table.
        alienButton.setSize(300, 50);
        alienButton.addListener(new AlienRaceListener(this));
        table.add(alienButton).right().width(300).height(50).pad(5);

        table.row();

        TextButton backButton = new TextButton(game.strings.getString("back"), game.skin);
        backButton.addListener(new BackToMainListener(this, game));
        table.add(backButton).right().width(300).height(50).pad(5);

        table.row();

        stage.addActor(table);
    }

    /**
     * The world and player are reloaded before the race is set, so earlier game state does not
     * leak into a new game. The race fixes the start: Alien goes to "Hydra" and Human goes to
     * "Andromeda".
     */
    public void selectRace(Race race) {
        game.worldObject = game.loadObject("object_world");
        game.player = game.loadModel("model_player");
        game.player.race = race;
        String location = "";
        if (game.player.race == Race.Alien) {
            location = "Hydra";
        }
        if (game.player.race == Race.Human) {
            location = "Andromeda";
        }
        game.player.v_location = location;
        // The autosave is written before entering the location, so save_auto already holds the
        // starting state. SaveScreen leaves save_auto.bin out of its slot list.
        game.saveGame("save_auto", game.player);
        // Entering the location comes last because it relies on the player and world set up above.
        game.enterLocation(location);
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
