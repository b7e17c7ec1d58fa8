/*
 * Forwards a dialog click, with three values captured as Object, to one of two paths: the splash
 * status-dialog handler, or an error report through a ClickListener and a Sneaker. Each branch
 * casts the values to its own types, so the caller must pass them in the order that branch
 * expects.
 */
package org.alnevia.fragments;

import android.app.Dialog;
import android.view.View;

import com.irozon.sneaker.Sneaker;

import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.models.response.Config;

/** Click listener holding three captured values, handled by case index. */
public final class SplashDialogClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object serviceName;
    public final Object sneaker;
    public final int caseIndex;

    public SplashDialogClickListener(Object payload, Object serviceName, Object sneaker, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.serviceName = serviceName;
        this.sneaker = sneaker;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FrgSplash.onStatusDialogButtonClick((Config.Status) payload, (FrgSplash) serviceName, (Dialog) sneaker, view);
                break;
            // Any index other than 0 first reports MethodClick.Error with the service name to the
            // listener, then makes the Sneaker call.
            default:
                ClickListener listener = (ClickListener) payload;
                ServiceName name = (ServiceName) serviceName;
                Sneaker sneakerView = (Sneaker) sneaker;
                listener.WhichClick(MethodClick.Error, name);
                sneakerView.e(sneakerView.d(), true);
                break;
        }
    }
}
