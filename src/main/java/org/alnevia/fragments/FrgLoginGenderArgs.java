/*
 * Holds the navigation arguments of the gender screen: an avatar string and a User, both required
 * and non-null, stored in a map keyed by argument name. fromBundle and fromSavedStateHandle reject
 * a missing key or a null value with IllegalArgumentException, and the Builder applies the same
 * non-null rule in its constructor and setters. toBundle and toSavedStateHandle write the User as
 * a Parcelable when User implements Parcelable, and as a Serializable otherwise. If User
 * implements neither, fromBundle and both conversions throw UnsupportedOperationException.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import org.alnevia.models.User;

public class FrgLoginGenderArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgLoginGenderArgs() {
  }

  private FrgLoginGenderArgs(HashMap varargs) {
    this.arguments.putAll(varargs);
  }

  public static FrgLoginGenderArgs fromBundle(Bundle bundle) {
    FrgLoginGenderArgs __result = new FrgLoginGenderArgs();
    // The class loader must be set before reading, so the Bundle can recreate the stored User
    // object.
    bundle.setClassLoader(FrgLoginGenderArgs.class.getClassLoader());
    if (bundle.containsKey("avatar")) {
      String avatar;
      avatar = bundle.getString("avatar");
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("avatar", avatar);
    } else {
      throw new IllegalArgumentException("Required argument \"avatar\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("user")) {
      User user;
      // The check is on the User class rather than on the stored value, so it gives the same
      // answer on every call; a value of another type stored under "user" fails at the cast with
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        user = (User) bundle.get("user");
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static FrgLoginGenderArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FrgLoginGenderArgs __result = new FrgLoginGenderArgs();
    if (savedStateHandle.contains("avatar")) {
      String avatar;
      avatar = (String) savedStateHandle.get("avatar");
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("avatar", avatar);
    } else {
      throw new IllegalArgumentException("Required argument \"avatar\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("user")) {
      User user;
      // Unlike fromBundle, this path has no Parcelable or Serializable check; the cast alone
      // decides.
      user = (User) savedStateHandle.get("user");
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getAvatar() {
    return (String) arguments.get("avatar");
  }

  public User getUser() {
    return (User) arguments.get("user");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("avatar")) {
      String avatar = (String) arguments.get("avatar");
      __result.putString("avatar", avatar);
    }
    if (arguments.containsKey("user")) {
      User user = (User) arguments.get("user");
      // A null user would be routed through putParcelable as a null entry; with the factories and
      // the Builder, user is never null at this point.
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

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("avatar")) {
      String avatar = (String) arguments.get("avatar");
      __result.set("avatar", avatar);
    }
    if (arguments.containsKey("user")) {
      User user = (User) arguments.get("user");
      // Applies the same Parcelable-first choice as toBundle, so both conversions store the User
      // in the same form.
      if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
        __result.set("user", (Parcelable) Parcelable.class.cast(user));
      } else if (Serializable.class.isAssignableFrom(User.class)) {
        __result.set("user", (Serializable) Serializable.class.cast(user));
      } else {
        throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FrgLoginGenderArgs that = (FrgLoginGenderArgs) object;
    // For each key, presence is compared first, then the values; User equality is whatever
    // User.equals defines.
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
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // With avatar hash a and user hash u, the result is 31*(31+a)+u = 961+31a+u; with both null it
    // is 961.
    __result = 31 * __result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    __result = 31 * __result + (getUser() != null ? getUser().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "FrgLoginGenderArgs{"
        + "avatar=" + getAvatar()
        + ", user=" + getUser()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FrgLoginGenderArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The avatar is stored before the user is checked, but a null user still throws, so no
     * half-filled Builder is ever returned.
     */
    public Builder(String avatar, User user) {
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("avatar", avatar);
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    public FrgLoginGenderArgs build() {
      FrgLoginGenderArgs result = new FrgLoginGenderArgs(arguments);
      return result;
    }

    public Builder setAvatar(String avatar) {
      if (avatar == null) {
        throw new IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("avatar", avatar);
      return this;
    }

    public Builder setUser(User user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }

    public String getAvatar() {
      return (String) arguments.get("avatar");
    }

    public User getUser() {
      return (User) arguments.get("user");
    }
  }
}
