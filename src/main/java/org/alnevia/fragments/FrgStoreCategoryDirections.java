/*
 * Holds the one action out of the product search screen, which takes a product id and hands it to
 * the product screen as a Bundle entry named "id".
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions leaving the product search screen.
 */
public class FrgStoreCategoryDirections {
  private FrgStoreCategoryDirections() {
  }

  public static ActionFrgStoreCategoryToFrgProduct actionFrgStoreCategoryToFrgProduct(String id) {
    return new ActionFrgStoreCategoryToFrgProduct(id);
  }

  /**
   * Action to a product carrying its "id"; the constructor rejects null.
   */
  public static class ActionFrgStoreCategoryToFrgProduct implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFrgStoreCategoryToFrgProduct(String id) {
      // The parameter has no annotation, so this check is the only guard against a null id.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores "id", so the Bundle always carries it.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgStoreCategory_to_frgProduct;
    }
  }
}
