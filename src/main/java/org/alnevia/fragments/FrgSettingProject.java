package org.alnevia.fragments;

import databinding.FrgSettingProjectBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import org.alnevia.R;
import org.alnevia.samples.PreferenceUtils;

/**
 * App settings: the interface language, stored as on FrgFirst, and dark mode, stored under
 * "HasDarkMode" for AppController to apply when the app starts.
 */
public final class FrgSettingProject extends BaseFragment {
    private FrgSettingProjectBinding binding;

    private void onBackClick(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Stores the switch's new state as "true" or "false".
     */
    private void onDarkModeClick(View view) {
        // isChecked already gives the new state here, because the switch toggles before its click
        // listener runs.
        PreferenceUtils.putString(requireContext(), "HasDarkMode", String.valueOf(binding.swtDarkMode.isChecked()));
    }

    /**
     * Stores "en" or "fa" under "Language".
     */
    private void onLanguageChecked(RadioGroup radioGroup, int checkedId) {
        // Any other id, such as -1 when the group is cleared, stores nothing.
        switch (checkedId) {
            case R.id.rdoEnglish:
                PreferenceUtils.putString(requireContext(), "Language", "en");
                break;
            case R.id.rdoPersian:
                PreferenceUtils.putString(requireContext(), "Language", "fa");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FrgSettingProjectBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.txtBack.setOnClickListener(this::onBackClick);
        // As on FrgFirst, Persian is checked while no language is stored.
        if ("fa".equals(PreferenceUtils.getString(requireContext(), "Language", "fa"))) {
            binding.rdoPersian.setChecked(true);
        } else {
            binding.rdoEnglish.setChecked(true);
        }
        binding.swtDarkMode.setChecked(PreferenceUtils.getBoolean(requireContext(), "HasDarkMode"));
        // The listeners are attached only after the saved state is applied above, so restoring the
        // checks never writes the preferences back.
        binding.rdgLanguage.setOnCheckedChangeListener(this::onLanguageChecked);
        // A click listener rather than a change listener, so only the user's taps store the state.
        binding.swtDarkMode.setOnClickListener(this::onDarkModeClick);
    }
}
