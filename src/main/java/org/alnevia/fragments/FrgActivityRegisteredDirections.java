/*
 * Provides the one navigation action from the registered activities screen to the detail screen,
 * carrying a required String "id". The id is null-checked in the private constructor and in setId,
 * kept in a HashMap, and turned into a Bundle by getArguments. equals and hashCode combine the id
 * with the action resource id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import org.alnevia.R;

public class FrgActivityRegisteredDirections {
  private FrgActivityRegisteredDirections() {
  }

  @NonNull
  public static ActionFrgActivityRegisteredToFrgActivityDetail actionFrgActivityRegisteredToFrgActivityDetail(
      @NonNull String id) {
    return new ActionFrgActivityRegisteredToFrgActivityDetail(id);
  }

  public static class ActionFrgActivityRegisteredToFrgActivityDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through the static factory; a null id throws IllegalArgumentException before
     * anything is stored.
     */
    private ActionFrgActivityRegisteredToFrgActivityDetail(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionFrgActivityRegisteredToFrgActivityDetail setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgActivityRegistered_to_frgActivityDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgActivityRegisteredToFrgActivityDetail that = (ActionFrgActivityRegisteredToFrgActivityDetail) object;
      // Presence is compared before value, so an object without id never equals one that has it.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with id hash h and action id a, the result is 31*(31 + h) + a.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFrgActivityRegisteredToFrgActivityDetail(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
