package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Typed holder for the send screen's navigation arguments; "address" (the recipient's wallet
 * address, empty when none was scanned) is required and never null.
 */
public class FrgSendCoinArgs implements NavArgs {
  /**
   * Set once in fromBundle, the only way to create an instance.
   */
  private final HashMap arguments = new HashMap();

  private FrgSendCoinArgs() {
  }

  /**
   * An empty string passes; only a missing key or a null value throws IllegalArgumentException.
   */
  public static FrgSendCoinArgs fromBundle(Bundle bundle) {
    FrgSendCoinArgs __result = new FrgSendCoinArgs();
    bundle.setClassLoader(FrgSendCoinArgs.class.getClassLoader());
    if (bundle.containsKey("address")) {
      String address;
      address = bundle.getString("address");
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("address", address);
    } else {
      throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getAddress() {
    // Never null for an instance built by fromBundle.
    return (String) arguments.get("address");
  }
}
