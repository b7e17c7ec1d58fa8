/*
 * Turns a view click into a ClickListener.WhichClick call that carries the row position captured
 * when this listener was built, with type choosing the click kind and any extra argument.
 * AvatarAdapter attaches one per bound row with type 0.
 */
package app.adapters;

import android.view.View;

import listeners.ClickListener;
import org.alnevia.enums.MethodClick;

public final class ActionClickListener implements View.OnClickListener {
    public final ClickListener listener;
    public final int position;
    public final int type;

    public ActionClickListener(ClickListener listener,
                               int position,
                               int type) {
        this.type = type;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Types 1 and 3 add a third argument of 0, types 2 and 4 add 2, type 5 reports
        // MethodClick.Delete instead, and 0 or any unlisted type sends a plain onClick with the
        // position alone.
        switch (type) {
            case 0: {
                listener.WhichClick(MethodClick.onClick, position);
                break;
            }
            case 1: {
                listener.WhichClick(MethodClick.onClick, position, 0);
                break;
            }
            case 2: {
                listener.WhichClick(MethodClick.onClick, position, 2);
                break;
            }
            case 3: {
                listener.WhichClick(MethodClick.onClick, position, 0);
                break;
            }
            case 4: {
                listener.WhichClick(MethodClick.onClick, position, 2);
                break;
            }
            case 5: {
                listener.WhichClick(MethodClick.Delete, position);
                break;
            }
            default: {
                listener.WhichClick(MethodClick.onClick, position);
            }
        }
    }
}
