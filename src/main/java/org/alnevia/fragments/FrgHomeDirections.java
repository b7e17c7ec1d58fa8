/*
 * Collects the navigation actions that leave the home screen. Actions with no arguments come back
 * as ActionOnlyNavDirections holding only the action id, and three actions each carry one required
 * string (URL, user, code) in their own nested NavDirections class. Each nested class keeps its
 * argument in a map and rejects null in both its constructor and its setter. It writes the
 * argument into a new Bundle under the argument's name and compares instances by argument value
 * and action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

public class FrgHomeDirections {
  private FrgHomeDirections() {
  }

  public static ActionNavigationHomeToFrgAbout actionNavigationHomeToFrgAbout(
      @NonNull String URL) {
    // A null URL fails in the private constructor with IllegalArgumentException, not in this
    // method.
    return new ActionNavigationHomeToFrgAbout(URL);
  }

  public static NavDirections actionNavigationHomeToFrgActivityHistory() {
    // No arguments, so the returned object's getArguments gives an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_frgActivityHistory);
  }

  public static NavDirections actionNavigationHomeToFrgLeaderBoard() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_frgLeaderBoard);
  }

  public static NavDirections actionNavigationHomeToFrgPermission() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_frgPermission);
  }

  public static NavDirections actionNavigationHomeToFrgSetting() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_frg_setting);
  }

  public static ActionNavigationHomeToFrgShowProfile actionNavigationHomeToFrgShowProfile(
      @NonNull String user) {
    return new ActionNavigationHomeToFrgShowProfile(user);
  }

  public static NavDirections actionNavigationHomeToFrgStepCounterMap() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_frgStepCounterMap);
  }

  public static ActionNavigationHomeToFrgTournamentDetail actionNavigationHomeToFrgTournamentDetail(
      @NonNull String code) {
    return new ActionNavigationHomeToFrgTournamentDetail(code);
  }

  /**
   * Instances come only from actionNavigationHomeToFrgAbout, since the constructor is private; the
   * URL key is put there, replaced by setURL and never removed.
   */
  public static class ActionNavigationHomeToFrgAbout implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToFrgAbout(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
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

      ActionNavigationHomeToFrgAbout that = (ActionNavigationHomeToFrgAbout) object;
      // Both maps always hold URL, so this check passes for any two instances and the value
      // comparison decides.
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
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
      // Mixes the URL hash h and the action id a as 31 * (31 + h) + a; equal objects give equal
      // results because equals compares the same two values.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_frgAbout;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle on each call, holding the URL as a string under the key URL.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __outBundle.putString("URL", URL);
      }
      return __outBundle;
    }


    public String getURL() {
      return (String) arguments.get("URL");
    }


    /**
     * Returns this so calls can be chained; a null URL throws before the map is touched.
     */
    public ActionNavigationHomeToFrgAbout setURL(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      return this;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToFrgAbout(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * Same shape as the URL action, with user as the argument name and the profile action id.
   */
  public static class ActionNavigationHomeToFrgShowProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToFrgShowProfile(@NonNull String user) {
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

      ActionNavigationHomeToFrgShowProfile that = (ActionNavigationHomeToFrgShowProfile) object;
      // Always true for both sides here, since user is put at construction.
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
      // Same hash form as above, using the user string's hash.
      result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_frgShowProfile;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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


    public ActionNavigationHomeToFrgShowProfile setUser(@NonNull String user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    @Override
    public String toString() {
      return "ActionNavigationHomeToFrgShowProfile(actionId=" + getActionId() + "){"
          + "user=" + getUser()
          + "}";
    }
  }

  /**
   * Carries a tournament code; equality, hashing and the Bundle follow the same pattern, with the
   * key code.
   */
  public static class ActionNavigationHomeToFrgTournamentDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToFrgTournamentDetail(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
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

      ActionNavigationHomeToFrgTournamentDetail that = (ActionNavigationHomeToFrgTournamentDetail) object;
      if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
        return false;
      }
      // Null-aware even though code can never be null here, since both the constructor and the
      // setter reject it.
      if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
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
      result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * A different action id makes instances with equal codes unequal, through the last check in
     * equals.
     */
    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_frgTournamentDetail;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __outBundle.putString("code", code);
      }
      return __outBundle;
    }


    public String getCode() {
      return (String) arguments.get("code");
    }


    /**
     * Overwrites the stored code; the previous value is dropped.
     */
    public ActionNavigationHomeToFrgTournamentDetail setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    @Override
    public String toString() {
      // Produces, for example,
      // ActionNavigationHomeToFrgTournamentDetail(actionId=<id>){code=<code>}.
      return "ActionNavigationHomeToFrgTournamentDetail(actionId=" + getActionId() + "){"
          + "code=" + getCode()
          + "}";
    }
  }
}
