package org.alnevia.adapters;

import android.view.View;

import org.alnevia.enums.MethodClick;
import org.alnevia.models.response.Rabin;

/**
 * A tap on a post's author: tells the feed's listener "profile" with the author's username.
 */
public final class AuthorClickListener implements View.OnClickListener {
    public final RabinAdapter.RabinViewHolder holder;
    public final Rabin rabin;

    public AuthorClickListener(RabinAdapter.RabinViewHolder holder, Rabin rabin) {
        this.holder = holder;
        this.rabin = rabin;
    }

    @Override
    public void onClick(View v) {
        // The author is read at click time, not when the row was bound. The listener gets
        // "profile", then the username, in that order.
        holder.listener.WhichClick(MethodClick.onClick, "profile", rabin.getAuthor().getUsername());
    }
}
