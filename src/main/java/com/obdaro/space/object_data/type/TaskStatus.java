/*
 * The status values a task can have, in declared order.
 */
package com.obdaro.space.object_data.type;

public enum TaskStatus {
	InProgress, Successfully, Failed
}
