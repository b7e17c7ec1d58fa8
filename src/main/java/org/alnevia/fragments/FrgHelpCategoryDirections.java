/*
 * Builds the navigation action from the help category screen to the help screen, carrying a
 * required non-null id string. The nested class stores the id in a map, writes it into a Bundle
 * under the key id, and compares instances by id and action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

public class FrgHelpCategoryDirections {
  private FrgHelpCategoryDirections() {
  }

  public static ActionFrgHelpCategoryToFrgHelp actionFrgHelpCategoryToFrgHelp(@NonNull String id) {
    return new ActionFrgHelpCategoryToFrgHelp(id);
  }

  public static class ActionFrgHelpCategoryToFrgHelp implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor and the setter both put id and nothing
     * removes it, so the containsKey checks below are always true.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFrgHelpCategoryToFrgHelp(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionFrgHelpCategoryToFrgHelp that = (ActionFrgHelpCategoryToFrgHelp) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Null-aware comparison of the ids; after that, both objects must also target the same
      // action.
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
      // For id hash h and action id a the result is 31 * (31 + h) + a, computed in int with
      // overflow allowed.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgHelpCategory_to_frgHelp;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on each call, so changing it does not affect this object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outBundle.putString("id", id);
      }
      return __outBundle;
    }


    public String getId() {
      return (String) arguments.get("id");
    }


    /**
     * Replaces the id and returns this for chaining; null is rejected the same way as in the
     * constructor.
     */
    public ActionFrgHelpCategoryToFrgHelp setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public String toString() {
      return "ActionFrgHelpCategoryToFrgHelp(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
