/*
 * Provides the one navigation action from the not-registered activity screen to the
 * finish-pedometer screen. It has required arguments distance, step, coin and uuid as Strings, and
 * status as an int. The constructor null-checks each String in parameter order and stores all five
 * in a HashMap; the chained setters replace single values with the same checks. getArguments
 * copies them into a Bundle under the same names, and equals, hashCode and toString cover all five
 * plus the action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import org.alnevia.R;

public class FrgActivityNotRegisteredDirections {
  private FrgActivityNotRegisteredDirections() {
  }

  @NonNull
  public static ActionFrgActivityNotRegisteredToFrgFinishPedometer actionFrgActivityNotRegisteredToFrgFinishPedometer(
      @NonNull String distance, @NonNull String step, @NonNull String coin, int status,
      @NonNull String uuid) {
    return new ActionFrgActivityNotRegisteredToFrgFinishPedometer(distance, step, coin, status, uuid);
  }

  public static class ActionFrgActivityNotRegisteredToFrgFinishPedometer implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks run in parameter order, so when several Strings are null the exception names the
     * first one, for example distance before coin. Values stored before a later check fails are
     * lost with the half-built object.
     */
    private ActionFrgActivityNotRegisteredToFrgFinishPedometer(@NonNull String distance,
        @NonNull String step, @NonNull String coin, int status, @NonNull String uuid) {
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
      // status is boxed to Integer in the map; as a primitive it needs no null check and is always
      // present.
      this.arguments.put("status", status);
      if (uuid == null) {
        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uuid", uuid);
    }

    @NonNull
    public ActionFrgActivityNotRegisteredToFrgFinishPedometer setDistance(
        @NonNull String distance) {
      if (distance == null) {
        throw new IllegalArgumentException("Argument \"distance\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("distance", distance);
      return this;
    }

    @NonNull
    public ActionFrgActivityNotRegisteredToFrgFinishPedometer setStep(@NonNull String step) {
      if (step == null) {
        throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("step", step);
      return this;
    }

    @NonNull
    public ActionFrgActivityNotRegisteredToFrgFinishPedometer setCoin(@NonNull String coin) {
      if (coin == null) {
        throw new IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("coin", coin);
      return this;
    }

    @NonNull
    public ActionFrgActivityNotRegisteredToFrgFinishPedometer setStatus(int status) {
      this.arguments.put("status", status);
      return this;
    }

    @NonNull
    public ActionFrgActivityNotRegisteredToFrgFinishPedometer setUuid(@NonNull String uuid) {
      if (uuid == null) {
        throw new IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uuid", uuid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // status goes in with putInt and the rest with putString, each under its argument name.
      Bundle __result = new Bundle();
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
        // Unboxes the stored Integer; the constructor always stores status, so null never reaches
        // this cast.
        int status = (int) arguments.get("status");
        __result.putInt("status", status);
      }
      if (arguments.containsKey("uuid")) {
        String uuid = (String) arguments.get("uuid");
        __result.putString("uuid", uuid);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgActivityNotRegistered_to_frgFinishPedometer;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDistance() {
      return (String) arguments.get("distance");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStep() {
      return (String) arguments.get("step");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCoin() {
      return (String) arguments.get("coin");
    }

    @SuppressWarnings("unchecked")
    public int getStatus() {
      // Unboxes the Integer stored by the constructor or setStatus.
      return (int) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUuid() {
      return (String) arguments.get("uuid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgActivityNotRegisteredToFrgFinishPedometer that = (ActionFrgActivityNotRegisteredToFrgFinishPedometer) object;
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
      // status is compared as a primitive after the presence check, since it can never be null.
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
    public int hashCode() {
      // Folds the values in a fixed order, multiplying by 31 at each step, so swapping step and
      // coin usually changes the hash. Example: 1 becomes 31 + distance hash, that value times 31
      // plus step hash, and so on; status adds its raw int.
      int result = 1;
      result = 31 * result + (getDistance() != null ? getDistance().hashCode() : 0);
      result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
      result = 31 * result + (getCoin() != null ? getCoin().hashCode() : 0);
      result = 31 * result + getStatus();
      result = 31 * result + (getUuid() != null ? getUuid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFrgActivityNotRegisteredToFrgFinishPedometer(actionId=" + getActionId() + "){"
          + "distance=" + getDistance()
          + ", step=" + getStep()
          + ", coin=" + getCoin()
          + ", status=" + getStatus()
          + ", uuid=" + getUuid()
          + "}";
    }
  }
}
