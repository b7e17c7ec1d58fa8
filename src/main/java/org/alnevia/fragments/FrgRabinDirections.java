/*
 * Builds three actions that leave the blog feed, all identified by action ids from the navigation
 * graph. The profile and video actions keep their one string argument in a map. getArguments
 * copies that map into a Bundle, and equals, hashCode and toString are all based on it. The
 * profile action's constructor refuses a null user, while the video action accepts a null url.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions leaving the blog feed; the settings action has no arguments, the profile
 * action carries "user" and the video action "url".
 */
public class FrgRabinDirections {
  private FrgRabinDirections() {
  }

  public static NavDirections actionNavigationRabinToFrgSetting() {
    return new ActionOnlyNavDirections(R.id.action_navigation_rabin_to_frg_setting);
  }

  public static ActionNavigationRabinToFrgShowProfile actionNavigationRabinToFrgShowProfile(
      @NonNull String user) {
    return new ActionNavigationRabinToFrgShowProfile(user);
  }

  public static ActionNavigationRabinToFrgShowVideo actionNavigationRabinToFrgShowVideo(
      @Nullable String url) {
    // A null url is passed through unchecked and stored as it is.
    return new ActionNavigationRabinToFrgShowVideo(url);
  }

  /**
   * Carries the required "user" string (the author's username) to the profile screen.
   */
  public static class ActionNavigationRabinToFrgShowProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationRabinToFrgShowProfile(@NonNull String user) {
      // The @NonNull annotation does not stop a null at run time, so the constructor checks again
      // and throws IllegalArgumentException.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_rabin_to_frgShowProfile;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is always present after construction, so "user" is always written.
      if (arguments.containsKey("user")) {
        String user = (String) arguments.get("user");
        __outBundle.putString("user", user);
      }
      return __outBundle;
    }

    public String getUser() {
      return (String) arguments.get("user");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationRabinToFrgShowProfile that = (ActionNavigationRabinToFrgShowProfile) object;
      // Two actions are equal only when they carry the same argument keys, equal user strings
      // (both null also counts as equal) and the same action id.
      if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
        return false;
      }
      if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the user's hash, or 0 for null, with the action id: the result is 31 * (31 +
      // userHash) + actionId, so equal actions hash the same.
      result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text looks like ActionNavigationRabinToFrgShowProfile(actionId=<id>){user=<user>}, for
      // logs and debugging.
      return "ActionNavigationRabinToFrgShowProfile(actionId=" + getActionId() + "){"
          + "user=" + getUser()
          + "}";
    }
  }

  /**
   * Carries the "url" string of the video to the full-screen player; it may be null.
   */
  public static class ActionNavigationRabinToFrgShowVideo implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationRabinToFrgShowVideo(@Nullable String url) {
      // The key is stored even for a null url, so containsKey stays true and the Bundle gets an
      // explicit null string.
      this.arguments.put("url", url);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_rabin_to_frgShowVideo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      return __outBundle;
    }

    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationRabinToFrgShowVideo that = (ActionNavigationRabinToFrgShowVideo) object;
      // The key is always present here, so equality comes down to the url (null matches only null)
      // and the action id.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same 31-based mixing as the profile action, with 0 for a null url.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the url, which shows as "null" when no url was given.
      return "ActionNavigationRabinToFrgShowVideo(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
