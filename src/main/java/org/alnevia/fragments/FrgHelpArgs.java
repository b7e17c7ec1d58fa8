package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Typed holder for the help screen's navigation arguments; "id" (the help entry's id) is required
 * and never null once built through fromBundle.
 */
public class FrgHelpArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgHelpArgs() {
  }

  /**
   * Throws IllegalArgumentException when "id" is absent or null, so a caller never gets an
   * instance without it.
   */
  @SuppressWarnings("unchecked")
  public static FrgHelpArgs fromBundle(Bundle bundle) {
    FrgHelpArgs __result = new FrgHelpArgs();
    // The class loader is set before any read, so parcelled app types in the bundle can be
    // rebuilt.
    bundle.setClassLoader(FrgHelpArgs.class.getClassLoader());
    // containsKey tells a missing key apart from one that is present with a null value; each case
    // throws its own message.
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
    // Only fromBundle fills the map, so this is never null.
    return (String) arguments.get("id");
  }
}
