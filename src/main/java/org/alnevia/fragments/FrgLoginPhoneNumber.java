/*
 * Starts sign-up by sending the entered mobile number to the server through LoginViewModel. On
 * success it opens the code screen with the same number. On failure an error dialog appears, and
 * its button calls WhichClick, which runs the whole request again. A second button opens the
 * privacy policy in an external viewer.
 */
package org.alnevia.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import api.ServiceFactory;
import app.viewmodel.coroutines.LoginViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import base.BaseFragment;
import listeners.ClickListener;

import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.models.Phone;
import org.alnevia.samples.MessageUtils;

/**
 * Sign-up: the user enters a mobile number (the privacy policy is a tap away) and the server
 * sends a code to it by SMS; then the code screen opens for that number.
 */
public final class FrgLoginPhoneNumber extends BaseFragment implements ClickListener {
    private LoginViewModel viewModel;
    private EditText edtPhoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_phone_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new ServiceFactory(requireContext()).createService(), requireContext())).get(LoginViewModel.class);
        edtPhoneNumber = view.findViewById(R.id.edtPhoneNumber);
        view.findViewById(R.id.txtNext).setOnClickListener(clicked -> onNextClick());
        view.findViewById(R.id.txtPrivacy).setOnClickListener(clicked ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://walletapp.example/privacy/"))));
    }

    /**
     * The number is trimmed and checked only for being empty; any format checks are left to the
     * server.
     */
    private void onNextClick() {
        String phoneNumber = edtPhoneNumber.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            MessageUtils.showMessage(requireActivity(), getString(R.string.login_phone_empty));
            return;
        }
        Phone phone = new Phone();
        phone.setMobile_number(phoneNumber);
        // Each tap observes a new LiveData from signUp; the number captured here, not the field's
        // later text, is the one sent to the code screen.
        viewModel.signUp(phone).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    NavHostFragment.findNavController(this).navigate(FrgLoginPhoneNumberDirections.actionFrgLoginPhoneNumberToFrgLoginCode(phoneNumber));
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setSignUp, this);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        // Retrying re-reads the field, so a number edited while the dialog was open is the one
        // resent.
        if (click == MethodClick.Error) {
            onNextClick();
        }
    }
}
