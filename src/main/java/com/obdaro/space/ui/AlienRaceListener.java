/*
 * Click handler for the alien button on the race selection screen. Each click passes Race.Alien to
 * RaceSelectScreen.selectRace, which builds the player, autosaves and enters the start location.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.type.Race;

class AlienRaceListener extends ClickListener {
    final RaceSelectScreen outer;

    AlienRaceListener(final RaceSelectScreen outer) {
        this.outer = outer;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        outer.selectRace(Race.Alien);
    }
}
