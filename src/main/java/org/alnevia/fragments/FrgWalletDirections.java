/*
 * Builds the navigation directions for leaving the wallet screen toward send coin, transactions,
 * settings, show profile and receive coin. Destinations without arguments use
 * ActionOnlyNavDirections holding only the action id. Send coin and show profile use nested
 * classes that keep one required string argument in a map and copy it into a Bundle when the
 * navigation component asks for arguments. Those two classes compare and hash by their argument
 * and action id.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.alnevia.R;

public class FrgWalletDirections {

    /**
     * No instances are needed; every member is a static factory or nested class.
     */
    private FrgWalletDirections() {
    }

    /**
     * A null address throws IllegalArgumentException from the nested constructor before any
     * navigation happens.
     */
    public static ActionNavigationWalletToFrgSendCoin actionNavigationWalletToFrgSendCoin(String address) {
        return new ActionNavigationWalletToFrgSendCoin(address);
    }

    public static NavDirections actionNavigationWalletToFrgTransaction() {
        return new ActionOnlyNavDirections(R.id.action_navigation_wallet_to_frgTransaction);
    }

    public static NavDirections actionNavigationWalletToFrgSetting() {
        return new ActionOnlyNavDirections(R.id.action_navigation_wallet_to_frg_setting);
    }

    public static ActionNavigationWalletToFrgShowProfile actionNavigationWalletToFrgShowProfile(
            String user) {
        return new ActionNavigationWalletToFrgShowProfile(user);
    }

    public static NavDirections actionNavigationWalletToFrgReceiveCoin() {
        return new ActionOnlyNavDirections(R.id.action_navigation_wallet_to_frgReceiveCoin);
    }

    public static class ActionNavigationWalletToFrgSendCoin implements
            NavDirections {
        /**
         * Raw map keyed by argument name; the constructor always stores the address and nothing
         * removes it, so the key is present for the object's whole life.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationWalletToFrgSendCoin(String address) {
            if (address == null) {
                throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("address", address);
        }

        /**
         * Replaces the address and returns this for chaining; null is rejected exactly as in the
         * constructor.
         */
        public ActionNavigationWalletToFrgSendCoin setAddress(String address) {
            if (address == null) {
                throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("address", address);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes to it do not affect these directions.
            Bundle __result = new Bundle();
            if (arguments.containsKey("address")) {
                String address = (String) arguments.get("address");
                __result.putString("address", address);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Action id from the navigation graph; equals and hashCode both include it.
            return R.id.action_navigation_wallet_to_frgSendCoin;
        }

        @SuppressWarnings("unchecked")
        public String getAddress() {
            // Unchecked cast from the raw map; only String values are ever stored under this key.
            return (String) arguments.get("address");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationWalletToFrgSendCoin that = (ActionNavigationWalletToFrgSendCoin) object;
            if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
                return false;
            }
            // Compares addresses with null allowed on either side before comparing action ids.
            if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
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
            // Standard 31-multiplier hash over the address then the action id; for a null address
            // the result is 31 * (31 * 1 + 0) + actionId = 961 + actionId.
            result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationWalletToFrgSendCoin(actionId=" + getActionId() + "){" +
                    "address=" + getAddress() +
                    "}";
        }
    }

    /**
     * Same structure and null rules as the send-coin directions, with a required user string in
     * place of the address.
     */
    public static class ActionNavigationWalletToFrgShowProfile implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationWalletToFrgShowProfile(String user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
        }

        /**
         * Replaces the user and returns this for chaining; null throws IllegalArgumentException.
         */
        public ActionNavigationWalletToFrgShowProfile setUser(String user) {
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
            return this;
        }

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
            return R.id.action_navigation_wallet_to_frgShowProfile;
        }

        @SuppressWarnings("unchecked")
        public String getUser() {
            return (String) arguments.get("user");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationWalletToFrgShowProfile that = (ActionNavigationWalletToFrgShowProfile) object;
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
            // Mirrors equals: user hash, or 0 when null, then the action id.
            result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationWalletToFrgShowProfile(actionId=" + getActionId() + "){" +
                    "user=" + getUser() +
                    "}";
        }
    }
}
