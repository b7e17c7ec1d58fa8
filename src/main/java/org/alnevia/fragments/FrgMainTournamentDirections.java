/*
 * Builds the NavDirections for the three actions that leave the tournament screen: tournament
 * detail (needs a code string), show profile (needs a user string) and settings (no arguments).
 * Each action with an argument keeps its value in a private map and rejects null in both the
 * constructor and the setter. When navigation asks for arguments, the map is copied into a fresh
 * Bundle. Equality and hashing combine the stored string with the action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import org.alnevia.R;

public class FrgMainTournamentDirections {
    /**
     * Private, so instances come only from the static factory methods.
     */
    private FrgMainTournamentDirections() {
    }

    @NonNull
    public static ActionNavigationTournamentToFrgTournamentDetail actionNavigationTournamentToFrgTournamentDetail(
            @NonNull String code) {
        return new ActionNavigationTournamentToFrgTournamentDetail(code);
    }

    @NonNull
    public static ActionNavigationTournamentToFrgShowProfile actionNavigationTournamentToFrgShowProfile(
            @NonNull String user) {
        return new ActionNavigationTournamentToFrgShowProfile(user);
    }

    /**
     * Settings takes no arguments, so a plain ActionOnlyNavDirections carrying just the action id
     * is enough.
     */
    @NonNull
    public static androidx.navigation.NavDirections actionNavigationTournamentToFrgSetting() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_tournament_to_frg_setting);
    }

    public static class ActionNavigationTournamentToFrgTournamentDetail implements androidx.navigation.NavDirections {
        /**
         * Holds "code" keyed by argument name; the private constructor always puts the key, so it
         * is present from construction on.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationTournamentToFrgTournamentDetail(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
        }

        /**
         * The int parameter is ignored; this only delegates to the private constructor, so the
         * same null check applies.
         */
        public ActionNavigationTournamentToFrgTournamentDetail(@NonNull String code, int unused) {
            this(code);
        }

        @NonNull
        public ActionNavigationTournamentToFrgTournamentDetail setCode(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller changing it does not alter the
            // stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("code")) {
                String code = (String) arguments.get("code");
                __result.putString("code", code);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the graph action; equals and hashCode both include it.
            return R.id.action_navigation_tournament_to_frgTournamentDetail;
        }

        @NonNull
        public String getCode() {
            return (String) arguments.get("code");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            // The same reference is equal at once; the getClass comparison means a subclass
            // instance never equals this class.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionNavigationTournamentToFrgTournamentDetail that = (ActionNavigationTournamentToFrgTournamentDetail) object;
            // Key presence is compared before the values, so an instance missing "code" never
            // matches one that has it.
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Usual 31-multiplier mix: a code with hash 65 gives 31*1+65 = 96, then 96*31 plus the
            // action id.
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationTournamentToFrgTournamentDetail(actionId=" + getActionId() + "){"
                    + "code=" + getCode()
                    + "}";
        }
    }

    /**
     * Same pattern as the detail action, with the single argument named "user" and the
     * show-profile action id.
     */
    public static class ActionNavigationTournamentToFrgShowProfile implements androidx.navigation.NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationTournamentToFrgShowProfile(@NonNull String user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
        }

        public ActionNavigationTournamentToFrgShowProfile(@NonNull String user, int unused) {
            this(user);
        }

        @NonNull
        public ActionNavigationTournamentToFrgShowProfile setUser(@NonNull String user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("user")) {
                String user = (String) arguments.get("user");
                __result.putString("user", user);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_tournament_to_frgShowProfile;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionNavigationTournamentToFrgShowProfile that = (ActionNavigationTournamentToFrgShowProfile) object;
            if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
                return false;
            }
            if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationTournamentToFrgShowProfile(actionId=" + getActionId() + "){"
                    + "user=" + getUser()
                    + "}";
        }

        @NonNull
        public String getUser() {
            // Casts the stored value back; the constructor and setUser store only non-null
            // Strings, so a non-null value comes back.
            return (String) arguments.get("user");
        }
    }
}
