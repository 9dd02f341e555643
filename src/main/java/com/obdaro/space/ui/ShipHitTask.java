/*
 * Applies a projectile's firepower to the body it struck and flags the projectile removed. It runs
 * on the application thread after CollisionListener posts it for a projectile on fixture B.
 */
package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.Characteristics;

/**
 * Same steps as BulletHitTask, queued when the projectile is on fixture B.
 */
class ShipHitTask implements Runnable {

	final CollisionListener collisionListener;
	private final LocationObjectExample source;
	private final SpaceObjectActor victim;
	private final SpaceObjectActor projectile;

	ShipHitTask(CollisionListener collisionListener, LocationObjectExample source, SpaceObjectActor victim, SpaceObjectActor projectile) {
		this.collisionListener = collisionListener;



		this.source = source;
		this.victim = victim;
		this.projectile = projectile;
	}

	@Override
	public void run() {
		// Damage comes from the projectile's location object, summed per characteristic. The
		// fourth takeDamage slot is for collision damage and stays 0.
		int body = source.getSumCharacteristics(Characteristics.FirepowerBody, null);
		int shield = source.getSumCharacteristics(Characteristics.FirepowerShield, null);
		int asteroid = source.getSumCharacteristics(Characteristics.FirepowerAsteroid, null);
		victim.takeDamage(body, shield, asteroid, 0);
		// Flagging comes before dropCargo, and the actual removal is left to the code that reads
		// isRemoved.
		projectile.isRemoved = true;
		projectile.dropCargo();
	}
}
