/*
 * Routes clicks on FrgSettingProject's views: index 0 to its back handler and every other index to
 * its dark-mode handler.
 */
package org.alnevia.fragments;

import android.view.View;

public final class SettingProjectClickRouter implements View.OnClickListener {
    public final int index;
    /**
     * Typed as FrgSettingProject, so unlike the generic routers no cast is needed before
     * dispatching.
     */
    public final FrgSettingProject settingProject;

    public SettingProjectClickRouter(FrgSettingProject settingProject, int index) {
        this.index = index;
        this.settingProject = settingProject;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        FrgSettingProject settingProject = this.settingProject;
        switch (index) {
            case 0:
                FrgSettingProject.onBackClick(settingProject, view);
                return;
            default:
                FrgSettingProject.onDarkModeClick(settingProject, view);
        }
    }
}
