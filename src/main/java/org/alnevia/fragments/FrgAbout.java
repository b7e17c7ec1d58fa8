/*
 * Shows a page from a URL navigation argument, either in an embedded AdvancedWebView or by passing
 * the URL to another app. The pull-to-refresh spinner serves as the loading indicator.
 * onCreateView builds the binding that every other view-touching method reads, so it must run
 * before onViewCreated, the lifecycle overrides and the web callbacks. onViewCreated picks a route
 * by case-sensitive substring checks on the URL: "instagram" and "aparat" launch an external app
 * and pop this screen, "whatsapp" opens a fixed chat URI, and anything else shows the spinner and
 * loads the page. This fragment is the web view's listener, so onPageStarted and onPageError clear
 * the spinner that was set before loading.
 */
package org.alnevia.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import im.delight.android.webview.AdvancedWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.navigation.fragment.NavHostFragment;
import databinding.FragmentAboutBinding;
import kotlin.text.StringsKt;
import listeners.ClickListener;
import androidx.navigation.NavArgsLazy;
import base.BaseFragment;
import androidx.viewbinding.ViewBindings;
import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.samples.MessageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FrgAbout extends BaseFragment implements AdvancedWebView.Listener, ClickListener {

    /**
     * Set only in onCreateView; while it is still null, every reader throws an
     * uninitialized-property exception naming "binding".
     */
    private FragmentAboutBinding binding;
    /**
     * Resolves FrgAboutArgs on first getValue from the Bundle returned by the supplier, which
     * throws IllegalStateException if the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FrgAboutArgs.class), new FrgAboutNavArgsSupplier(this));

    /**
     * Clears the spinner only if it is showing, so onPageStarted and onPageError can both call it
     * in either order without harm.
     */
    private void hideProgressBar() {
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        if (fragmentAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding = null;
        }
        if (fragmentAboutBinding.swipeRefreshLayout.isRefreshing()) {
            FragmentAboutBinding fragmentAboutBinding2 = this.binding;
            if (fragmentAboutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentAboutBinding2 = null;
            }
            fragmentAboutBinding2.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Points the web view's callbacks at this fragment and allows mixed content, so an HTTPS page
     * may pull HTTP resources. The argument URL is loaded unchanged.
     */
    private void loadWeb() {
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        if (fragmentAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding = null;
        }
        fragmentAboutBinding.webView.setListener(requireActivity(), this);
        FragmentAboutBinding fragmentAboutBinding2 = this.binding;
        if (fragmentAboutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding2 = null;
        }
        fragmentAboutBinding2.webView.setMixedContentAllowed(true);
        FragmentAboutBinding fragmentAboutBinding3 = this.binding;
        if (fragmentAboutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding3 = null;
        }
        // loadUrl comes last so the listener and settings are already in place when the first page
        // callback arrives.
        fragmentAboutBinding3.webView.loadUrl(getArgs().getURL());
    }

    /**
     * Mirror of hideProgressBar: turns the spinner on only if it is not already refreshing.
     * onViewCreated calls it just before loadWeb, so the spinner covers the wait until
     * onPageStarted.
     */
    private void showProgressBar() {
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        if (fragmentAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding = null;
        }
        if (!fragmentAboutBinding.swipeRefreshLayout.isRefreshing()) {
            FragmentAboutBinding fragmentAboutBinding2 = this.binding;
            if (fragmentAboutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentAboutBinding2 = null;
            }
            fragmentAboutBinding2.swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Inflates without a parent and binds the two required children by id. If either is missing,
     * it throws NullPointerException naming the resource of the first missing id, rather than
     * returning a partial binding.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.frg_about, null, false);
        // id tracks which view is being looked up, so the exception names the view that was actually
        // missing.
        int id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            id = R.id.webView;
            AdvancedWebView advancedWebView = (AdvancedWebView) ViewBindings.findChildViewById(inflate, R.id.webView);
            if (advancedWebView != null) {
                // The layout root must be a LinearLayout; any other root type fails this cast with
                // ClassCastException.
                LinearLayout root = (LinearLayout) inflate;
                this.binding = new FragmentAboutBinding(root, swipeRefreshLayout, advancedWebView);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Releases the web view before the superclass is destroyed; relies on onCreateView having set
     * binding, otherwise it throws.
     */
    @Override
    public void onDestroy() {
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        if (fragmentAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding = null;
        }
        fragmentAboutBinding.webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (StringsKt.contains(getArgs().getURL(), "instagram", false)) {
            String url = getArgs().getURL();
            Intrinsics.checkNotNullExpressionValue(url, "args.url");
            openInstagram(url);
        } else {
            String url = getArgs().getURL();
            Intrinsics.checkNotNullExpressionValue(url, "args.url");
            if (StringsKt.contains(url, "aparat", false)) {
                FragmentActivity requireActivity = requireActivity();
                // The external app receives the raw argument URL, and FLAG_ACTIVITY_NEW_TASK
                // starts it as a separate task.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getArgs().getURL()));
                // prefer an installed alternative browser when one is available
                intent.setPackage(AdvancedWebView.Browsers.getAlternative(requireActivity));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireActivity.startActivity(intent);
                // Pops this screen right after launching, since the web view is never loaded in
                // this branch.
                NavHostFragment.findNavController(this).navigateUp();
            } else {
                if (StringsKt.contains(url, "whatsapp", false)) {
                    // Unlike the other branches, this one uses the argument URL only for the
                    // match. It opens a fixed chat URI and stays on this screen without navigating
                    // up.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15555550100"));
                    startActivity(intent);
                } else {
                    // Fallback for every other URL: the spinner goes on first, then the load, so
                    // onPageStarted has a spinner to hide.
                    showProgressBar();
                    loadWeb();
                }
            }
        }
    }

    private FrgAboutArgs getArgs() {
        return (FrgAboutArgs) argsDelegate.getValue();
    }

    /**
     * Targets the Instagram app package directly. If no activity handles it,
     * ActivityNotFoundException is caught and logged and nothing else is opened. navigateUp runs
     * after the try either way, so this screen is popped in both outcomes.
     */
    private void openInstagram(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.instagram.android");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Satisfies ClickListener; it only null-checks its parameters and takes no action for any
     * click.
     */
    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        Intrinsics.checkNotNullParameter(click, "click");
        Intrinsics.checkNotNullParameter(objects, "objects");
    }

    /**
     * Downloads requested by the page are ignored.
     */
    @Override
    public void onDownloadRequested(@NotNull String url, @NotNull String suggestedFilename, @NotNull String mimeType, long contentLength, @NotNull String contentDisposition, @NotNull String userAgent) {

    }

    /**
     * Requests to leave for an external page are ignored.
     */
    @Override
    public void onExternalPageRequest(@NotNull String url) {

    }

    /**
     * Clears the spinner and shows a fixed string-resource message; errorCode, description and
     * failingUrl are not shown to the user.
     */
    @Override
    public void onPageError(int errorCode, @NotNull String description, @NotNull String failingUrl) {
        hideProgressBar();
        MessageUtils.showMessage(requireActivity(), getString(R.string.string_181));
    }

    /**
     * Nothing to do here, because the spinner was already cleared in onPageStarted.
     */
    @Override
    public void onPageFinished(@NotNull String url) {

    }

    /**
     * Hides the spinner as soon as loading begins, not when it ends.
     */
    @Override
    public void onPageStarted(@NotNull String url, @Nullable Bitmap favicon) {
        hideProgressBar();
    }

    /**
     * Pauses the web view before the superclass pauses; onResume runs in reverse order, resuming
     * the superclass first.
     */
    @Override
    public void onPause() {
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        if (fragmentAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding = null;
        }
        fragmentAboutBinding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        if (fragmentAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAboutBinding = null;
        }
        fragmentAboutBinding.webView.onResume();
    }
}
