/*
 * Builds the navigation action that takes the name screen to the gender step. The factory method
 * passes the avatar string and the user to the action's constructor, which refuses null for either
 * and keeps both in a map. When navigating, getArguments copies them into a Bundle, the avatar as
 * a string and the user as a Parcelable.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;
import org.alnevia.models.User;

/**
 * Navigation actions available from the name screen.
 */
public class FrgLoginNameDirections {
  private FrgLoginNameDirections() {
  }

  public static ActionFrgLoginNameToFrgLoginGender actionFrgLoginNameToFrgLoginGender(
      String avatar, User user) {
    return new ActionFrgLoginNameToFrgLoginGender(avatar, user);
  }

  /**
   * Action to the gender step carrying "avatar" and "user"; the constructor rejects null for either.
   */
  public static class ActionFrgLoginNameToFrgLoginGender implements NavDirections {
    /**
     * A raw map that holds both arguments; the constructor always fills it, so the containsKey
     * checks below always pass.
     */
    private final HashMap arguments = new HashMap();

    private ActionFrgLoginNameToFrgLoginGender(String avatar, User user) {
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("avatar", avatar);
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("avatar")) {
        String avatar = (String) arguments.get("avatar");
        __result.putString("avatar", avatar);
      }
      if (arguments.containsKey("user")) {
        User user = (User) arguments.get("user");
        // Parcelable.class.cast throws ClassCastException if the User instance is not Parcelable.
        __result.putParcelable("user", (Parcelable) Parcelable.class.cast(user));
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action's resource id, which the navigation graph resolves to the gender destination.
      return R.id.action_frgLoginName_to_frgLoginGender;
    }
  }
}
