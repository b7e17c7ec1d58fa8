/*
 * Forwards a gender-screen click to one of two static FrgLoginGender handlers, passing the
 * captured User and the clicked view.
 */
package org.alnevia.fragments;

import android.view.View;

import org.alnevia.models.User;

/** Click listener for FrgLoginGender; the constructor used picks the handler. */
public final class LoginGenderClickListener implements View.OnClickListener {
    public final User user;
    public final FrgLoginGender fragment;
    public final int caseIndex;

    /**
     * Argument order decides behaviour: putting the User first sets index 0, which continues to
     * the age step on click.
     */
    public LoginGenderClickListener(User user, FrgLoginGender fragment) {
        this.caseIndex = 0;
        this.user = user;
        this.fragment = fragment;
    }

    /**
     * Putting the fragment first sets index 1, which selects male on click.
     */
    public LoginGenderClickListener(FrgLoginGender fragment, User user) {
        this.caseIndex = 1;
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgLoginGender.continueToAge(fragment, user, view);
                break;
            default:
                FrgLoginGender.selectMale(fragment, user, view);
                break;
        }
    }
}
