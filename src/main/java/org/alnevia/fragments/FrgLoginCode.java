/*
 * Verifies the SMS code in two chained requests on LoginViewModel. First, login is called with the
 * code and the number. Then createToken is called with the number and the key from the first
 * reply. The key is kept in a field between the calls, so a retry of the second step reuses it.
 * Only after the token request succeeds are preferences written and the name step opened. A
 * failure at either step goes to MessageUtils.showError with this fragment as listener, and
 * WhichClick chooses which step to repeat.
 */
package org.alnevia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.alnevia.models.ActivationCode;
import org.alnevia.models.Token;
import org.alnevia.samples.MessageUtils;
import org.alnevia.samples.PreferenceUtils;

/**
 * The user enters the code sent by SMS. The server answers a right code with the customer key;
 * with it and the number a token is created, and the three are saved (Token, MobileNumber,
 * CustomerKey) where ServiceFactory reads them to sign and renew the requests.
 */
public final class FrgLoginCode extends BaseFragment implements ClickListener {
    private LoginViewModel viewModel;
    private EditText edtCode;
    private String phoneNumber;
    /**
     * Set only by a successful login reply. createToken reads it, so createToken must not run
     * before that reply.
     */
    private String customerKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new ServiceFactory(requireContext()).createService(), requireContext())).get(LoginViewModel.class);
        // fromBundle supplies the number that is shown in the text and sent with both requests.
        phoneNumber = FrgLoginCodeArgs.fromBundle(requireArguments()).getPhoneNumber();
        ((TextView) view.findViewById(R.id.txtPhoneNumber)).setText(getString(R.string.login_code_sent, phoneNumber));
        edtCode = view.findViewById(R.id.edtCode);
        view.findViewById(R.id.txtSubmit).setOnClickListener(clicked -> submitCode());
    }

    private void submitCode() {
        ActivationCode activationCode = new ActivationCode();
        // Surrounding spaces are trimmed from the code; the number is sent as it came in the
        // arguments.
        activationCode.setCode(edtCode.getText().toString().trim());
        activationCode.setMobile_number(phoneNumber);
        viewModel.login(activationCode).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    // The key must be stored before createToken runs, because createToken reads
                    // the field rather than a parameter.
                    customerKey = response.data.getKey();
                    createToken();
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setRegisterActivationCode, this);
                    break;
                default:
                    break;
            }
        });
    }

    private void createToken() {
        Token token = new Token();
        token.setMobile_number(phoneNumber);
        token.setCustomer_key(customerKey);
        viewModel.createToken(token).observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    // All three values are written together only after the token succeeds, so a
                    // failed login or token request leaves earlier stored values untouched.
                    PreferenceUtils.putString(requireContext(), "Token", response.data.getToken());
                    PreferenceUtils.putString(requireContext(), "MobileNumber", phoneNumber);
                    PreferenceUtils.putString(requireContext(), "CustomerKey", customerKey);
                    NavHostFragment.findNavController(this).navigate(FrgLoginCodeDirections.actionFrgLoginCodeToFrgLoginName());
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.createToken, this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A used code can't be sent again, so after a failed token request only the token is retried.
     */
    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        // Only Error clicks act. With one, objects[0] is read, so at least one value is expected.
        if (click != MethodClick.Error) {
            return;
        }
        // The identity check works because the value is an enum constant. Any other first value,
        // such as setRegisterActivationCode, leads to a full resubmission of the code.
        if (objects[0] == ServiceName.createToken) {
            createToken();
        } else {
            submitCode();
        }
    }
}
