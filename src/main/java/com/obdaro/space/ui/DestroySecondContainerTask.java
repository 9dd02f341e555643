package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;

/**
 * Runs after the step: flags the container for removal in render, then drops cargo.
 */
class DestroySecondShipTask implements Runnable {
	
	private final SpaceObjectActor ship;
	final ShipCollisionFilter filter;

	DestroySecondShipTask(ShipCollisionFilter filter, SpaceObjectActor actorB) {
		this.filter = filter;
		this.ship = actorB;
	}

	@Override
	public void run() {
		
		ship.isRemoved = true;
		ship.dropCargo();
		
	}

}
