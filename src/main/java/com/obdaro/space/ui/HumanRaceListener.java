/*
 * Click handler for the human button on the race selection screen. Each click passes Race.Human to
 * RaceSelectScreen.selectRace, which sets up, autosaves and places the player.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.type.Race;

class HumanRaceListener extends ClickListener {
    final RaceSelectScreen outer;

    HumanRaceListener(final RaceSelectScreen outer) {
        this.outer = outer;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        outer.selectRace(Race.Human);
    }
}
