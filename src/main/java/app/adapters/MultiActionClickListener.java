/*
 * Forwards a view click to the ClickListener held in target, passing the position captured at
 * construction and, for some types, an extra argument. target is typed Object and is cast only
 * inside onClick, so an object of the wrong type surfaces as a ClassCastException at click time,
 * not when the listener is built.
 */
package app.adapters;

import android.view.View;

import listeners.ClickListener;
import org.alnevia.enums.MethodClick;

/**
 * Click handler whose action is picked by type; types 0 to 8 cast target to ClickListener.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int position;
    public final int type;
    /**
     * A null target passes the cast and then fails with a NullPointerException on the WhichClick
     * call.
     */
    public final Object target;

    public MultiActionClickListener(int position,
                                    int type,
                                    Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Types 1 and 3 add a third argument of 1, and types 2 and 4 add 3. Types 0 and 5 to 8
        // send onClick with the position alone. Any type outside 0 to 8 matches no case, so the
        // click does nothing.
        switch (type) {
            case 0: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position);
                break;
            }
            case 1: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position, 1);
                break;
            }
            case 2: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position, 3);
                break;
            }
            case 3: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position, 1);
                break;
            }
            case 4: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position, 3);
                break;
            }
            case 5: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position);
                break;
            }
            case 6: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position);
                break;
            }
            case 7: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position);
                break;
            }
            case 8: {
                final ClickListener listen = (ClickListener) target;
                listen.WhichClick(MethodClick.onClick, position);
                break;
            }
        }
    }
}
