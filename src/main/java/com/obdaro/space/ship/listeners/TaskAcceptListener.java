/*
 * Accepts a station task when a touch is released. It removes the task name from the pending list
 * and sets the task's status to InProgress in the shared status map. For Shipping tasks, each
 * entry of the task's h_shop_object map is added to the hold of the player's ship at this station.
 * The task tab is then shown again to reflect the change.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.obdaro.space.object_data.type.TaskType;

import java.util.LinkedHashMap;
import java.util.Vector;

class TaskAcceptListener extends InputListener {
    final StationScreen screen;
    private final Vector pendingTasks;
    private final String taskName;
    private final LinkedHashMap taskStatuses;
    private final Task task;

    TaskAcceptListener(StationScreen screen, Vector pendingTasks, String taskName, LinkedHashMap taskStatuses, Task task) {
        this.screen = screen;
        this.pendingTasks = pendingTasks;
        this.taskName = taskName;
        this.taskStatuses = taskStatuses;
        this.task = task;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.pendingTasks.remove(this.taskName);
        // put replaces any status already stored under this name, and a LinkedHashMap keeps the
        // key's original position when its value is replaced.
        this.taskStatuses.put(this.taskName, TaskStatus.InProgress);

        // shipping tasks load their cargo into the player's hold
        if (this.task.type == TaskType.Shipping) {
            // The ship is looked up under the race and the screen's current page, so page 2 gives
            // race + " - 2".
            LocationObjectExample ship = this.screen.player.getLocationStationLocationObject(this.screen.location.getName(), this.screen.stationName, this.screen.player.race + " - " + this.screen.page);
            for (String o_name : this.task.h_shop_object.keySet()) {
                int amount = this.task.h_shop_object.get(o_name);
                ShopObject shopObject = this.screen.world.getShopObject(o_name);
                // Each item is added with its amount from the task and its current shop price.
                ship.plusObject(shopObject, PlaceType.Hold, amount, shopObject.getPrice());
            }
        }

        this.screen.showTab("task");
    }
}
