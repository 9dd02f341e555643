package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;

/**
 * Runs after the step: flags the container for removal in render, then drops cargo.
 */
class DestroyFirstShipTask implements Runnable {
	
	private final SpaceObjectActor ship;
	final ShipCollisionFilter filter;

	DestroyFirstShipTask(ShipCollisionFilter filter, SpaceObjectActor actorA) {
		this.filter = filter;
		this.ship = actorA;
	}

	@Override
	public void run() {
		
		ship.isRemoved = true;
		ship.dropCargo();
		
	}

}
