/*
 * Runs the start-up as a chain of steps, each begun only when the one before it succeeds:
 * onViewCreated builds the view model, setDevice registers the device, getConfig fetches the
 * config, then showStatus and showUpdate may each stop at a dialog before goOn picks the next
 * screen. The config field is written in getConfig and then read by the two dialog steps. A failed
 * request shows an error with this fragment as its listener, and WhichClick then restarts the
 * chain from device registration.
 */
package org.alnevia.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.TimeZone;

import api.ApiService;
import api.ServiceFactory;
import app.viewmodel.coroutines.LoginViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import base.BaseFragment;
import listeners.ClickListener;

import org.alnevia.R;
import org.alnevia.activities.ActMain;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.models.request.Device;
import org.alnevia.models.response.Config;
import org.alnevia.samples.MessageUtils;
import org.alnevia.samples.PreferenceUtils;

/**
 * Start-up screen: registers the device and saves the key the server gives it, reads the app
 * config (storing its unread-message count, which Home shows), shows the server's status notice
 * and the update notice when the config carries them, then moves on to the welcome screen, or to the main screens for a signed-in user.
 */
public final class FrgSplash extends BaseFragment implements ClickListener {
    /**
     * Built in onViewCreated and used by both network steps, so neither runs before the view
     * exists.
     */
    private LoginViewModel viewModel;
    /**
     * Null until getConfig succeeds; showStatus and showUpdate run only after that, so they always
     * see it set.
     */
    private Config config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ApiService apiService = new ServiceFactory(requireContext()).createService();
        // Scoping the provider to this fragment keeps the same LoginViewModel across configuration
        // changes.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(apiService, requireContext())).get(LoginViewModel.class);
        setDevice();
    }

    private void setDevice() {
        // Observing with the view's lifecycle owner stops callbacks once the view is destroyed, so
        // requireContext inside them has a live fragment.
        viewModel.setDevice(device()).observe(getViewLifecycleOwner(), response -> {
            // Statuses other than SUCCESS and ERROR pass through the default branch and leave the
            // screen waiting.
            switch (response.status) {
                case SUCCESS:
                    // The key is saved before the config request goes out.
                    PreferenceUtils.putString(requireContext(), "DeviceKey", response.data.getKey());
                    getConfig();
                    break;
                case ERROR:
                    // Passing this as the listener routes the user's retry back into WhichClick.
                    MessageUtils.showError(this, response.error.message, ServiceName.setDevice, this);
                    break;
                default:
                    break;
            }
        });
    }

    private void getConfig() {
        viewModel.getConfig().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    config = response.data;
                    // A count of 3 is stored as "3"; a count of 0 or below is stored as an empty
                    // string.
                    PreferenceUtils.putString(requireContext(), "Message", config.getNew_message() > 0 ? String.valueOf(config.getNew_message()) : "");
                    showStatus();
                    break;
                case ERROR:
                    MessageUtils.showError(this, response.error.message, ServiceName.setDevice, this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A BUSY server closes the app from its notice; a warning is shown and then the start goes on.
     */
    private void showStatus() {
        Config.Status status = config.getApp_status();
        // A Normal status skips the dialog and goes straight to the update check.
        if (status.getStatus() == Config.Condition.Normal) {
            showUpdate();
            return;
        }
        // Not cancelable, so only the OK button moves the start-up on.
        new AlertDialog.Builder(requireContext())
                .setMessage(status.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.splash_ok, (dialog, which) -> {
                    // Any condition other than BUSY continues to the update check once OK is
                    // pressed.
                    if (status.getStatus() == Config.Condition.BUSY) {
                        requireActivity().finish();
                    } else {
                        showUpdate();
                    }
                })
                .show();
    }

    /**
     * A necessary update leaves no way past its notice but the update itself.
     */
    private void showUpdate() {
        Config.Update update = config.getNew_version();
        // No new version in the config means no notice, and the start goes on.
        if (update == null) {
            goOn();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(update.getTitle())
                .setMessage(update.getDescription())
                .setCancelable(false)
                .setPositiveButton(R.string.splash_update, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl()))));
        if (!update.is_necessary()) {
            builder.setNegativeButton(R.string.splash_later, (dialog, which) -> goOn());
        }
        builder.show();
    }

    /**
     * A saved token means a signed-in user, who goes straight to the main screens.
     */
    private void goOn() {
        // Any non-empty token counts; a missing one reads as "", which sends the user to the
        // welcome screen.
        if (!PreferenceUtils.getString(requireContext(), "Token", "").isEmpty()) {
            startActivity(new Intent(requireContext(), ActMain.class));
            // Finishing the hosting activity keeps Back from returning to the splash.
            requireActivity().finish();
            return;
        }
        NavHostFragment.findNavController(this).navigate(FrgSplashDirections.actionFrgSplashToFrgFirst());
    }

    private Device device() {
        Context context = requireContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Device device = new Device();
        // The device id comes from the system's ANDROID_ID setting.
        device.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        device.setPackageName(context.getPackageName());
        device.setModel(Build.MODEL);
        device.setBrand(Build.BRAND);
        device.setScreenHeight(String.valueOf(metrics.heightPixels));
        device.setScreenWidth(String.valueOf(metrics.widthPixels));
        device.setScreenDpi(String.valueOf(metrics.densityDpi));
        // Any orientation other than landscape, including an undefined one, is reported as
        // "portrait".
        device.setScreenOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
        device.setPlatformVersion(Build.VERSION.RELEASE);
        device.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
        device.setAppVersion("45");
        // Uses the same "fa" default as the settings screen when no language is stored.
        device.setLang(PreferenceUtils.getString(context, "Language", "fa"));
        device.setLocalTimeZone(TimeZone.getDefault().getID());
        // Sends the current network operator's name as a one-element array.
        device.setOperators(new String[]{telephony.getNetworkOperatorName()});
        return device;
    }

    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        // Other click kinds are ignored; a retry repeats registration even when only the config
        // request failed.
        if (click == MethodClick.Error) {
            setDevice();
        }
    }
}
