/*
 * Item shop types. Ship entries are credited by their price when sold.
 */
package com.obdaro.space.object_data.type;

public enum ShopType {
	Ship, MainWeapon, Weapon, HeavyShell, Shield, Turret, Good, Ore
}
