/*
 * Holds the navigation arguments for the login-code screen: one required, non-null phone number
 * string, kept in a map under the key "phoneNumber". Instances come from a Bundle or a
 * SavedStateHandle, where a missing key or a null value raises IllegalArgumentException. They can
 * also come from the nested Builder, which rejects null in its phone constructor and in its
 * setter. toBundle and toSavedStateHandle write the same key back, so a round trip through either
 * gives an equal object.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FrgLoginCodeArgs implements NavArgs {
  /**
   * Keyed by argument name; only the factories and the private constructor write into it, and
   * callers only get the value, never the map.
   */
  private final HashMap arguments = new HashMap();

  private FrgLoginCodeArgs() {
  }

  private FrgLoginCodeArgs(HashMap varargs) {
    // Copies the Builder's entries into a fresh map, so later setter calls on that Builder do not
    // change an object already built.
    this.arguments.putAll(varargs);
  }

  public static FrgLoginCodeArgs fromBundle(Bundle bundle) {
    FrgLoginCodeArgs __result = new FrgLoginCodeArgs();
    // Sets the class loader the Bundle uses to unpack its stored values; it is set before any key
    // is read.
    bundle.setClassLoader(FrgLoginCodeArgs.class.getClassLoader());
    // A missing key and an explicit null are rejected with different messages, so a caller can
    // tell the two failures apart.
    if (bundle.containsKey("phoneNumber")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static FrgLoginCodeArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FrgLoginCodeArgs __result = new FrgLoginCodeArgs();
    if (savedStateHandle.contains("phoneNumber")) {
      String phoneNumber;
      // The cast is unchecked: a non-string value stored under this key fails here with
      // ClassCastException rather than IllegalArgumentException.
      phoneNumber = (String) savedStateHandle.get("phoneNumber");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumber", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getPhoneNumber() {
    return (String) arguments.get("phoneNumber");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each instance built by the factories or the Builder holds the key, so this check passes and
    // the number is always written.
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.putString("phoneNumber", phoneNumber);
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phoneNumber")) {
      String phoneNumber = (String) arguments.get("phoneNumber");
      __result.set("phoneNumber", phoneNumber);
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
    FrgLoginCodeArgs that = (FrgLoginCodeArgs) object;
    // Key presence is compared first, then the values, with two nulls counting as equal.
    if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Folds the value in with the usual factor 31; e.g. a null number gives 31*1+0 = 31, and
    // otherwise the result is 31 plus the string's hash.
    __result = 31 * __result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "FrgLoginCodeArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + "}";
  }

  /**
   * Starts either from an existing args object, copying its map, or from a phone number; build
   * copies the map again, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FrgLoginCodeArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
    }

    public FrgLoginCodeArgs build() {
      FrgLoginCodeArgs result = new FrgLoginCodeArgs(arguments);
      return result;
    }

    public Builder setPhoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }
  }
}
