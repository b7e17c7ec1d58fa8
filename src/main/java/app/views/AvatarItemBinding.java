/*
 * Holds the views of an avatar item, whose root container may be a RelativeLayout, LinearLayout or
 * CardView. Two constructors fix kind at 0 for a RelativeLayout root and 2 for a CardView root,
 * and the other two take kind from the caller. getRoot chooses a typed getter by kind, and each
 * getter casts container to its type whatever branch is taken.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import org.alnevia.samples.CircularImageView;

public final class AvatarItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View divider;
  @NonNull
  public final View footer;
  @NonNull
  public final TextView label;

  public final int kind;

  public AvatarItemBinding(@NonNull RelativeLayout root, @NonNull CircularImageView footer,
      @NonNull TextView label, @NonNull RelativeLayout divider) {

    kind = 0;
    this.container = root;
    this.divider = divider;
    this.footer = footer;
    this.label = label;
  }

  public @NonNull RelativeLayout getRelativeRoot() {
    switch(kind) {
      // Both branches cast, so a container that is not a RelativeLayout throws ClassCastException
      // here.
      case 0: return (RelativeLayout) container;
      default: return (RelativeLayout) container;
    }
  }


  public AvatarItemBinding(@NonNull ViewGroup container, @NonNull View divider,
      @NonNull TextView label, @NonNull TextView footer, int kind) {
    this.kind = kind;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.label = label;
  }

  public AvatarItemBinding(@NonNull CardView container, @NonNull TextView label,
      @NonNull TextView divider, @Nullable TextView footer) {
    // footer may be null only through this constructor.
    kind = 2;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.label = label;
  }

  public @NonNull CardView getCardRoot() {
    switch(kind) {
      case 2: return (CardView) container;
      default: return (CardView) container;
    }
  }

  public @NonNull LinearLayout getLinearRoot() {
    switch(kind) {
      case 1: return (LinearLayout) container;
      default: return (LinearLayout) container;
    }
  }


  @Override
  @NonNull
  public View getRoot() {
    // The caller-supplied kind must match the container's type: kind 1 with a RelativeLayout
    // container reaches getLinearRoot and fails its cast, while 0 and 4 need a RelativeLayout, 2
    // and 3 a CardView, and others a LinearLayout.
    switch(kind) {
      case 0: return getRelativeRoot();
      case 1: return getLinearRoot();
      case 2: return getCardRoot();
      case 3: return getCardRoot();
      case 4: return getRelativeRoot();
      default: return getLinearRoot();
    }
  }

  public AvatarItemBinding(@NonNull ViewGroup container, @NonNull ViewGroup divider,
                           @NonNull View footer, @NonNull TextView label, int kind) {
    this.kind = kind;
    this.container = container;
    this.divider = divider;
    this.footer = footer;
    this.label = label;
  }
}
