/*
 * Builds the action that takes the scanner to the send screen with the scanned address. The
 * constructor refuses null and keeps the value in a map. getArguments copies it into a Bundle
 * under "address", and getAddress reads it back from the same map.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import org.alnevia.R;

/**
 * Navigation actions that lead away from the scanner.
 */
public class FrgQrCodeDirections {
  private FrgQrCodeDirections() {
  }

  @NonNull
  public static ActionFrgQrCodeToFrgSendCoin actionFrgQrCodeToFrgSendCoin(String address) {
    return new ActionFrgQrCodeToFrgSendCoin(address);
  }

  /**
   * Action to the send screen carrying the scanned "address"; the constructor rejects null.
   */
  public static class ActionFrgQrCodeToFrgSendCoin implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks before storing, so a built action always carries a non-null address.
     */
    private ActionFrgQrCodeToFrgSendCoin(String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("address")) {
        String address = (String) arguments.get("address");
        __result.putString("address", address);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgQrCode_to_frgSendCoin;
    }

    /**
     * Returns the value given to the constructor, read from the map without copying.
     */
    public String getAddress() {
      return (String) arguments.get("address");
    }
  }
}
