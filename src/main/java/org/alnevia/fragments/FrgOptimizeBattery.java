/*
 * Shows the device's Android release and manufacturer, plus a button that asks the system to
 * exempt the app from battery optimization. onCreateView inflates the layout into binding, and
 * onViewCreated wires the click handlers. onResume calls checkPermission, which restyles the
 * button by whether the exemption is granted. The request result goes to
 * FrgOptimizeBatteryPermissionListener, which calls checkPermission again after a full grant, so
 * the button updates without leaving the screen.
 */
package org.alnevia.fragments;

import databinding.FrgOptimizeBatteryBinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import org.alnevia.R;
import com.hjq.permissions.XXPermissions;

public final class FrgOptimizeBattery extends BaseFragment {

    /**
     * Replaces the text and picks the background: active true gives bg_stop_step_counter and false
     * gives bg_main_color. Callers pass true when the condition is not yet met.
     */
    private final void setViewChange(TextView txt, boolean active, String title) {
        txt.setText(title);
        Drawable background = androidx.core.content.ContextCompat.getDrawable(requireContext(), active ? R.drawable.bg_stop_step_counter : R.drawable.bg_main_color);
        txt.setBackground(background);
    }

    private FrgOptimizeBatteryBinding binding;

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned only here, and onViewCreated and checkPermission both read it, so
        // they depend on this having run first.
        binding = FrgOptimizeBatteryBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtHelp.setOnClickListener(v -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(FrgOptimizeBattery.this).navigate(FrgOptimizeBatteryDirections.actionFrgOptimizeBatteryToFrgHelpCategory());
        });

        binding.txtBack.setOnClickListener(v ->
                androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack());

        // The request is tied to the hosting activity, and its outcome goes to a listener that
        // holds this fragment so it can refresh the button.
        binding.txtOptimizeBattery.setOnClickListener(__ -> {
            XXPermissions request = XXPermissions.with(requireActivity());
            request.permission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            request.request(new FrgOptimizeBatteryPermissionListener(this));
        });

        String manufacturer = Build.MANUFACTURER;
        String release = Build.VERSION.RELEASE;

        // Each label is a localized prefix, a space, then the raw value, for example the prefix
        // followed by " 13" for the release.
        binding.txtAndroid.setText(
                getResources().getString(R.string.string_106)
                        + " " + release);

        binding.txtModel.setText(
                getResources().getString(R.string.string_107)
                        + " " + manufacturer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume picks up changes the user made in system settings while this
        // fragment was paused.
        checkPermission();
    }

    /**
     * Package-private so the permission listener can call it. If granted, the button gets the
     * inactive style with string_194; otherwise it gets the active style with string_195.
     */
    final void checkPermission() {
        if (XXPermissions.isGranted(requireContext(), "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
            setViewChange(binding.txtOptimizeBattery, false, getString(R.string.string_194));
        } else {
            setViewChange(binding.txtOptimizeBattery, true, getString(R.string.string_195));
        }
    }
}
