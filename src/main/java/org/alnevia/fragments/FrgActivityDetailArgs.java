/*
 * Carries the screen's single string argument "id" and converts it to and from a Bundle or a
 * SavedStateHandle. Values sit in a map keyed by argument name. The from* factories require the
 * key to be present and non-null, and the Builder rejects null. toBundle and toSavedStateHandle
 * copy back only the keys present. equals and hashCode depend only on id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Typed holder for the activity-detail screen's navigation arguments; "id" (the activity's id) is
 * required and never null once built through fromBundle, fromSavedStateHandle or the Builder.
 */
public class FrgActivityDetailArgs implements NavArgs {
  /**
   * Raw map; the only value ever put here is a String under "id", which is what getId's cast
   * relies on.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the from* factories, which put "id" before returning or else throw.
   */
  private FrgActivityDetailArgs() {
  }

  private FrgActivityDetailArgs(HashMap varargs) {
    // Copies the builder's map, so later setId calls on the builder do not change instances
    // already built.
    this.arguments.putAll(varargs);
  }

  /**
   * Throws IllegalArgumentException when "id" is absent or null, so a caller never gets
   * an instance without it.
   */
  public static FrgActivityDetailArgs fromBundle(Bundle bundle) {
    FrgActivityDetailArgs __result = new FrgActivityDetailArgs();
    // Makes any unparcelling of the bundle use this app's class loader.
    bundle.setClassLoader(FrgActivityDetailArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      // getString also returns null when "id" holds a non-String, so that case is reported as a
      // null value.
      id = bundle.getString("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static FrgActivityDetailArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FrgActivityDetailArgs __result = new FrgActivityDetailArgs();
    if (savedStateHandle.contains("id")) {
      String id;
      // A non-String value here throws ClassCastException rather than IllegalArgumentException.
      id = (String) savedStateHandle.get("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getId() {
    // Every construction path puts a non-null "id", so this returns a String.
    return (String) arguments.get("id");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard only skips writing a key that is absent.
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.set("id", id);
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
    FrgActivityDetailArgs that = (FrgActivityDetailArgs) object;
    // Key presence is compared first, then the values, with nulls treated as equal.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Example: id "a" gives 31 * 1 + 97 = 128.
    __result = 31 * __result + (getId() != null ? getId().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "FrgActivityDetailArgs{"
        + "id=" + getId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance so one argument can be changed and rebuilt.
     */
    public Builder(FrgActivityDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null up front, so build() always has an id.
     */
    public Builder(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    public FrgActivityDetailArgs build() {
      FrgActivityDetailArgs result = new FrgActivityDetailArgs(arguments);
      return result;
    }

    /**
     * Returns this so calls can be chained before build().
     */
    public Builder setId(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    public String getId() {
      return (String) arguments.get("id");
    }
  }
}
