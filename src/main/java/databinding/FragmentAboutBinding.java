/*
 * Holds the about screen's root, its SwipeRefreshLayout and its AdvancedWebView, all set once by
 * the public constructor. There is no inflate or bind here, so the caller finds the views and
 * passes them in.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * Views of frg_about that FrgAbout keeps; its LinearLayout root is returned by getRoot.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * The references are stored without any null check.
   */
  public FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
