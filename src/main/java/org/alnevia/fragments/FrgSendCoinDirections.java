package org.alnevia.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.alnevia.R;

/**
 * Navigation actions that lead away from the send screen.
 */
public class FrgSendCoinDirections {
  private FrgSendCoinDirections() {
  }

  /**
   * Carries no arguments; the destination comes only from the action id.
   */
  @NonNull
  public static NavDirections actionFrgSendCoinToFrgQrCode() {
    return new ActionOnlyNavDirections(R.id.action_frgSendCoin_to_frgQrCode);
  }
}
