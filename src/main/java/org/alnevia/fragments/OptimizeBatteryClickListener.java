/*
 * Forwards a click to a static FrgOptimizeBattery handler, passing the held fragment and the
 * clicked view; the index chosen at construction never changes.
 */
package org.alnevia.fragments;

import android.view.View;

/** Click listener that routes to one FrgOptimizeBattery handler, chosen by case index. */
public final class OptimizeBatteryClickListener implements View.OnClickListener {
    public final FrgOptimizeBattery battery;
    public final int caseIndex;

    public OptimizeBatteryClickListener(FrgOptimizeBattery battery, int caseIndex) {
        this.caseIndex = caseIndex;
        this.battery = battery;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgOptimizeBattery.openHelpCategory(battery, view);
                break;
            // Any index but 0, for example 1 or 2, goes to the battery-optimisation request
            // handler.
            default:
                FrgOptimizeBattery.requestIgnoreBatteryOptimization(battery, view);
                break;
        }
    }
}
