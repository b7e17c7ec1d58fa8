/*
 * Runs the first screen. It inflates the layout, looks up each required view by id and fails with
 * the name of the first one missing. It then preselects a language radio button from the stored
 * "Language" preference, with "fa" as the default, and plays a Lottie animation. Tapping the start
 * text navigates to phone-number login. Choosing a language stores "en" or "fa" and hides the
 * keyboard. The binding is assigned in onCreateView and only read in onViewCreated, so the
 * framework must call them in that order.
 */
package org.alnevia.fragments;

import bindings.FragmentFirstBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;

import base.BaseFragment;
import keyboard.KeyboardUtils;

import org.alnevia.R;
import org.alnevia.samples.PreferenceUtils;

public final class FrgFirst extends BaseFragment {
    /**
     * Set only in onCreateView. Every later read checks it for null and throws an
     * uninitialized-property exception rather than continuing.
     */
    private FragmentFirstBinding binding;

    // Entry points used by the click and checked-change listener classes
    public static void onStartClicked(FrgFirst frgFirst, View view) {
        openPhoneNumberLogin(frgFirst, view);
    }

    public static void onLanguageChecked(FrgFirst frgFirst, RadioGroup radioGroup, int checkedId) {
        saveLanguage(frgFirst, radioGroup, checkedId);
    }

    /**
     * Finds the NavController that hosts this fragment and navigates along the action to
     * phone-number login. The null checks turn a missing fragment or action into an immediate
     * exception.
     */
    private static final void openPhoneNumberLogin(FrgFirst frgFirst, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frgFirst, "this$0");
        androidx.navigation.NavController findNavController = NavHostFragment.findNavController(frgFirst);
        androidx.navigation.NavDirections actionFrgFirstToFrgLoginPhoneNumber = FrgFirstDirections.actionFrgFirstToFrgLoginPhoneNumber();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionFrgFirstToFrgLoginPhoneNumber, "actionFrgFirstToFrgLoginPhoneNumber()");
        findNavController.navigate(actionFrgFirstToFrgLoginPhoneNumber);
    }

    /**
     * Maps the checked radio button to a language code. Only the English and Persian ids store a
     * value; any other id writes nothing.
     */
    private static final void saveLanguage(FrgFirst frgFirst, RadioGroup radioGroup, int checkedId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frgFirst, "this$0");
        switch (checkedId) {
            case R.id.rdoEnglish:
                PreferenceUtils.putString(frgFirst.requireContext(), "Language", "en");
                break;
            case R.id.rdoPersian:
                PreferenceUtils.putString(frgFirst.requireContext(), "Language", "fa");
                break;
        }
        // Runs whichever button was chosen, so the keyboard is hidden even when no preference was
        // written.
        KeyboardUtils.hideKeyboard(frgFirst.requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and without attaching, so the view is added by the fragment
        // framework after it is returned. The root is then treated as a LinearLayout.
        View view = layoutInflater.inflate(R.layout.frg_first, (ViewGroup) null, false);
        // id tracks the view being looked up, so the exception names the first view that is
        // missing. txtDesc and txtTitle must exist but are not kept in the binding.
        int id = R.id.imgMain;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgMain);
        if (lottieAnimationView != null) {
            id = R.id.rdgLanguage;
            RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rdgLanguage);
            if (radioGroup != null) {
                id = R.id.rdoEnglish;
                RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rdoEnglish);
                if (radioButton != null) {
                    id = R.id.rdoPersian;
                    RadioButton radioButton2 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rdoPersian);
                    if (radioButton2 != null) {
                        id = R.id.txtDesc;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtDesc)) != null) {
                            id = R.id.txtStart;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtStart);
                            if (textView != null) {
                                id = R.id.txtTitle;
                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtTitle)) != null) {
                                    // The binding keeps the root, the animation view, the radio
                                    // group, both radio buttons and the start text. The title and
                                    // description were checked only for existence.
                                    this.binding = new FragmentFirstBinding((LinearLayout) view, lottieAnimationView, radioGroup, radioButton, radioButton2, textView);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((LinearLayout) view, "binding.root");
                                    return (LinearLayout) view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The id holds the resource id of that view, and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentFirstBinding fragmentFirstBinding = this.binding;
        RadioButton radioButton = null;
        if (fragmentFirstBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFirstBinding.txtStart.setOnClickListener(clicked -> onStartClicked(this, clicked));
        // With no stored value the default "fa" applies, so Persian is checked. Any stored value
        // other than "fa", not just "en", checks English.
        if (kotlin.jvm.internal.Intrinsics.areEqual(PreferenceUtils.getString(this.requireContext(), "Language", "fa"), "fa")) {
            FragmentFirstBinding fragmentFirstBinding2 = this.binding;
            if (fragmentFirstBinding2 != null) {
                radioButton = fragmentFirstBinding2.rdoPersian;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentFirstBinding fragmentFirstBinding3 = this.binding;
            if (fragmentFirstBinding3 != null) {
                radioButton = fragmentFirstBinding3.rdoEnglish;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The button is checked before the group listener is attached further down. This way the
        // preselection does not call saveLanguage, rewrite the preference or hide the keyboard.
        radioButton.setChecked(true);
        FragmentFirstBinding fragmentFirstBinding4 = this.binding;
        if (fragmentFirstBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The animation asset is set first and then played. Reversing the order would play
        // whatever animation the view already held.
        fragmentFirstBinding4.imgMain.setAnimation("walking_3.json");
        FragmentFirstBinding fragmentFirstBinding5 = this.binding;
        if (fragmentFirstBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFirstBinding5.imgMain.playAnimation();
        FragmentFirstBinding fragmentFirstBinding6 = this.binding;
        if (fragmentFirstBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFirstBinding6.rdgLanguage.setOnCheckedChangeListener((group, checkedId) -> onLanguageChecked(this, group, checkedId));
    }
}
