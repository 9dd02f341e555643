/*
 * Item characteristic keys. ConverterShopObject writes each one by its constant name.
 */
package com.obdaro.space.object_data.type;

public enum Characteristics {
	MaxHealth, Speed, Maneuverability, SpeedRecovery, ReloadSpeed, Lifetime, FirepowerBody, FirepowerShield, FirepowerAsteroid, SizeHold
}
