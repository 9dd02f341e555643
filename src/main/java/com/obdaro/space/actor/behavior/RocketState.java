/*
 * Drives a rocket through two states of a libGDX AI state machine. In PATROL it wanders and, on
 * each update, looks for the nearest actor of another race within 1e6. Once it finds one, it
 * stores it in entity.enemy and switches to FLY_ENEMY. FLY_ENEMY.enter points the arrive behavior
 * at that enemy, and FLY_ENEMY has no exit condition of its own.
 */
package com.obdaro.space.actor.behavior;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.type.Race;

import java.util.Vector;

public enum RocketState implements State<SpaceObjectActor> {

    PATROL() {
        public void enter(SpaceObjectActor entity) {
            entity.wanderBehavior.setEnabled(true);
        }

        public void update(SpaceObjectActor entity) {
            // Target races are the ones that differ from the rocket's own: a Human rocket gets
            // [Alien], an Alien rocket gets [Human], and any other race gets both.
            Vector<Race> races = new Vector<Race>();
            if (entity.getRace() != Race.Human) {
                races.add(Race.Human);
            }
            if (entity.getRace() != Race.Alien) {
                races.add(Race.Alien);
            }
            SpaceObjectActor enemy = SpaceUtils.findNearestTarget(entity, races, 1e6f);
            if(enemy!=null){
                entity.enemy = enemy;
                entity.stateMachine.changeState(RocketState.FLY_ENEMY);
            }
        }

        public void exit(SpaceObjectActor entity) {
            entity.wanderBehavior.setEnabled(false);
        }

        // Returning false tells the state machine the telegram was not handled.
        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    },
    FLY_ENEMY(){
        public void enter(SpaceObjectActor entity) {
            SpaceObjectActor enemy = entity.enemy;
            entity.arriveBehavior.setTarget(enemy);
            entity.arriveBehavior.setEnabled(true);
        }

        // Left empty, so once chasing, nothing in this state moves the rocket to another state.
        public void update(SpaceObjectActor entity) {
        }

        public void exit(SpaceObjectActor entity) {
            entity.collisionAvoidanceBehavior.setEnabled(false);
            entity.arriveBehavior.setEnabled(false);
        }

        public boolean onMessage(SpaceObjectActor entity, Telegram telegram) {
            return false;
        }
    };
}
