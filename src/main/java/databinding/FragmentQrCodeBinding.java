/*
 * Creates the scanner screen's binding. inflate builds frg_qr_code with no parent and passes the
 * root to bind. bind finds the cardNext card and the CodeScannerView by id and wraps them,
 * together with the LinearLayout root, in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import org.alnevia.R;

/**
 * Views of frg_qr_code, the wallet-address scanner; its LinearLayout root is returned by getRoot.
 */
public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CardView cardNext;
  @NonNull
  public final CodeScannerView codeScanner;

  private FragmentQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardNext, @NonNull CodeScannerView codeScanner) {
    this.rootView = rootView;
    this.cardNext = cardNext;
    this.codeScanner = codeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams here.
    return bind(inflater.inflate(R.layout.frg_qr_code, null, false));
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View root) {
    // Index 0 is cast to CardView and 1 to CodeScannerView, so these two must stay in this order.
    int[] ids = {R.id.cardNext, R.id.codeScanner};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // A missing id stops bind with its resource name.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    return new FragmentQrCodeBinding((LinearLayout) root, (CardView) views[0], (CodeScannerView) views[1]);
  }
}
