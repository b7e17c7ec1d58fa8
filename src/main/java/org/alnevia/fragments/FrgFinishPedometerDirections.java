/*
 * Supplies the two navigation actions that leave the pedometer finish screen. One carries no
 * arguments and is built directly as an ActionOnlyNavDirections; the other carries a required URL
 * string held in a HashMap and copied into a new Bundle on each getArguments call. Null URLs are
 * rejected both at construction and in setURL, so the stored value is always present. equals and
 * hashCode are based on the URL and the action id, so equal actions can be used interchangeably in
 * hashed collections.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import org.alnevia.R;

public class FrgFinishPedometerDirections {
  private FrgFinishPedometerDirections() {
  }

  /**
   * ActionOnlyNavDirections holds just the action id and supplies an empty argument Bundle, which
   * is enough because this destination takes no arguments.
   */
  public static androidx.navigation.NavDirections actionFrgFinishPedometerToFrgOptimizeBattery() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_frgFinishPedometer_to_frgOptimizeBattery);
  }

  public static ActionFrgFinishPedometerToFrgAbout actionFrgFinishPedometerToFrgAbout(
      String URL) {
    // The 0 is ignored; a null URL throws IllegalArgumentException from the private constructor.
    return new ActionFrgFinishPedometerToFrgAbout(URL, 0);
  }

  /**
   * Implements NavDirections directly, so it can be passed to navigation calls that take
   * NavDirections.
   */
  public static class ActionFrgFinishPedometerToFrgAbout implements androidx.navigation.NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFrgFinishPedometerToFrgAbout(String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      arguments.put("URL", URL);
    }

    // The int argument is unused.
    public ActionFrgFinishPedometerToFrgAbout(String URL, int unused) {
      this(URL);
    }

    public ActionFrgFinishPedometerToFrgAbout setURL(String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      arguments.put("URL", URL);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The URL key is always present after construction, so the Bundle always carries it.
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgFinishPedometer_to_frgAbout;
    }

    @SuppressWarnings("unchecked")
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgFinishPedometerToFrgAbout that = (ActionFrgFinishPedometerToFrgAbout) object;
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a null URL the fold gives 31 * 31 + actionId, which is 961 + actionId; otherwise the
      // URL hash replaces the 0.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFrgFinishPedometerToFrgAbout(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }
}
