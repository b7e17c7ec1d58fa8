/*
 * Supplies the action-only navigation from this first screen to phone-number login, which carries
 * no arguments.
 */
package org.alnevia.fragments;

import org.alnevia.R;

public class FrgFirstDirections {
    private FrgFirstDirections() {
    }

    public static androidx.navigation.NavDirections actionFrgFirstToFrgLoginPhoneNumber() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_frgFirst_to_frgLoginPhoneNumber);
    }
}
