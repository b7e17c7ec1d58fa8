/*
 * Finishes onboarding in up to two requests. onNextClick checks and parses height and weight,
 * writes them into the User and sends it through updateProfile; on success it continues to
 * uploadAvatar. Skip goes to uploadAvatar directly. uploadAvatar either opens ActMain at once, or
 * uploads the file named by avatar, stores the returned avatar in preferences and then opens
 * ActMain. Errors go to MessageUtils.showError with this fragment as listener, and WhichClick
 * reruns the failed step.
 */
package org.alnevia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;

import api.ServiceFactory;
import app.viewmodel.coroutines.LoginViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import base.BaseFragment;
import listeners.ClickListener;

import org.alnevia.R;
import org.alnevia.activities.ActMain;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.models.StatusModel;
import org.alnevia.models.User;
import org.alnevia.samples.MessageUtils;
import org.alnevia.samples.PreferenceUtils;

/**
 * The last onboarding step: height and weight go to the profile (or the user skips them), the
 * photo picked on the name step is uploaded, and the main screens open.
 */
public final class FrgLoginInputBmi extends BaseFragment implements ClickListener {
    private LoginViewModel viewModel;
    private EditText edtHeight;
    private EditText edtWeight;
    private String avatar;
    private User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_input_bmi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new ServiceFactory(requireContext()).createService(), requireContext())).get(LoginViewModel.class);
        FrgLoginInputBmiArgs args = FrgLoginInputBmiArgs.fromBundle(requireArguments());
        avatar = args.getAvatar();
        user = args.getUser();
        edtHeight = view.findViewById(R.id.edtHeight);
        edtWeight = view.findViewById(R.id.edtWeight);
        view.findViewById(R.id.txtNext).setOnClickListener(clicked -> onNextClick());
        // Skipping leaves height and weight unsent but still uploads a chosen photo before the
        // main screen opens.
        view.findViewById(R.id.txtSkip).setOnClickListener(clicked -> uploadAvatar());
    }

    private void onNextClick() {
        // Both fields must be non-empty. If either is empty, a message is shown and nothing is
        // sent.
        if (edtHeight.getText().length() == 0 || edtWeight.getText().length() == 0) {
            MessageUtils.showMessage(requireActivity(), getString(R.string.login_bmi_empty));
            return;
        }
        // Height is parsed as a whole number and weight as a decimal, for example "175" and
        // "68.5".
        user.getProfile_detail().setHeight(Integer.parseInt(edtHeight.getText().toString()));
        user.getProfile_detail().setWeight(Double.parseDouble(edtWeight.getText().toString()));
        // profile_detail is set as profile before sending, as on the age step.
        user.setProfile(user.getProfile_detail());
        viewModel.updateProfile(user).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    uploadAvatar();
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setProfileUpdate, this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Only a photo cropped on the name step is uploaded ("" is a default avatar, "has" a picture
     * the server already holds).
     */
    private void uploadAvatar() {
        if (avatar.isEmpty() || avatar.equals("has")) {
            openMain();
            return;
        }
        // Here avatar is treated as a local file path.
        viewModel.uploadAvatar(new File(avatar)).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    // response.data is cast to StatusModel to read the avatar the server returns,
                    // and that avatar is saved before the main screen opens.
                    PreferenceUtils.putString(requireContext(), "Avatar", ((StatusModel) response.data).getAvatar());
                    openMain();
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setPictureUpdate, this);
                    break;
                default:
                    break;
            }
        });
    }

    private void openMain() {
        // finish closes the hosting activity, so Back from ActMain does not return to the login
        // flow.
        startActivity(new Intent(requireContext(), ActMain.class));
        requireActivity().finish();
    }

    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        if (click != MethodClick.Error) {
            return;
        }
        // An upload failure retries only the upload. Any other Error, which here is a failed
        // profile update, reruns onNextClick, so the fields are checked and parsed again.
        if (objects[0] == ServiceName.setPictureUpdate) {
            uploadAvatar();
        } else {
            onNextClick();
        }
    }
}
