/*
 * Reports a click on a store banner as the id of its item's product, turned into a String. Both
 * switch branches do the same thing, so type does not change the result.
 */
package app.adapters;

import android.view.View;

import listeners.ClickListener;
import org.alnevia.enums.MethodClick;
import org.alnevia.models.StoreList;

public final class StoreItemClickListener implements View.OnClickListener {
    public final ClickListener listener;
    public final StoreList.Data data;
    public final int type;

    public StoreItemClickListener(ClickListener listener, StoreList.Data data, int type) {
        this.type = type;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // getProduct() is called at click time, so the id is read then, not at
                // construction.
                listener.WhichClick(MethodClick.onClick, String.valueOf(data.getProduct().getId()));
                break;
            }
            default: {
                listener.WhichClick(MethodClick.onClick, String.valueOf(data.getProduct().getId()));
            }
        }
    }
}
