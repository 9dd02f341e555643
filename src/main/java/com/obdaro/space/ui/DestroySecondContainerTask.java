/*
 * Does the same as the first-container task for the actor on fixture B. ShipCollisionFilter posts
 * it once that Win-type actor's hold is empty, and it flags the actor for removal and drops its
 * cargo.
 */
package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;

class DestroySecondContainerTask implements Runnable {
	
	private final SpaceObjectActor container;
	final ShipCollisionFilter filter;

	DestroySecondContainerTask(ShipCollisionFilter filter, SpaceObjectActor actorB) {
		this.filter = filter;
		this.container = actorB;
	}

	@Override
	public void run() {
		
		container.isRemoved = true;
		container.dropCargo();
		
	}

}
