/*
 * Connects a MenuBuilder to an ActionBarContextView. Title, subtitle, custom view and the
 * title-optional flag are read from and written to the context view. Item selections and menu
 * refreshes go to the callback w. The constructor makes this object the builder's callback, so
 * menu changes arrive at b. b then re-runs i and calls n on the context view's menu field when
 * that field is set.
 */
package i;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class d extends a_2 implements MenuBuilder.Callback {
    /**
     * Held weakly, so this object does not keep the custom view alive; d returns null once the
     * view is collected or cleared.
     */
    public WeakReference<View> x;
    public boolean y;
    public final Context u;
    public final ActionBarContextView v;
    public final a_2.a_3 w;
    public final MenuBuilder z;

    public d(Context context, ActionBarContextView contextView, a_2.a_3 callback) {
        this.u = context;
        this.v = contextView;
        this.w = callback;
        // The menu uses the context view's context, while the resource lookups in l and n use u.
        MenuBuilder builder = new MenuBuilder(contextView.getContext());
        builder.l = 1;
        z = builder;
        // Registering here routes item selections to a and menu changes to b.
        z.e = this;
    }

    @Override
    public final void b(MenuBuilder menu) {
        i();
        androidx.appcompat.widget.c_2 actionMenu = this.v.v;
        if (actionMenu != null) {
            actionMenu.n();
        }
    }

    @Override
    public final void p(boolean optional) {
        this.t = optional;
        v.setTitleOptional(optional);
    }

    @Override
    public final boolean a(MenuBuilder menu, MenuItem item) {
        return w.a(this, item);
    }

    @Override
    public final void c() {
        // y makes c act only once; later calls return early, and nothing in this class resets y.
        if (y) {
            return;
        }
        y = true;
        w.c(this);
    }

    @Override
    public final View d() {
        Reference ref = this.x;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public final MenuBuilder e() {
        return z;
    }

    @Override
    public final MenuInflater f() {
        return new f_2(v.getContext());
    }

    @Override
    public final CharSequence g() {
        return v.getSubtitle();
    }

    @Override
    public final CharSequence h() {
        return v.getTitle();
    }

    @Override
    public final void i() {
        MenuBuilder menu = this.z;
        w.d(this, menu);
    }

    @Override
    public final boolean j() {
        return v.K;
    }

    @Override
    public final void k(View view) {
        v.setCustomView(view);
        // Passing null clears the reference, so d then returns null instead of a stale view.
        x = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void l(int resId) {
        m(u.getString(resId));
    }

    @Override
    public final void m(CharSequence sequence) {
        v.setSubtitle(sequence);
    }

    @Override
    public final void n(int resId) {
        o(u.getString(resId));
    }

    @Override
    public final void o(CharSequence sequence) {
        v.setTitle(sequence);
    }
}
