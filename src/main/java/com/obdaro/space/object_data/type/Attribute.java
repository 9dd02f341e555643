/*
 * Per-item stock attributes. LaunchListener reads Amount as a unit count.
 */
package com.obdaro.space.object_data.type;

public enum Attribute {
	Amount, Price
}
