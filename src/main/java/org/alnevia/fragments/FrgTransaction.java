/*
 * Shows the wallet's deposit or withdraw transfers in a tabbed list. onCreateView inflates and
 * binds the layout; onViewCreated builds the WalletViewModel, attaches the adapter to the
 * transactions list, wires the back button and tabs, and loads deposits first. Each tab selection
 * calls getWalletTransferList, which switches the observed LiveData; a SUCCESS response with data
 * replaces the list contents and refreshes the adapter. The list object itself is never
 * reassigned, because the adapter was built around that same instance.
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

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import api.ApiResponse;
import api.ApiService;
import api.ServiceFactory;
import app.adapters.TransactionAdapter;
import app.viewmodel.coroutines.WalletViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import base.BaseFragment;
import databinding.FrgTransactionBinding;
import listeners.ClickListener;

import java.util.ArrayList;
import java.util.Collection;

import org.alnevia.R;
import org.alnevia.enums.MethodClick;
import org.alnevia.enums.Status;
import org.alnevia.models.Transaction;

/**
 * Implements ClickListener so it can be handed to TransactionAdapter as its click target;
 * WhichClick below ignores every event.
 */
public final class FrgTransaction extends BaseFragment implements ClickListener {
    /**
     * Assigned in onCreateView; each later read checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private FrgTransactionBinding binding;
    /**
     * Final and shared with the adapter, so new results must clear and refill it in place rather
     * than assign a new list.
     */
    private final ArrayList<Transaction> transactions = new ArrayList<>();
    private TransactionAdapter adp;
    private WalletViewModel viewModel;
    /**
     * LiveData observed for the currently selected tab, kept so the next selection can remove its
     * observers first; null until the first load.
     */
    private LiveData transferList;

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned root view itself.
        View view = inflater.inflate(R.layout.frg_transaction, null, false);
        // id tracks the child being looked up so the exception below can name whichever required
        // view was missing.
        int id = R.id.linearLayout;
        RelativeLayout relativeLayout = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linearLayout);
        if(relativeLayout != null) {
            id = R.id.rcyMain;
            RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rcyMain);
            if(recyclerView != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabLayout);
                if(tabLayout != null) {
                    id = R.id.txtBack;
                    TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txtBack);
                    if(textView != null) {
                        id = R.id.view3;
                        // view3 and linearLayout are only checked for presence; the binding keeps
                        // neither of them.
                        if(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view3) != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout)view;
                            this.binding = new FrgTransactionBinding(root, recyclerView, tabLayout, textView);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required children is absent; for example, if rcyMain
        // is missing, id still holds R.id.rcyMain and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new ApiService and ViewModelFactory are built on every onViewCreated. The
        // ViewModelProvider returns the existing WalletViewModel for this fragment if one is
        // already stored.
        ApiService apiService = new ServiceFactory(context).createService();
        Context factoryContext = this.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factoryContext, "requireContext()");
        ViewModelFactory viewModelFactory = new ViewModelFactory(apiService, factoryContext);
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(WalletViewModel.class);
        // The adapter gets the same transactions list the response callback later refills, plus
        // this fragment as its click listener.
        this.adp = new TransactionAdapter(this.transactions, this);
        FrgTransactionBinding layoutBinding = this.binding;
        if(layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        layoutBinding.rcyMain.setLayoutManager(linearLayoutManager);
        FrgTransactionBinding adapterBinding = this.binding;
        if(adapterBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adapterBinding.rcyMain.setAdapter(this.adp);
        FrgTransactionBinding backBinding = this.binding;
        if(backBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        backBinding.txtBack.setOnClickListener(clicked -> onBackClick(this, clicked));
        FrgTransactionBinding tabBinding = this.binding;
        if(tabBinding != null) {
            TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                @Override  // com.google.android.material.tabs.TabLayout$BaseOnTabSelectedListener
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override  // com.google.android.material.tabs.TabLayout$BaseOnTabSelectedListener
                public void onTabSelected(TabLayout.Tab tab) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
                    // The field holds the tab's position.
                    switch(tab.getPosition()) {
                        // Position 0 loads deposits and position 1 withdrawals; any other position
                        // falls through and loads nothing.
                        case 0: {
                            FrgTransaction.this.getWalletTransferList("deposit");
                            return;
                        }
                        case 1: {
                            FrgTransaction.this.getWalletTransferList("withdraw");
                        }
                    }
                }

                @Override  // com.google.android.material.tabs.TabLayout$BaseOnTabSelectedListener
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            };
            // Registers the listener in the tab layout's listener list, which keeps the same listener
            // from being registered twice.
            tabBinding.tabLayout.addOnTabSelectedListener(tabListener);
            // Loads deposits directly for the first tab, because registering the listener does not
            // itself report a selection.
            this.getWalletTransferList("deposit");
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Returns to the previous screen.
    public static void onBackClick(FrgTransaction fragment, View view) {
        // The back lambda passes the enclosing fragment, hence the name this$0 in the null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // popBackStack returns false and leaves the screen unchanged when there is nothing to pop.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
    }

    /**
     * Called from the list's observer. It forwards the LiveData value unchanged to
     * the callback.
     */
    public static void invokeCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Observes the activity list for the given type ("deposit" or "withdraw") under the view's
     * lifecycle. Each tab selection stops observing the previous tab's list, so only the selected
     * tab's result fills the list.
     */
    private final void getWalletTransferList(String type) {
        // viewModel is set in onViewCreated; a call before that reaches the throw at the end of
        // this method.
        WalletViewModel walletViewModel = this.viewModel;
        if(walletViewModel != null) {
            // The view model is asked for the type's LiveData again on every selection instead of
            // reusing an earlier result.
            LiveData liveData = walletViewModel.fetchTransactions(type);
            // Uses the view's lifecycle, not the fragment's, so observation ends when the view is
            // destroyed even if the fragment instance stays.
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            if (transferList != null) {
                // removeObservers drops every observer this owner registered on that LiveData, not
                // only the one added by this method.
                transferList.removeObservers(lifecycleOwner);
            }
            transferList = liveData;
            // A local Function1 so the typed response handler can be passed through invokeCallback
            // from the observer lambda.
            final class WalletTransferListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                WalletTransferListCallback() {
                    super(1);
                }

                /**
                 * Only SUCCESS is handled; every other status leaves the current list and adapter
                 * untouched.
                 */
                public final void invoke(ApiResponse<ArrayList<Transaction>> response) {
                    Object data = null;
                    Status status = response.status;
                    switch(status) {
                        case SUCCESS: {
                            Object responseData = response.data;
                            if(responseData != null) {
                                data = responseData;
                            }
                            // A SUCCESS with null data also returns here, so after switching from
                            // deposits to withdrawals the deposit rows stay visible.
                            if(data == null) {
                                return;
                            }
                            // Clear then addAll on the list the adapter holds; for example, 3
                            // deposit rows followed by a 5-item withdraw response leaves exactly 5
                            // rows.
                            FrgTransaction.this.getTransactions().clear();
                            FrgTransaction.this.getTransactions().addAll(((Collection)data));
                            RecyclerView.Adapter adapter = FrgTransaction.this.getAdp();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
                            // A full refresh is used because the whole contents were replaced
                            // rather than individual items changed.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public Object invoke(Object value) {
                    invoke((ApiResponse)value);
                    return kotlin.Unit.INSTANCE;
                }
            }

            // Each change goes through invokeCallback back to this callback.
            WalletTransferListCallback callback = new WalletTransferListCallback();
            liveData.observe(lifecycleOwner, value -> invokeCallback(callback, value));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override  // listeners.ClickListener
    public void WhichClick(MethodClick click, Object... objects) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(click, "click");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objects, "objects");
    }

    public final TransactionAdapter getAdp() {
        return this.adp;
    }

    /**
     * Returns the live list rather than a copy; the response callback mutates it through this
     * getter.
     */
    public final ArrayList<Transaction> getTransactions() {
        return this.transactions;
    }

    /**
     * The response callback reads the adapter through getAdp, so it notifies whichever adapter was
     * last set here.
     */
    public final void setAdp(TransactionAdapter transactionAdapter) {
        this.adp = transactionAdapter;
    }
}
