/*
 * Gives the store tab three navigation factories: the product action wraps one id, the search
 * action wraps an id and a search text, and the cart action needs nothing. The argument-carrying
 * actions copy their stored strings into a fresh Bundle whenever the navigator asks for them.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions leaving the store tab: to a product, to the product search (a category id
 * and a search text, either empty) and to the cart.
 */
public class FrgStoreDirections {
  private FrgStoreDirections() {
  }

  /**
   * Throws IllegalArgumentException when id is null, through the constructor.
   */
  public static ActionNavigationStoreToFrgProduct actionNavigationStoreToFrgProduct(String id) {
    return new ActionNavigationStoreToFrgProduct(id);
  }

  /**
   * Both values must be non-null; pass an empty string for no category or no search text.
   */
  public static ActionNavigationStoreToFrgStoreCategory actionNavigationStoreToFrgStoreCategory(
      String id, String search) {
    return new ActionNavigationStoreToFrgStoreCategory(id, search);
  }

  /**
   * The cart action carries no arguments, so it needs only the generated id.
   */
  public static NavDirections actionNavigationStoreToFrgCart() {
    return new ActionOnlyNavDirections(R.id.action_navigation_store_to_frgCart);
  }

  /**
   * Action to a product carrying its "id"; the constructor rejects null.
   */
  public static class ActionNavigationStoreToFrgProduct implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationStoreToFrgProduct(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_store_to_frgProduct;
    }
  }

  /**
   * Action to the product search carrying "id" and "search"; the constructor rejects null.
   */
  public static class ActionNavigationStoreToFrgStoreCategory implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationStoreToFrgStoreCategory(String id, String search) {
      // Each value is checked before it is stored; a null search throws after id is stored, but
      // the half-built object is never returned.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (search == null) {
        throw new IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("search", search);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present after construction; for example id="" and search="shoe" yield
      // a Bundle with both entries, the empty id kept as is.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      if (arguments.containsKey("search")) {
        String search = (String) arguments.get("search");
        __result.putString("search", search);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_store_to_frgStoreCategory;
    }
  }
}
