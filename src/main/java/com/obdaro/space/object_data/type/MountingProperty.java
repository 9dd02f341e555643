/*
 * Properties a mounting point row can set, chosen from a select box.
 */
package com.obdaro.space.object_data.type;

public enum MountingProperty {
	Num, Type, Amount, Angle, Radius
}
