/*
 * Rebuilds the height and weight screen's arguments from a Bundle. "avatar" and "user" are both
 * required, and a missing or null value throws IllegalArgumentException. Accepted values are kept
 * in a map, and the getters read them back from there.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import org.alnevia.models.User;

/**
 * Typed holder for the height and weight screen's arguments: "avatar" (String) and "user"
 * (User), both required and non-null.
 */
public class FrgLoginInputBmiArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgLoginInputBmiArgs() {
  }

  public static FrgLoginInputBmiArgs fromBundle(Bundle bundle) {
    FrgLoginInputBmiArgs __result = new FrgLoginInputBmiArgs();
    // Setting the class loader lets the bundle recreate the app's User class when "user" is read.
    bundle.setClassLoader(FrgLoginInputBmiArgs.class.getClassLoader());
    if (bundle.containsKey("avatar")) {
      String avatar;
      // Only null is refused, so an empty avatar string passes through to
      // FrgLoginInputBmi.uploadAvatar, which handles it.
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
      // A value of another type under "user" makes this cast throw ClassCastException.
      user = (User) bundle.get("user");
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
}
