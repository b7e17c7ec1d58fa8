package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Typed holder for the product screen's navigation arguments; "id" (the product's id) is required
 * and never null once built through fromBundle.
 */
public class FrgProductArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgProductArgs() {
  }

  @SuppressWarnings("unchecked")
  public static FrgProductArgs fromBundle(Bundle bundle) {
    FrgProductArgs __result = new FrgProductArgs();
    bundle.setClassLoader(FrgProductArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so getId never returns
    // null.
    if (bundle.containsKey("id")) {
      String id;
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

  public String getId() {
    // Non-null for any instance built by fromBundle, the only way to create one.
    return (String) arguments.get("id");
  }
}
