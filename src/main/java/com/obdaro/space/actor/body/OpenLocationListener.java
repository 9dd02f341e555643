/*
 * On click, replaces the current screen with a StationScreen for the player's current location and
 * the station name given at construction. It then removes the actor's dock dialog. The screen
 * switch happens before the dialog is removed.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.ship.listeners.StationScreen;

class OpenLocationListener extends ClickListener {
    final SpaceObjectActor actor;
    private final Player player;
    private final String name;

    OpenLocationListener(SpaceObjectActor actor, Player player, String name) {
        this.actor = actor;
        this.player = player;
        this.name = name;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.actor.context.game.setScreen(new StationScreen(this.actor.context.game, this.player.getLocation(), this.name));
        this.actor.dockDialog.remove();
    }
}
