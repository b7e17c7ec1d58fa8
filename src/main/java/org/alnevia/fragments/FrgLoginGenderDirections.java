/*
 * Builds the navigation action from the gender screen to the age screen, carrying the avatar
 * string and the User as required non-null arguments. The factory method passes both to the
 * action's constructor, which rejects null with IllegalArgumentException, as do the setters.
 * getArguments converts them into the Bundle handed to the destination, and getActionId supplies
 * the action id. FrgLoginGender calls the factory with its own avatar argument and the User it has
 * edited.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import org.alnevia.R;
import org.alnevia.models.User;

public class FrgLoginGenderDirections {
  private FrgLoginGenderDirections() {
  }

  public static ActionFrgLoginGenderToFrgLoginAge actionFrgLoginGenderToFrgLoginAge(
      String avatar, User user) {
    return new ActionFrgLoginGenderToFrgLoginAge(avatar, user);
  }

  public static class ActionFrgLoginGenderToFrgLoginAge implements NavDirections {
    /**
     * Holds both keys from construction on, because the constructor either stores each argument or
     * throws.
     */
    private final HashMap arguments = new HashMap();

    private ActionFrgLoginGenderToFrgLoginAge(String avatar, User user) {
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("avatar", avatar);
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    public ActionFrgLoginGenderToFrgLoginAge setAvatar(String avatar) {
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("avatar", avatar);
      return this;
    }

    public ActionFrgLoginGenderToFrgLoginAge setUser(User user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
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
        // The User is written as a Parcelable when its class implements Parcelable, else as a
        // Serializable, else getArguments throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
          __result.putParcelable("user", (Parcelable) Parcelable.class.cast(user));
        } else if (Serializable.class.isAssignableFrom(User.class)) {
          __result.putSerializable("user", (Serializable) Serializable.class.cast(user));
        } else {
          throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgLoginGender_to_frgLoginAge;
    }

    public String getAvatar() {
      return (String) arguments.get("avatar");
    }

    public User getUser() {
      return (User) arguments.get("user");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgLoginGenderToFrgLoginAge that = (ActionFrgLoginGenderToFrgLoginAge) object;
      if (arguments.containsKey("avatar") != that.arguments.containsKey("avatar")) {
        return false;
      }
      if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
        return false;
      }
      if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
        return false;
      }
      if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
        return false;
      }
      // The action id is part of equality, so two actions with equal arguments but different ids
      // would differ; here the id is fixed, so this check always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getAvatar() != null ? getAvatar().hashCode() : 0);
      __result = 31 * __result + (getUser() != null ? getUser().hashCode() : 0);
      // With avatar hash a, user hash u and action id d, the result is ((31+a)*31+u)*31+d =
      // 29791+961a+31u+d.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionFrgLoginGenderToFrgLoginAge(actionId=" + getActionId() + "){"
          + "avatar=" + getAvatar()
          + ", user=" + getUser()
          + "}";
    }
  }
}
