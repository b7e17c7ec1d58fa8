package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Typed holder for the product search screen's navigation arguments: "id" (a category id, empty
 * for all categories) and "search" (the text searched for, empty for none), both required and
 * never null once built through fromBundle.
 */
public class FrgStoreCategoryArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgStoreCategoryArgs() {
  }

  @SuppressWarnings("unchecked")
  public static FrgStoreCategoryArgs fromBundle(Bundle bundle) {
    FrgStoreCategoryArgs __result = new FrgStoreCategoryArgs();
    // The class loader is set before the Bundle is read.
    bundle.setClassLoader(FrgStoreCategoryArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // A key that is present but holds null or a non-String value is rejected, unlike the video
      // screen's "url".
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    // "id" is checked before "search", so a Bundle missing both reports "id".
    if (bundle.containsKey("search")) {
      String search;
      search = bundle.getString("search");
      if (search == null) {
        throw new IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("search", search);
    } else {
      throw new IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null for an instance built by fromBundle, the only way to make one.
   */
  public String getId() {
    return (String) arguments.get("id");
  }

  public String getSearch() {
    return (String) arguments.get("search");
  }
}
