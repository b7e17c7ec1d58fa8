/*
 * Builds the navigation action from the step counter map screen to the finish pedometer screen,
 * carrying distance, step, coin, status and uuid. The factory method passes all five values to the
 * action's constructor, which rejects null strings and stores each value in a HashMap.
 * getArguments turns that map into the Bundle the navigation framework hands to the destination.
 * Setters change the same map and return the action for chaining, and equals and hashCode compare
 * the stored values plus the action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

public class FrgStepCounterMapDirections {
  private FrgStepCounterMapDirections() {
  }

  @NonNull
  public static ActionFrgStepCounterMapToFrgFinishPedometer actionFrgStepCounterMapToFrgFinishPedometer(
      @NonNull String distance, @NonNull String step, @NonNull String coin, int status,
      @NonNull String uuid) {
    // Distance, step and coin arrive as strings while status is an int, so only status is stored
    // boxed and written with putInt.
    return new ActionFrgStepCounterMapToFrgFinishPedometer(distance, step, coin, status, uuid);
  }

  public static class ActionFrgStepCounterMapToFrgFinishPedometer implements NavDirections {
    /**
     * Keyed by argument name; the constructor puts all five keys, so each getter and each branch
     * of getArguments finds its value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFrgStepCounterMapToFrgFinishPedometer(@NonNull String distance,
        @NonNull String step, @NonNull String coin, int status, @NonNull String uuid) {
      // Each string is checked right before it is stored; a null anywhere throws and no action is
      // returned.
      if (distance == null) {
        throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("distance", distance);
      if (step == null) {
        throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("step", step);
      if (coin == null) {
        throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coin", coin);
      // An int cannot be null, so status needs no check; it is stored as an Integer.
      this.arguments.put("status", status);
      if (uuid == null) {
        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uuid", uuid);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgStepCounterMapToFrgFinishPedometer that = (ActionFrgStepCounterMapToFrgFinishPedometer) object;
      // Each argument is compared first by key presence and then by value, in the order the
      // constructor stores them, and the action ids last; any difference returns false.
      if (arguments.containsKey("distance") != that.arguments.containsKey("distance")) {
        return false;
      }
      if (getDistance() != null ? !getDistance().equals(that.getDistance()) : that.getDistance() != null) {
        return false;
      }
      if (arguments.containsKey("step") != that.arguments.containsKey("step")) {
        return false;
      }
      if (getStep() != null ? !getStep().equals(that.getStep()) : that.getStep() != null) {
        return false;
      }
      if (arguments.containsKey("coin") != that.arguments.containsKey("coin")) {
        return false;
      }
      if (getCoin() != null ? !getCoin().equals(that.getCoin()) : that.getCoin() != null) {
        return false;
      }
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      // Compares the unboxed ints with !=, which is value equality for primitives.
      if (getStatus() != that.getStatus()) {
        return false;
      }
      if (arguments.containsKey("uuid") != that.arguments.containsKey("uuid")) {
        return false;
      }
      if (getUuid() != null ? !getUuid().equals(that.getUuid()) : that.getUuid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgStepCounterMap_to_frgFinishPedometer;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Builds a new Bundle on each call, so changes made to it do not reach this action's map.
      if (arguments.containsKey("distance")) {
        String distance = (String) arguments.get("distance");
        __result.putString("distance", distance);
      }
      if (arguments.containsKey("step")) {
        String step = (String) arguments.get("step");
        __result.putString("step", step);
      }
      if (arguments.containsKey("coin")) {
        String coin = (String) arguments.get("coin");
        __result.putString("coin", coin);
      }
      if (arguments.containsKey("status")) {
        // Unboxes the stored Integer; since the constructor always sets status, this cast does not
        // meet null.
        int status = (int) arguments.get("status");
        __result.putInt("status", status);
      }
      if (arguments.containsKey("uuid")) {
        String uuid = (String) arguments.get("uuid");
        __result.putString("uuid", uuid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCoin() {
      return (String) arguments.get("coin");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDistance() {
      return (String) arguments.get("distance");
    }

    @SuppressWarnings("unchecked")
    public int getStatus() {
      return (int) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStep() {
      return (String) arguments.get("step");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUuid() {
      return (String) arguments.get("uuid");
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the five arguments and the action id in constructor order, multiplying the running
      // value by 31 each time; a distance of "a" (hash 97) makes the first step 31 * 1 + 97 = 128,
      // which the step term then multiplies by 31. Status adds its raw int value.
      result = 31 * result + (getDistance() != null ? getDistance().hashCode() : 0);
      result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
      result = 31 * result + (getCoin() != null ? getCoin().hashCode() : 0);
      result = 31 * result + getStatus();
      result = 31 * result + (getUuid() != null ? getUuid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Setters change this action in place, so equals and hashCode change after a call; an action
     * used as a HashMap key or set member must not be changed while it is stored.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFrgStepCounterMapToFrgFinishPedometer setCoin(@NonNull String coin) {
      if (coin == null) {
        throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coin", coin);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFrgStepCounterMapToFrgFinishPedometer setDistance(@NonNull String distance) {
      if (distance == null) {
        throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("distance", distance);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFrgStepCounterMapToFrgFinishPedometer setStatus(int status) {
      // Takes any int, negatives included, with no range check.
      this.arguments.put("status", status);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFrgStepCounterMapToFrgFinishPedometer setStep(@NonNull String step) {
      if (step == null) {
        throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("step", step);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFrgStepCounterMapToFrgFinishPedometer setUuid(@NonNull String uuid) {
      if (uuid == null) {
        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uuid", uuid);
      return this;
    }

    @Override
    public String toString() {
      // Prints the action id, then each argument through its getter, in constructor order.
      return "ActionFrgStepCounterMapToFrgFinishPedometer(actionId=" + getActionId() + "){"
          + "distance=" + getDistance()
          + ", step=" + getStep()
          + ", coin=" + getCoin()
          + ", status=" + getStatus()
          + ", uuid=" + getUuid()
          + "}";
    }
  }
}
