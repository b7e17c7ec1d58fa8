/*
 * Holds two factories for leaving tournament detail, one carrying a URL string and one carrying a
 * user string. Each builds a NavDirections whose constructor rejects null and whose getArguments
 * copies the stored value into a fresh Bundle under the same key.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions available from the tournament detail screen.
 */
public class FrgTournamentDetailDirections {
  private FrgTournamentDetailDirections() {
  }

  /**
   * Throws IllegalArgumentException when URL is null, through the constructor.
   */
  public static ActionFrgTournamentDetailToFrgAbout actionFrgTournamentDetailToFrgAbout(
      String URL) {
    return new ActionFrgTournamentDetailToFrgAbout(URL);
  }

  /**
   * Throws IllegalArgumentException when user is null, through the constructor.
   */
  public static ActionFrgTournamentDetailToFrgShowProfile actionFrgTournamentDetailToFrgShowProfile(
      String user) {
    return new ActionFrgTournamentDetailToFrgShowProfile(user);
  }

  /**
   * Action to the web page of the sponsor carrying "URL"; the constructor rejects null.
   */
  public static class ActionFrgTournamentDetailToFrgAbout implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The parameter has no annotation, so this check alone keeps a null URL out.
     */
    private ActionFrgTournamentDetailToFrgAbout(String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores "URL", so the Bundle always holds it under the key the about
      // screen reads.
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Leads to the same about screen as the settings action, through this screen's own action
      // id.
      return R.id.action_frgTournamentDetail_to_frgAbout;
    }
  }

  /**
   * Action to a player's profile carrying "user"; the constructor rejects null.
   */
  public static class ActionFrgTournamentDetailToFrgShowProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFrgTournamentDetailToFrgShowProfile(String user) {
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // "user" is always present after construction, so the Bundle always carries it.
      if (arguments.containsKey("user")) {
        String user = (String) arguments.get("user");
        __result.putString("user", user);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_frgTournamentDetail_to_frgShowProfile;
    }
  }
}
