/*
 * Provides one static factory per navigation action out of the settings screen, each handing back
 * a NavDirections that a NavController can navigate with. Nine actions carry no data, so their
 * factories wrap only the action id. The profile and about actions each carry one string, which
 * their classes store in a private map at construction and copy into a fresh Bundle whenever the
 * navigator asks for the arguments.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.alnevia.R;

/**
 * Navigation actions leaving the settings screen; actions without arguments return
 * ActionOnlyNavDirections, the two with one have their own classes below.
 */
public class FrgSettingsDirections {
  /**
   * Only holds static factories, so it is never instantiated.
   */
  private FrgSettingsDirections() {
  }

  /**
   * Each no-argument factory wraps the generated action id, which the navigation graph resolves to
   * its destination screen.
   */
  public static NavDirections actionFrgSettingToFrgPaymentResult() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgPaymentResult);
  }

  public static NavDirections actionFrgSettingToFrgSettingProject() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgSettingProject);
  }

  public static NavDirections actionFrgSettingToFrgGift() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgGift);
  }

  public static NavDirections actionFrgSettingToFrgMessage() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgMessage);
  }

  public static NavDirections actionFrgSettingToFrgEditProfile() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgEditProfile);
  }

  public static NavDirections actionFrgSettingToFrgFriends() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgFriends);
  }

  public static NavDirections actionFrgSettingToFrgActivityNotRegistered() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgActivityNotRegistered);
  }

  public static NavDirections actionFrgSettingToFrgPermission() {
    return new ActionOnlyNavDirections(R.id.action_frgSetting_to_frgPermission);
  }

  public static NavDirections actionFrgSettinToFrgContactUs() {
    return new ActionOnlyNavDirections(R.id.action_frgSettin_to_frgContactUs);
  }

  /**
   * Throws IllegalArgumentException when user is null, through the constructor.
   */
  public static ActionFrgSettingToFrgShowProfile actionFrgSettingToFrgShowProfile(@NonNull String user) {
    return new ActionFrgSettingToFrgShowProfile(user);
  }

  /**
   * Carries the required "user" string.
   */
  public static class ActionFrgSettingToFrgShowProfile implements NavDirections {
    /**
     * Keyed by argument name; the constructor fills it once and nothing else writes to it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFrgSettingToFrgShowProfile(@NonNull String user) {
      // @NonNull is only a hint for tools, so Java callers can still pass null; this check stops
      // the action from being built with a missing user.
      if (user == null) {
        throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("user", user);
    }

    /**
     * The NavController uses this id to look up the destination in the graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_frgSetting_to_frgShowProfile;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores "user", so this branch always runs; for example, "ali"
      // becomes a Bundle holding user="ali".
      if (arguments.containsKey("user")) {
        String user = (String) arguments.get("user");
        __outBundle.putString("user", user);
      }
      return __outBundle;
    }

    public String getUser() {
      return (String) arguments.get("user");
    }
  }

  /**
   * Throws IllegalArgumentException when URL is null, through the constructor.
   */
  public static ActionFrgSettingToFrgAbout actionFrgSettingToFrgAbout(@NonNull String URL) {
    return new ActionFrgSettingToFrgAbout(URL);
  }

  /**
   * Carries the required "URL" string.
   */
  public static class ActionFrgSettingToFrgAbout implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null for the same reason as the profile action: the annotation is not enforced at
     * run time.
     */
    @SuppressWarnings("unchecked")
    private ActionFrgSettingToFrgAbout(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
    }

    @Override
    public int getActionId() {
      return R.id.action_frgSetting_to_frgAbout;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // "URL" is always present after construction, so the Bundle always carries it, and the key
      // matches what the about screen reads back.
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __outBundle.putString("URL", URL);
      }
      return __outBundle;
    }

    public String getURL() {
      return (String) arguments.get("URL");
    }
  }
}
