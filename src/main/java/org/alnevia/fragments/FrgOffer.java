/*
 * Shows a paged list of auction offers for the id in the fragment arguments, with pull-to-refresh,
 * a back button and endless scrolling. onCreateView builds the binding, and onViewCreated then
 * creates the viewModel and adapter, wires the RecyclerView and listeners, and fetches the first
 * page. getAuctionListOffer requests page `page` of size pageSize and observes the result for the
 * view's lifecycle. The observer clears the list on page 1, appends each successful page and
 * stores in isNextPage whether more exist. EndlessOfferScrollListener reads isNextPage before
 * incrementing page.
 */
package org.alnevia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.i1_2;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.enums.Status;
import org.alnevia.models.AuctionOffer;
import org.alnevia.models.AuctionOfferList;

import re.p2_2;
import re.s1_2;

public final class FrgOffer extends he.a_2 implements ee.a_2 {

    /**
     * The rows shown by the adapter; the observer clears it on page 1 and appends later pages,
     * then passes the adapter the start and count of the added range.
     */
    private final ArrayList<AuctionOffer> array = new ArrayList<>();
    private final a1.h_2 argsLazy = new a1.h_2(mc.p_2.a(FrgOfferArgs.class), new FragmentArgumentsSupplier(this));
    /**
     * Set by every successful response: true when getNext() is non-null. The scroll listener loads
     * more only while it is true.
     */
    boolean isNextPage;
    /**
     * 1-based page sent with each request; page 1 means a fresh list, so onRefresh resets it and
     * the scroll listener increments it.
     */
    int page = 1;
    private s1_2 viewModel;
    private org.alnevia.samples.a_2 endlessScrollListener;
    private int pageSize = 50;
    /**
     * showProgressBar turns the refresh indicator on only while this is true.
     */
    private boolean isShowProgress = true;
    private ae.r adapter;
    private i1_2 binding;

    private void hideProgressBar() {
        i1_2 binding = this.binding;
        if (binding == null) {
            k8.h_2.J("binding");
            throw null;
        }
        // setRefreshing(false) is called only when binding.c.x is set; a null binding ends in
        // throw null instead of continuing.
        if (binding.c.x) {
            i1_2 binding2 = this.binding;
            if (binding2 == null) {
                k8.h_2.J("binding");
                throw null;
            }
            binding2.c.setRefreshing(false);
        }
    }

    private void showProgressBar() {
        i1_2 binding = this.binding;
        if (binding == null) {
            k8.h_2.J("binding");
            throw null;
        }
        // Returns early when binding.c.x is already set or progress display is off, so
        // setRefreshing(true) is not repeated.
        if (binding.c.x || !isShowProgress) return;
        i1_2 binding2 = this.binding;
        if (binding2 == null) {
            k8.h_2.J("binding");
            throw null;
        }
        binding2.c.setRefreshing(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k8.h_2.k("inflater", inflater);
        // Inflated without a parent; each required view is then looked up in turn, and i tracks
        // the id being looked up so the exception below can name the first missing one.
        View view = inflater.inflate(R.layout.frg_offer, null, false);
        int i = R.id_2.linearLayout;
        RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.d_2.w(view, R.id_2.linearLayout);
        if (relativeLayout != null) {
            i = R.id_2.rcyMain;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.w(view, R.id_2.rcyMain);
            if (recyclerView != null) {
                i = R.id_2.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.w(view, R.id_2.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    i = R.id_2.txtBack;
                    TextView txtBack = (TextView) com.bumptech.glide.d_2.w(view, R.id_2.txtBack);
                    if (txtBack != null) {
                        binding = new i1_2((LinearLayout) view, recyclerView, swipeRefreshLayout, txtBack);
                        LinearLayout root = (LinearLayout) view;
                        k8.h_2.j("binding.root", root);
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a missing rcyMain, for example, gives "Missing
        // required view with ID: " followed by that resource's name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FrgOfferArgs getArgs() {
        return (FrgOfferArgs) argsLazy.getValue();
    }

    /**
     * Each call requests the current page and registers a new observer on the returned object,
     * bound to the view lifecycle, so it must run after onCreateView.
     */
    void getAuctionListOffer() {
        s1_2 viewModel = this.viewModel;
        if (viewModel == null) {
            k8.h_2.J("viewModel");
            throw null;
        }

        final class AuctionOfferObserver extends mc.h_2 implements lc.l_2 {

            AuctionOfferObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((fe.d_2) obj);
                return ac.k_2.a;
            }

            /**
             * LOADING shows the indicator, ERROR hides it and reports resource.c's detail, and
             * SUCCESS merges the page into the list.
             */
            public void invoke(fe.d_2 resource) {
                Status status = resource.a;
                if (status == Status.LOADING) showProgressBar();
                else if (status == Status.ERROR) {
                    hideProgressBar();
                    sb.b_2.r(FrgOffer.this, resource.c.getDetail(), ServiceName.getActivityLeaderboard, FrgOffer.this);
                } else if (status == Status.SUCCESS) {
                    Object data = resource.b;
                    // A success without data leaves both the list and the indicator unchanged.
                    if (data == null) return;

                    AuctionOfferList auctionOffer = (AuctionOfferList) data;
                    isNextPage = auctionOffer.getNext() != null;
                    // Page 1 replaces the content instead of appending, so a refresh does not
                    // duplicate rows.
                    if (page == 1) {
                        array.clear();
                        adapter.d();
                    }
                    array.addAll(auctionOffer.getResults());
                    // Start of the added block: with 50 rows shown and 50 new, array.size() is
                    // 100, so the range starts at 50 with a count of 50.
                    adapter.a.d(array.size() - auctionOffer.getResults().size(), auctionOffer.getResults().size());
                    hideProgressBar();
                }
            }
        }
        final androidx.lifecycle.b0_2 auctionMethod = viewModel.c(String.valueOf(pageSize), String.valueOf(page), getArgs().getId());
        auctionMethod.d(getViewLifecycleOwner(), new OfferObserverWrapper(new AuctionOfferObserver()));
    }

    /**
     * Static forwarders to the back and refresh handlers.
     */
    public static void h(FrgOffer fragment, View view) {
        onBackClick(fragment, view);
    }

    public static void i(FrgOffer fragment) {
        onRefresh(fragment);
    }

    private static void onBackClick(FrgOffer fragment, View v) {
        k8.h_2.k("this$0", fragment);
        ya.f_2.k(fragment).o();
    }

    private static void onRefresh(FrgOffer fragment) {
        k8.h_2.k("this$0", fragment);
        // Back to page 1, so the observer clears the list before adding the fresh results.
        fragment.page = 1;
        fragment.isShowProgress = true;
        fragment.getAuctionListOffer();
    }

    @Override
    public void WhichClick(@NonNull MethodClick click, @NonNull Object... objects) {
        k8.h_2.k("click", click);
        k8.h_2.k("objects", objects);
        // Whatever the click, the current page is requested again with the indicator enabled.
        isShowProgress = true;
        getAuctionListOffer();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        k8.h_2.k("view", view);
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        k8.h_2.j("requireContext()", context);
        fe.e_2 retrofitInstance = new y1.c_2(context).d();
        Context context2 = requireContext();
        k8.h_2.j("requireContext()", context2);
        p2_2 viewModelFactory = new p2_2(retrofitInstance, context2);
        viewModel = (s1_2) new e.e_2(this, viewModelFactory).q(s1_2.class);

        adapter = new ae.r(array, requireContext());
        // fails early when the fragment is not attached
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.b.setLayoutManager(linearLayoutManager);
        binding.b.setAdapter(adapter);
        binding.d.setOnClickListener(new a_2(FrgOffer.this, 8));
        binding.c.setOnRefreshListener(new o0_2(12, FrgOffer.this));
        // The same layout manager goes to the RecyclerView and to the scroll listener, so the
        // listener measures the list it is attached to.
        endlessScrollListener = new EndlessOfferScrollListener(linearLayoutManager, this);
        binding.b.h(endlessScrollListener);
        // The first page is requested only after the adapter and listeners are in place, so the
        // first result has an adapter to update.
        getAuctionListOffer();
    }
}
