/*
 * Builds the NavDirections the cart screen hands to its NavController. Two of the actions carry no
 * arguments and are plain ActionOnlyNavDirections. The product action is its own class: it stores
 * the product id in a map when built and copies it into a fresh Bundle whenever the navigation
 * library asks for the arguments.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions leaving the cart: to a product (by id), to the orders list and to the
 * address and shipping step.
 */
public class FrgCartDirections {
  private FrgCartDirections() {
  }

  @NonNull
  public static ActionFrgCartToFrgProduct actionFrgCartToFrgProduct(@NonNull String id) {
    // A null id is rejected here by the constructor with IllegalArgumentException, not later when
    // navigating.
    return new ActionFrgCartToFrgProduct(id);
  }

  @NonNull
  public static NavDirections actionFrgCartToFrgPaymentResult() {
    return new ActionOnlyNavDirections(R.id.action_frgCart_to_frgPaymentResult);
  }

  @NonNull
  public static NavDirections actionFrgCartToFrgPaymentAddress() {
    return new ActionOnlyNavDirections(R.id.action_frgCart_to_frgPaymentAddress);
  }

  public static class ActionFrgCartToFrgProduct implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFrgCartToFrgProduct(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    public int getActionId() {
      return R.id.action_frgCart_to_frgProduct;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor either stores "id" or throws, so this check holds for every instance and
      // the Bundle carries exactly one string.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outBundle.putString("id", id);
      }
      return __outBundle;
    }

    public String getId() {
      return (String) arguments.get("id");
    }
  }
}
