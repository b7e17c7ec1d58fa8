/*
 * Rebuilds the video screen's argument from the Bundle the navigator delivers and can turn it back
 * into a Bundle. Equality and hashing go by the one stored value, so two holders compare equal
 * when both hold the same url or both hold null.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed holder for the full-screen video's navigation arguments: "url", which must be present but
 * may be null.
 */
public class FrgShowVideoArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgShowVideoArgs() {
  }

  /**
   * Throws IllegalArgumentException when "url" is absent; a null value is allowed.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static FrgShowVideoArgs fromBundle(@NonNull Bundle bundle) {
    FrgShowVideoArgs __result = new FrgShowVideoArgs();
    // Lets the Bundle unparcel its values with this app's class loader before they are read.
    bundle.setClassLoader(FrgShowVideoArgs.class.getClassLoader());
    // containsKey is checked first because getString also returns null for an absent key, and only
    // absence is an error here.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present after fromBundle, so the Bundle gets "url" even when its value is
    // null.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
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
    FrgShowVideoArgs that = (FrgShowVideoArgs) object;
    // Both holders come from fromBundle and always have the key, so this check passes in practice
    // and the value comparison decides.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    // Null-safe compare: two null urls are equal; a null and a non-null one are not.
    return getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Follows equals by using the value alone; a null url gives 31 * 1 + 0 = 31.
    __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "FrgShowVideoArgs{"
        + "url=" + getUrl()
        + "}";
  }
}
