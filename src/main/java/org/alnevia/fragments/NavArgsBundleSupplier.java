/*
 * Supplies a fragment's argument Bundle to NavArgsLazy when the arguments are first read, and
 * turns a null Bundle into an IllegalStateException naming the fragment instead of returning null.
 */
package org.alnevia.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavArgsBundleSupplier extends Lambda<Bundle> implements Function0<Bundle> {
  final Fragment fragment;

  public NavArgsBundleSupplier(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle invoke() {
    final Bundle arguments = this.fragment.getArguments();
    if (arguments != null) {
      return arguments;
    }
    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
  }
}
