package com.obdaro.space.actor.body;

import com.badlogic.gdx.Gdx;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.Player;

/**
 * Loads the destination, stores the result on the actor, then posts ApplyLocationTask to read it.
 */
class LocationLoadTask implements Runnable {
    final SpaceObjectActor actor;
    private final ObjectWorld world;
    private final LocationObjectExample location;
    private final Player player;
    private final SpaceObjectActor target;

    LocationLoadTask(SpaceObjectActor actor, ObjectWorld world, LocationObjectExample location, Player player, SpaceObjectActor target) {
        this.actor = actor;
        this.world = world;
        this.location = location;
        this.player = player;
        this.target = target;
    }

    @Override
    public void run() {
        // loads the target location off the render thread, then applies it on the render thread
        this.actor.heavyLocation = this.actor.game.loadLocationHeavy(this.actor.game.lastLocation);
        // The apply step is queued only after loading has finished.
        Gdx.app.postRunnable(new ApplyLocationTask(this, this.world, this.location, this.player, this.target));
    }
}
