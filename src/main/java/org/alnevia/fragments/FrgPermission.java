/*
 * Lists the conditions location tracking depends on: foreground location, background location, GPS
 * provider on, battery saver off and the battery-optimization exemption. Each is shown as a view
 * whose text and background say whether it is met. Taps either request permissions through
 * XXPermissions or open a system settings page, except the battery-optimization view, which
 * navigates to FrgOptimizeBattery. checkPermission re-reads all five conditions and restyles the
 * views; it runs on each resume and from the two request listeners after a full grant.
 */
package org.alnevia.fragments;

import databinding.FrgPermissionBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import org.alnevia.R;
import com.hjq.permissions.XXPermissions;

public final class FrgPermission extends BaseFragment {

    /**
     * active true selects bg_stop_step_counter, the unmet state in checkPermission, and false
     * selects bg_main_color.
     */
    private final void setViewChange(TextView txt, boolean active, String title) {
        txt.setText(title);
        Drawable background = androidx.core.content.ContextCompat.getDrawable(requireContext(), active ? R.drawable.bg_stop_step_counter : R.drawable.bg_main_color);
        txt.setBackground(background);
    }

    private FrgPermissionBinding binding;

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be set before onViewCreated and checkPermission, which both read it.
        binding = FrgPermissionBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtOptimizeBattery.setOnClickListener(v -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(FrgPermission.this).navigate(FrgPermissionDirections.actionFrgPermissionToFrgOptimizeBattery());
        });

        binding.txtBack.setOnClickListener(v -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(FrgPermission.this).popBackStack();
        });

        // Both location cards request the same three permissions and differ only in the listener
        // class; the two listener classes shown here react the same way.
        binding.cardLocation.setOnClickListener(__ -> {
            XXPermissions request = XXPermissions.with(requireContext());
            request.permission("android.permission.ACCESS_FINE_LOCATION");
            request.permission("android.permission.ACCESS_COARSE_LOCATION");
            request.permission("android.permission.ACCESS_BACKGROUND_LOCATION");
            request.request(new FrgPermissionRequestListener(this));
        });

        binding.cardLocationBackground.setOnClickListener(__ -> {
            XXPermissions request = XXPermissions.with(requireContext());
            request.permission("android.permission.ACCESS_FINE_LOCATION");
            request.permission("android.permission.ACCESS_COARSE_LOCATION");
            request.permission("android.permission.ACCESS_BACKGROUND_LOCATION");
            request.request(new FrgPermissionCardRequestListener(this));
        });

        // Opens the system location-source settings. Any exception, such as no activity handling
        // the action, is caught and printed so the tap cannot crash the screen.
        binding.cardOnLocation.setOnClickListener(__ -> {
            try {
                Intent myIntent = new Intent();
                myIntent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Same pattern for the battery saver settings page; the new state is read back in
        // checkPermission on resume.
        binding.cardBatterySaver.setOnClickListener(__ -> {
            try {
                Intent myIntent = new Intent();
                myIntent.setAction(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is the point where changes made in the settings pages opened above become
        // visible, so every view is recomputed here.
        checkPermission();
    }

    final void checkPermission() {
        // Either fine or coarse counts as granted, so a user who allowed only approximate location
        // still sees string_88.
        if (
                XXPermissions.isGranted(requireActivity(), "android.permission.ACCESS_FINE_LOCATION")
                        || XXPermissions.isGranted(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
            setViewChange(binding.cardLocation, false, getString(R.string.string_88));
        } else {
            setViewChange(binding.cardLocation, true, getString(R.string.string_87));
        }

        // Background location is checked on its own, so the first card can show granted while this
        // one does not.
        if (XXPermissions.isGranted(requireActivity(), "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            setViewChange(binding.cardLocationBackground, false, getString(R.string.string_88));
        } else {
            setViewChange(binding.cardLocationBackground, true, getString(R.string.string_87));
        }

        // Only the GPS provider is tested; with location on but GPS off, the card stays in the
        // active string_193 style.
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGps) {
            setViewChange(binding.cardOnLocation, false, getString(R.string.string_192));
        } else {
            setViewChange(binding.cardOnLocation, true, getString(R.string.string_193));
        }

        PowerManager powerManager = (PowerManager) requireContext().getSystemService(Context.POWER_SERVICE);
        boolean isPowerSaveMode = powerManager.isPowerSaveMode();
        // The test is inverted because power save mode being on is the unmet state: off gives
        // string_194, on gives string_195.
        if (!isPowerSaveMode) {
            setViewChange(binding.cardBatterySaver, false, getString(R.string.string_194));
        } else {
            setViewChange(binding.cardBatterySaver, true, getString(R.string.string_195));
        }

        // Uses the same check and strings as FrgOptimizeBattery.checkPermission, so both screens
        // show the same state.
        if (XXPermissions.isGranted(requireActivity(), "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
            setViewChange(binding.txtOptimizeBattery, false, getString(R.string.string_194));
        } else {
            setViewChange(binding.txtOptimizeBattery, true, getString(R.string.string_195));
        }
    }
}
