/*
 * Holds the single navigation action from the leader board to a user's profile, carrying a
 * required non-null user string. The nested class stores the user in a map, writes it into a new
 * Bundle under the key user, and compares instances by user and action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

public class FrgLeaderBoardDirections {
  private FrgLeaderBoardDirections() {
  }

  public static ActionFrgLeaderBoardToFrgShowProfile actionFrgLeaderBoardToFrgShowProfile(
      @NonNull String user) {
    // The only way to get an instance, since the constructor is private; a null user fails there
    // with IllegalArgumentException.
    return new ActionFrgLeaderBoardToFrgShowProfile(user);
  }

  public static class ActionFrgLeaderBoardToFrgShowProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFrgLeaderBoardToFrgShowProfile(@NonNull String user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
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

      ActionFrgLeaderBoardToFrgShowProfile that = (ActionFrgLeaderBoardToFrgShowProfile) object;
      // Both sides always hold the key, so the result rests on the user values and the action id.
      if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
        return false;
      }
      if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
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
      // For user hash h and action id a this gives 31 * (31 + h) + a, with int overflow allowed.
      result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgLeaderBoard_to_frgShowProfile;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on each call; the user key is always present because the map always holds it.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("user")) {
        String user = (String) arguments.get("user");
        __outBundle.putString("user", user);
      }
      return __outBundle;
    }


    public String getUser() {
      return (String) arguments.get("user");
    }


    /**
     * Replaces the user and returns this for chaining; a null user throws before the map changes.
     */
    public ActionFrgLeaderBoardToFrgShowProfile setUser(@NonNull String user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    @Override
    public String toString() {
      return "ActionFrgLeaderBoardToFrgShowProfile(actionId=" + getActionId() + "){"
          + "user=" + getUser()
          + "}";
    }
  }
}
