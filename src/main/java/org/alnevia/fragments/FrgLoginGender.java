/*
 * Shows the gender step of the login flow: two images pick male or female, writing the choice onto
 * the profile detail of the User passed in the navigation arguments, and a continue card moves on
 * to the age step. onCreateView inflates the layout, checks that every required child view exists
 * and stores the view binding. onViewCreated depends on that binding: it reads the arguments,
 * restores the highlight for a gender already set, and attaches the three click listeners. The
 * User instance captured there is changed in place by the click handlers and then passed, with the
 * avatar argument, to the age screen.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;
import databinding.FrgLoginGenderBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.alnevia.R;
import org.alnevia.models.User;
import org.alnevia.samples.MessageUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

public final class FrgLoginGender extends BaseFragment {
    /**
     * Resolves FrgLoginGenderArgs lazily from the fragment's argument Bundle through
     * NavArgsBundleSupplier, so parsing happens on the first getArgs call, and a missing or
     * invalid Bundle fails only at that point.
     */
    private final NavArgsLazy argsDelegate;
    /**
     * Set in onCreateView; each handler reads it and throws UninitializedPropertyAccessException
     * if it is still null, so no handler may run before the view has been created.
     */
    private FrgLoginGenderBinding binding;

    public FrgLoginGender() {
        super();
        this.argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FrgLoginGenderArgs.class), new NavArgsBundleSupplier(this));
    }

    // Entry points used by the click listeners.
    public static void onMaleClicked(final FrgLoginGender frgLoginGender, final User user, final View view) {
        handleMaleClick(frgLoginGender, user, view);
    }

    public static void onFemaleClicked(final FrgLoginGender frgLoginGender, final User user, final View view) {
        handleFemaleClick(frgLoginGender, user, view);
    }

    public static void onContinueClicked(final FrgLoginGender frgLoginGender, final User user, final View view) {
        handleContinue(user, frgLoginGender, view);
    }

    private final FrgLoginGenderArgs getArgs() {
        return (FrgLoginGenderArgs)this.argsDelegate.getValue();
    }

    private static final void handleContinue(final User user, final FrgLoginGender frgLoginGender, final View view) {
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(frgLoginGender, "this$0");
        // A gender counts as chosen only when it is non-null and not the literal "unknown"; e.g. a
        // User arriving with "unknown" and no tap gets the not-selected message instead of
        // navigating.
        if (user.getProfile_detail().getGender() != null && !Intrinsics.areEqual(user.getProfile_detail().getGender(), "unknown")) {
            // The avatar is forwarded unchanged from this screen's arguments, while the user
            // carries whatever gender the image handlers last wrote.
            final FrgLoginGenderDirections.ActionFrgLoginGenderToFrgLoginAge actionFrgLoginGenderToFrgLoginAge = FrgLoginGenderDirections.actionFrgLoginGenderToFrgLoginAge(frgLoginGender.getArgs().getAvatar(), user);
            Intrinsics.checkNotNullExpressionValue(actionFrgLoginGenderToFrgLoginAge, "actionFrgLoginGenderToFr\u2026ginAge(args.avatar, user)");
            NavHostFragment.findNavController(frgLoginGender).navigate(actionFrgLoginGenderToFrgLoginAge);
        }
        else {
            final FragmentActivity requireActivity = frgLoginGender.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            final String string = frgLoginGender.getString(R.string.gender_not_selected);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.string_117)");
            // Only a message is shown; the flow stays on this screen until a gender is picked.
            MessageUtils.showMessage(requireActivity, string);
        }
    }

    /**
     * Marks female as chosen: the continue card's text gets the main-colour background, "female"
     * is written to the User's profile detail, the female image is switched on and the male image
     * off, so after a tap exactly one image shows as selected. The gender is written in place on
     * the argument User, which is the object later forwarded by handleContinue. If the binding is
     * null at any read, the Kotlin runtime call throws UninitializedPropertyAccessException, so
     * the trailing throw statements are never executed.
     */
    private static final void handleFemaleClick(final FrgLoginGender frgLoginGender, final User user, final View view) {
        Intrinsics.checkNotNullParameter(frgLoginGender, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");
        final FrgLoginGenderBinding binding = frgLoginGender.binding;
        if (binding != null) {
            binding.txtContinuation.setBackground(AppCompatResources.getDrawable(frgLoginGender.requireContext(), R.drawable.bg_main_color));
            user.getProfile_detail().setGender("female");
            final FrgLoginGenderBinding binding2 = frgLoginGender.binding;
            if (binding2 != null) {
                binding2.imgFemale.setImageResource(R.drawable.img_female_on);
                final FrgLoginGenderBinding binding3 = frgLoginGender.binding;
                if (binding3 != null) {
                    binding3.imgMale.setImageResource(R.drawable.img_male_off);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Mirror of handleFemaleClick for male: the continue card's text gets the main-colour
     * background, "male" is written to the profile detail, the male image is switched on and the
     * female image off. The same binding rule applies: a null binding at any read throws
     * UninitializedPropertyAccessException before the trailing throw statements.
     */
    private static final void handleMaleClick(final FrgLoginGender frgLoginGender, final User user, final View view) {
        Intrinsics.checkNotNullParameter(frgLoginGender, "this$0");
        Intrinsics.checkNotNullParameter(user, "$user");
        final FrgLoginGenderBinding binding = frgLoginGender.binding;
        if (binding != null) {
            binding.txtContinuation.setBackground(AppCompatResources.getDrawable(frgLoginGender.requireContext(), R.drawable.bg_main_color));
            user.getProfile_detail().setGender("male");
            final FrgLoginGenderBinding binding2 = frgLoginGender.binding;
            if (binding2 != null) {
                binding2.imgMale.setImageResource(R.drawable.img_male_on);
                final FrgLoginGenderBinding binding3 = frgLoginGender.binding;
                if (binding3 != null) {
                    binding3.imgFemale.setImageResource(R.drawable.img_female_off);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root itself.
        final View inflate = layoutInflater.inflate(R.layout.frg_login_gender, null, false);
        // id always names the view currently being looked up, so if a lookup fails the exception
        // at the end reports that view; e.g. a layout lacking imgMale reports the imgMale resource
        // name.
        int id = R.id.cardNext;
        final CardView cardView = (CardView)ViewBindings.findChildViewById(inflate, R.id.cardNext);
        if (cardView != null) {
            id = R.id.guidelineBottom;
            // The guidelines, imgMain and the two numbered text views are only checked for
            // presence; they are not kept in the binding.
            if ((Guideline)ViewBindings.findChildViewById(inflate, R.id.guidelineBottom) != null) {
                id = R.id.guidelineTop;
                if ((Guideline)ViewBindings.findChildViewById(inflate, R.id.guidelineTop) != null) {
                    id = R.id.imgFemale;
                    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.imgFemale);
                    if (imageView != null) {
                        id = R.id.imgMain;
                        if ((ConstraintLayout)ViewBindings.findChildViewById(inflate, R.id.imgMain) != null) {
                            id = R.id.imgMale;
                            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.imgMale);
                            if (imageView2 != null) {
                                id = R.id.textView8;
                                if ((TextView)ViewBindings.findChildViewById(inflate, R.id.textView8) != null) {
                                    id = R.id.textView9;
                                    if ((TextView)ViewBindings.findChildViewById(inflate, R.id.textView9) != null) {
                                        id = R.id.txtContinuation;
                                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, R.id.txtContinuation);
                                        if (textView3 != null) {
                                            // Requires the layout's root element to be a
                                            // LinearLayout; any other root type fails this cast
                                            // with ClassCastException.
                                            final LinearLayout root = (LinearLayout)inflate;
                                            this.binding = new FrgLoginGenderBinding(root, cardView, imageView, imageView2, textView3);
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This one User instance is captured by all three listeners, so the gender a tap writes is
        // the same value handleContinue checks and forwards.
        final User user = this.getArgs().getUser();
        Intrinsics.checkNotNullExpressionValue(user, "args.user");
        final FrgLoginGenderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.cardNext.setOnClickListener(clicked -> onContinueClicked(this, user, clicked));
        // Restores a gender already present on the User: only the matching image is switched on
        // and the continue background is set, while the other image keeps the layout's default;
        // "male" and "female" exclude each other, so at most one branch runs.
        if (user.getProfile_detail().getGender() != null && Intrinsics.areEqual(user.getProfile_detail().getGender(), "male")) {
            final FrgLoginGenderBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.imgMale.setImageResource(R.drawable.img_male_on);
            final FrgLoginGenderBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.txtContinuation.setBackground(AppCompatResources.getDrawable(this.requireContext(), R.drawable.bg_main_color));
        }
        if (user.getProfile_detail().getGender() != null && Intrinsics.areEqual(user.getProfile_detail().getGender(), "female")) {
            final FrgLoginGenderBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.imgFemale.setImageResource(R.drawable.img_female_on);
            final FrgLoginGenderBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.txtContinuation.setBackground(AppCompatResources.getDrawable(this.requireContext(), R.drawable.bg_main_color));
        }
        final FrgLoginGenderBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The image listeners are attached after the restore, so a highlight applied above is only
        // replaced once the user taps.
        binding6.imgFemale.setOnClickListener(clicked -> onFemaleClicked(this, user, clicked));
        final FrgLoginGenderBinding binding7 = this.binding;
        if (binding7 != null) {
            binding7.imgMale.setOnClickListener(clicked -> onMaleClicked(this, user, clicked));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
