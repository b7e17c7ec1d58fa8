package org.alnevia.fragments;

import org.alnevia.R;

public class FrgFirstDirections {
    private FrgFirstDirections() {
    }

    /**
     * Built from the action id alone, so no arguments travel with it.
     */
    public static c1.z_2 actionFrgFirstToFrgLoginPhoneNumber() {
        return new c1.a_2(R.id.action_frgFirst_to_frgLoginPhoneNumber);
    }
}
