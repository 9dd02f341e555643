/*
 * Flags the given Win-type actor as removed and drops its cargo; ShipCollisionFilter posts it
 * through Gdx.app.postRunnable once that fixture-A actor's hold is empty.
 */
package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;

class DestroyFirstContainerTask implements Runnable {
	
	private final SpaceObjectActor container;
	final ShipCollisionFilter filter;

	DestroyFirstContainerTask(ShipCollisionFilter filter, SpaceObjectActor actorA) {
		this.filter = filter;
		this.container = actorA;
	}

	@Override
	public void run() {
		
		container.isRemoved = true;
		container.dropCargo();
		
	}

}
