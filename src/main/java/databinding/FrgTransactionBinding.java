/*
 * Carries a RecyclerView, a material TabLayout and a back TextView as final references beside a
 * LinearLayout root. With no factory method, the constructor is the only way to fill them, and
 * getRoot returns the root exactly as passed.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of frg_transaction that FrgTransaction keeps (it looks them up itself); its LinearLayout
 * root is returned by getRoot.
 */
public final class FrgTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rcyMain;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView txtBack;

  public FrgTransactionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyMain,
      @NonNull TabLayout tabLayout, @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.rcyMain = rcyMain;
    this.tabLayout = tabLayout;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
