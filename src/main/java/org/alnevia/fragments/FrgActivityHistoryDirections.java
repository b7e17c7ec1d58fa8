/*
 * Provides the navigation actions that leave the activity history screen. One goes to the detail
 * screen carrying a required String "id"; the other goes to the registered screen with no
 * arguments. The detail action null-checks id on construction and in setId, keeps it in a HashMap,
 * and converts it to a Bundle in getArguments when navigation asks for it. equals and hashCode
 * cover both the id and the action resource id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import org.alnevia.R;

public class FrgActivityHistoryDirections {
  private FrgActivityHistoryDirections() {
  }

  @NonNull
  public static ActionFrgActivityHistoryToFrgActivityDetail actionFrgActivityHistoryToFrgActivityDetail(
      @NonNull String id) {
    return new ActionFrgActivityHistoryToFrgActivityDetail(id);
  }

  @NonNull
  public static NavDirections actionFrgActivityHistoryToFrgActivityRegistered() {
    // Needs no arguments, so ActionOnlyNavDirections carries just the action id and an empty
    // Bundle.
    return new ActionOnlyNavDirections(R.id.action_frgActivityHistory_to_frgActivityRegistered);
  }

  public static class ActionFrgActivityHistoryToFrgActivityDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so callers go through the static factory, whose id reaches this null check before
     * anything is stored.
     */
    private ActionFrgActivityHistoryToFrgActivityDetail(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @NonNull
    public ActionFrgActivityHistoryToFrgActivityDetail setId(@NonNull String id) {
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
      // The key is always present after construction, so the Bundle always carries "id".
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgActivityHistory_to_frgActivityDetail;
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
      ActionFrgActivityHistoryToFrgActivityDetail that = (ActionFrgActivityHistoryToFrgActivityDetail) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      // Two actions with the same id but different action ids are not equal.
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
      return "ActionFrgActivityHistoryToFrgActivityDetail(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
