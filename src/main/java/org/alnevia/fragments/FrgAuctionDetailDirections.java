/*
 * Builds navigation action objects for three destinations reachable from the auction detail
 * screen, each carrying one required string argument. A static factory per action calls the public
 * two-argument constructor, which forwards to the private one that rejects null and stores the
 * value in a per-instance HashMap. getArguments copies that map entry into a new Bundle under the
 * same key, and getActionId returns the fixed resource id of the action. equals, hashCode and
 * toString all read the argument through its getter, so two actions of the same class holding
 * equal values compare equal and hash alike.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import org.alnevia.R;

public class FrgAuctionDetailDirections {
  private FrgAuctionDetailDirections() {
  }

  /**
   * Passes 0 for the ignored int, so a null URL fails here with IllegalArgumentException before
   * any object exists.
   */
  public static ActionFrgAuctionDetailToFrgAbout actionFrgAuctionDetailToFrgAbout(String URL) {
    return new ActionFrgAuctionDetailToFrgAbout(URL, 0);
  }

  public static ActionFrgAuctionDetailToFrgProduct actionFrgAuctionDetailToFrgProduct(
      String id) {
    // Builds the product action; the id must be non-null or the private constructor throws.
    return new ActionFrgAuctionDetailToFrgProduct(id, 0);
  }

  public static ActionFrgAuctionDetailToFrgOffer actionFrgAuctionDetailToFrgOffer(
      String id) {
    // Builds the offer action with the same non-null rule for id as the product action.
    return new ActionFrgAuctionDetailToFrgOffer(id, 0);
  }

  public static class ActionFrgAuctionDetailToFrgAbout implements a1.i0_2 {
    /**
     * Holds the single argument under the key "URL", the same key getArguments uses in the Bundle,
     * so the two must change together.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here and in setURL keeps the map entry always present and non-null after
     * construction.
     */
    private ActionFrgAuctionDetailToFrgAbout(String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      arguments.put("URL", URL);
    }

    // The int argument is unused.
    public ActionFrgAuctionDetailToFrgAbout(String URL, int unused) {
      this(URL);
    }

    /**
     * Overwrites the stored value and returns this, so calls can be chained before the action is
     * handed to navigation.
     */
    public ActionFrgAuctionDetailToFrgAbout setURL(String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      arguments.put("URL", URL);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is made on each call, so later changes through setURL are never reflected in
      // a Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id_2.action_frgAuctionDetail_to_frgAbout;
    }

    @SuppressWarnings("unchecked")
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgAuctionDetailToFrgAbout that = (ActionFrgAuctionDetailToFrgAbout) object;
      // The key is always present after construction, so this check only differs if the map is
      // emptied some other way.
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      // Null-safe comparison: two null values count as equal, and a null value never equals a
      // non-null one.
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds each field with 31; for example a null URL gives 31, then 31 * 31
      // + actionId, which is 961 + actionId.
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ActionFrgAuctionDetailToFrgAbout(actionId=<id>){URL=<value>},
      // reading both parts through their getters.
      return "ActionFrgAuctionDetailToFrgAbout(actionId=" + getActionId() + "){"
          + "URL=" + getURL()
          + "}";
    }
  }

  /**
   * Same structure as the About action, but the argument key is "id" and the action id points at
   * the product destination.
   */
  public static class ActionFrgAuctionDetailToFrgProduct implements a1.i0_2 {
    private final HashMap arguments = new HashMap();

    private ActionFrgAuctionDetailToFrgProduct(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      arguments.put("id", id);
    }

    // The int argument is unused.
    public ActionFrgAuctionDetailToFrgProduct(String id, int unused) {
      this(id);
    }

    public ActionFrgAuctionDetailToFrgProduct setId(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      arguments.put("id", id);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies "id" into the Bundle only when present; the constructor guarantees it is.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This fixed resource id is what separates this action from the offer action, which carries
      // the same "id" argument.
      return R.id_2.action_frgAuctionDetail_to_frgProduct;
    }

    @SuppressWarnings("unchecked")
    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgAuctionDetailToFrgProduct that = (ActionFrgAuctionDetailToFrgProduct) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based fold as the About action, using the id string's hash in place of the URL's.
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFrgAuctionDetailToFrgProduct(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  /**
   * Same shape as the product action with an "id" argument; only the action id and class differ.
   */
  public static class ActionFrgAuctionDetailToFrgOffer implements a1.i0_2 {
    private final HashMap arguments = new HashMap();

    private ActionFrgAuctionDetailToFrgOffer(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      arguments.put("id", id);
    }

    // The int argument is unused.
    public ActionFrgAuctionDetailToFrgOffer(String id, int unused) {
      this(id);
    }

    public ActionFrgAuctionDetailToFrgOffer setId(String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      arguments.put("id", id);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle key must stay "id" to match what the receiving screen reads.
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id_2.action_frgAuctionDetail_to_frgOffer;
    }

    @SuppressWarnings("unchecked")
    public String getId() {
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFrgAuctionDetailToFrgOffer that = (ActionFrgAuctionDetailToFrgOffer) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Null-safe id comparison, the same rule as in the other two actions.
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFrgAuctionDetailToFrgOffer(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
