/*
 * Click handler bound to one home list entry. It keeps the listener, the entry's position and the
 * entry, and on a tap reports a plain click with that position and the entry's type.
 */
package app.adapters;

import android.view.View;

import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.models.response.HomeList;

public final class HomeListClickListener implements View.OnClickListener {
    public final ClickListener mListener;
    public final int position;
    public final HomeList item;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // The type is read from the entry at click time, not when the handler is built.
        mListener.WhichClick(MethodClick.onClick, position, item.getType());
    }

    public HomeListClickListener(ClickListener mListener, int position, HomeList item) {
        this.mListener = mListener;
        this.position = position;
        this.item = item;
    }

}
