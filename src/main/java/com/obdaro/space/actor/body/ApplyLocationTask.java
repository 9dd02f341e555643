/*
 * Finishes a location change on the thread that runs runnables posted through libGDX, after
 * LocationLoadTask.run has assigned heavyLocation and posted this task. It files that heavy data
 * under the game's lastLocation key. It then adds the ship's location object under the name of the
 * lastLocation light and removes it from the light found for arrivalGate. Finally it points both
 * the player and the game at lastLocation. The ship takes its coordinates from the object named by
 * arrivalGate inside the destination's heavy data, when that object exists.
 */
package com.obdaro.space.actor.body;

import com.obdaro.space.object_data.LocationLight;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.Player;

class ApplyLocationTask implements Runnable {
    final LocationLoadTask parent;
    private final ObjectWorld world;
    private final LocationObjectExample location;
    private final Player player;
    private final SpaceObjectActor target;

    ApplyLocationTask(LocationLoadTask parent, ObjectWorld world, LocationObjectExample location, Player player, SpaceObjectActor target) {
        this.parent = parent;
        this.world = world;
        this.location = location;
        this.player = player;
        this.target = target;
    }

    @Override
    public void run() {
        // Stores the heavy data that LocationLoadTask assigned to heavyLocation under the
        // lastLocation key, before anything else here reads the destination.
        this.parent.actor.game.worldObject.h_location_heavy.put(this.parent.actor.game.lastLocation, this.parent.actor.heavyLocation);

        // move the player's ship from the old location to the new one
        LocationLight oldLocationLight = this.world.getLocationLight(this.parent.actor.game.arrivalGate);
        LocationLight newLocationLight = this.world.getLocationLight(this.parent.actor.game.lastLocation);


        this.world.getLocationHeavy(this.parent.actor.game.arrivalGate);
        // When the destination holds no object named by arrivalGate, the ship keeps the
        // coordinates it already had.
        LocationObjectExample newLocationObjectExample = this.world.getLocationHeavy(this.parent.actor.game.lastLocation).getLocationObjectName(this.parent.actor.game.arrivalGate);
        if (newLocationObjectExample != null) {
            this.location.setX(newLocationObjectExample.getX());
            this.location.setY(newLocationObjectExample.getY());
        }

        // The entry key joins the race and 1, as race + " - 1". The same station "0" and key are
        // used for the add and for the removal below.
        this.parent.actor.game.player.addLocationStationLocationObject(newLocationLight.getName(), "0", this.player.race + " - " + 1, this.location);
        this.parent.actor.game.player.delLocationStationLocationObject(oldLocationLight.getName(), "0", this.player.race + " - " + 1);

        this.player.setLocation(this.parent.actor.game.lastLocation);
        this.parent.actor.context.game.setCurrentLocation(this.parent.actor.game.lastLocation);
        // These two flags end the transfer: the target may be saved again and the actor leaves its
        // saving state.
        this.target.isSaveTarget = true;
        this.parent.actor.isSaving = false;
        // the flight goes on in the destination
        this.parent.actor.context.game.restart();
    }
}
