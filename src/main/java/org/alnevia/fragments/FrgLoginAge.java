/*
 * Runs one onboarding step. It reads the avatar and User passed in, shows the user's birth year
 * and lets a dialog list replace it, then sends the whole User to LoginViewModel.updateProfile. On
 * success it stores the returned names and avatar in preferences and passes the same avatar and
 * the locally edited User on to the height and weight step. An error goes to
 * MessageUtils.showError with this fragment as listener, and an Error click in WhichClick reruns
 * the update.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import api.ServiceFactory;
import app.viewmodel.coroutines.LoginViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import base.BaseFragment;
import listeners.ClickListener;

import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.models.User;
import org.alnevia.samples.MessageUtils;
import org.alnevia.samples.PreferenceUtils;

/**
 * The user picks the year of birth (Solar Hijri, 1320 to 1401, as the profile screen keeps it)
 * from a list; the name, avatar, gender and age are saved to the profile, then the height and
 * weight step follows.
 */
public final class FrgLoginAge extends BaseFragment implements ClickListener {
    private LoginViewModel viewModel;
    private TextView txtAge;
    private String avatar;
    private User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_age, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new ServiceFactory(requireContext()).createService(), requireContext())).get(LoginViewModel.class);
        FrgLoginAgeArgs args = FrgLoginAgeArgs.fromBundle(requireArguments());
        avatar = args.getAvatar();
        user = args.getUser();
        ArrayList<String> ages = new ArrayList<>();
        // Fills 82 entries, 1320 to 1401 inclusive, in ascending order, so a dialog row index maps
        // straight to this list.
        for (int i = 1320; i <= 1401; i++) {
            ages.add(String.valueOf(i));
        }
        // 1375 until the user picks another year, as on the profile screen
        if (user.getProfile_detail().getAge() == null) {
            user.getProfile_detail().setAge(1375);
        }
        txtAge = view.findViewById(R.id.txtAge);
        txtAge.setText(String.valueOf(user.getProfile_detail().getAge()));
        // The list is built once per view and captured by the listener, so every dialog shows the
        // same entries.
        txtAge.setOnClickListener(clicked -> onAgeListClick(ages));
        view.findViewById(R.id.txtBack).setOnClickListener(clicked -> NavHostFragment.findNavController(this).popBackStack());
        view.findViewById(R.id.txtNext).setOnClickListener(clicked -> updateProfile());
    }

    private void onAgeListClick(ArrayList<String> ages) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.login_age_title)
                .setItems(ages.toArray(new String[0]), (dialog, which) -> {
                    // which is the index of the tapped row: row 0 gives 1320 and row 55 gives
                    // 1375. The year is written into the User first, so the next updateProfile
                    // sends it.
                    user.getProfile_detail().setAge(Integer.parseInt(ages.get(which)));
                    txtAge.setText(ages.get(which));
                })
                .show();
    }

    /**
     * The server reads the profile values it is sent under "profile".
     */
    private void updateProfile() {
        user.setProfile(user.getProfile_detail());
        // The reply is observed with the view's lifecycle, so a reply that arrives after the view
        // is destroyed is not handled.
        viewModel.updateProfile(user).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    // These stored values come from the server's reply, while the navigation below
                    // carries the local user object instead.
                    PreferenceUtils.putString(requireContext(), "FullName", response.data.getFirst_name());
                    PreferenceUtils.putString(requireContext(), "Default_Avatar", response.data.getDefault_avatar());
                    PreferenceUtils.putString(requireContext(), "UserName", response.data.getUsername());
                    NavHostFragment.findNavController(this).navigate(FrgLoginAgeDirections.actionFrgLoginAgeToFrgLoginInputBmi(avatar, user));
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setProfileUpdate, this);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        if (click == MethodClick.Error) {
            // Every Error click repeats the profile update, whatever objects holds, and sends the
            // User as it stands, including any year picked since.
            updateProfile();
        }
    }
}
