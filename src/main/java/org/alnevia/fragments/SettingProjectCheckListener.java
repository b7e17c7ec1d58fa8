/*
 * Forwards a radio-group change, together with the group and the checked id, to the language
 * handler of FrgFirst or FrgSettingProject.
 */
package org.alnevia.fragments;

import android.widget.RadioGroup;

import base.BaseFragment;

/** Radio group listener that routes to FrgFirst or FrgSettingProject, chosen by case index. */
public final class SettingProjectCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseFragment host;
    public final int caseIndex;

    public SettingProjectCheckListener(BaseFragment host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    /**
     * The checked id is passed on unchanged, and the handler reads it.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (caseIndex) {
            case 0:
                FrgFirst.onLanguageChecked((FrgFirst) host, radioGroup, checkId);
                break;
            // Any index other than 0 casts the host to FrgSettingProject, so the host must be one
            // or ClassCastException is thrown.
            default:
                FrgSettingProject.onLanguageChecked((FrgSettingProject) host, radioGroup, checkId);
                break;
        }
    }
}
