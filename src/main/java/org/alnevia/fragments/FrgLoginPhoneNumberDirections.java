/*
 * Builds the navigation action from the phone-number screen to the code screen. The single
 * argument, the phone number, is checked for null in the constructor and kept in a map.
 * getArguments then copies it into a Bundle under "phoneNumber".
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions available from the phone-number screen.
 */
public class FrgLoginPhoneNumberDirections {
  private FrgLoginPhoneNumberDirections() {
  }

  public static ActionFrgLoginPhoneNumberToFrgLoginCode actionFrgLoginPhoneNumberToFrgLoginCode(
      String phoneNumber) {
    return new ActionFrgLoginPhoneNumberToFrgLoginCode(phoneNumber);
  }

  /**
   * Action to the code step carrying "phoneNumber", which must not be null.
   */
  public static class ActionFrgLoginPhoneNumberToFrgLoginCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs before storing, so an action never exists without its number.
     */
    private ActionFrgLoginPhoneNumberToFrgLoginCode(String phoneNumber) {
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phoneNumber", phoneNumber);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, since the constructor puts the key.
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgLoginPhoneNumber_to_frgLoginCode;
    }
  }
}
