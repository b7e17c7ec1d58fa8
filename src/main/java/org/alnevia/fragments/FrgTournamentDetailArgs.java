/*
 * Reads the tournament code out of the navigation Bundle and refuses to build a holder when it is
 * missing or null, so getCode always returns a non-null string.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed holder for the tournament detail screen's argument: "code" (String), required and
 * non-null.
 */
public class FrgTournamentDetailArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FrgTournamentDetailArgs() {
  }

  public static FrgTournamentDetailArgs fromBundle(Bundle bundle) {
    FrgTournamentDetailArgs __result = new FrgTournamentDetailArgs();
    // Sets this app's class loader before any value is read.
    bundle.setClassLoader(FrgTournamentDetailArgs.class.getClassLoader());
    // Checks the key first, since getString also gives null when the key is absent.
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getCode() {
    return (String) arguments.get("code");
  }
}
