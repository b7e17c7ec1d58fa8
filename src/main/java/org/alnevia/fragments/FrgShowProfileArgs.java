/*
 * Carries the single required string argument "user" for a navigation destination, stored in a raw
 * HashMap under that key. Instances come from fromBundle or fromSavedStateHandle, which both
 * reject a missing or null value, or from Builder, which requires a non-null user. toBundle and
 * toSavedStateHandle write the value back under the same key, so a round trip yields an equal
 * object. equals and hashCode depend only on that one entry.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FrgShowProfileArgs implements NavArgs {
  /**
   * Map from argument name to value; every creation path shown puts "user", so the key is present
   * in each instance.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the two factory methods call it, and each fills "user" before
   * returning or throws.
   */
  private FrgShowProfileArgs() {
  }

  private FrgShowProfileArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FrgShowProfileArgs fromBundle(@NonNull Bundle bundle) {
    FrgShowProfileArgs __result = new FrgShowProfileArgs();
    // Sets the loader the bundle uses if it has to unparcel values, before any read happens.
    bundle.setClassLoader(FrgShowProfileArgs.class.getClassLoader());
    // Tests key presence rather than the value, so a missing key gets the "required argument"
    // error and a key holding null gets the "marked as non-null" error.
    if (bundle.containsKey("user")) {
      String user;
      user = bundle.getString("user");
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FrgShowProfileArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FrgShowProfileArgs __result = new FrgShowProfileArgs();
    // Same two checks as fromBundle, read from the handle instead of a bundle.
    if (savedStateHandle.contains("user")) {
      String user;
      user = savedStateHandle.get("user");
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("user", user);
    } else {
      throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FrgShowProfileArgs that = (FrgShowProfileArgs) object;
    // Two instances differ if only one holds the key, even before the values are compared.
    if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
      return false;
    }
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    return true;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getUser() {
    return (String) arguments.get("user");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the user's hash; for user "a" (hash 97) the result is 31 * 1 + 97
    // = 128, and a null user gives 31.
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when present, so the resulting bundle can be passed back to fromBundle.
    if (arguments.containsKey("user")) {
      String user = (String) arguments.get("user");
      __result.putString("user", user);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("user")) {
      String user = (String) arguments.get("user");
      __result.set("user", user);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "FrgShowProfileArgs{"
        + "user=" + getUser()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into a new map, so later setUser calls leave the original
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull FrgShowProfileArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @NonNull
    public FrgShowProfileArgs build() {
      // The new args object copies this map, so the builder can be reused after build without
      // changing the built result.
      FrgShowProfileArgs result = new FrgShowProfileArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getUser() {
      return (String) arguments.get("user");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUser(@NonNull String user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
      return this;
    }
  }
}
