/*
 * Shows a help entry in a swipe-to-refresh list. onCreateView inflates the layout and builds the
 * binding, and onViewCreated creates the view model, wires the back and refresh handlers and
 * starts the first load. Each load in getHelp creates a new LiveData, marks it LOADING, launches
 * GetHelpJob on the IO dispatcher in the view model's scope, and observes that LiveData for the
 * view's lifetime. The observer toggles the refresh spinner and, on success, fills the title and
 * RecyclerView from the first Help in the list. The binding and viewModel fields are shared by
 * every method, so onCreateView and then onViewCreated must run before any load.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.HelpAdapter;
import api.ApiResponse;
import api.ApiService;
import api.ErrorMessage;
import api.ServiceFactory;
import base.BaseFragment;
import databinding.FrgHelpBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import listeners.ClickListener;
import app.viewmodel.coroutines.GetHelpJob;
import app.viewmodel.coroutines.HelpViewModel;
import app.viewmodel.coroutines.ViewModelFactory;

import java.util.ArrayList;

import org.alnevia.enums.MethodClick;
import org.alnevia.enums.ServiceName;
import org.alnevia.enums.Status;
import org.alnevia.models.response.Help;
import org.alnevia.samples.MessageUtils;

public final class FrgHelp extends BaseFragment implements ClickListener {

    /**
     * Set in onViewCreated; getHelp throws UninitializedPropertyAccessException if it runs before
     * that.
     */
    private HelpViewModel viewModel;
    /**
     * Set only when onCreateView finds every required child; every other method reads it and
     * throws if it is still null.
     */
    private FrgHelpBinding binding;

    /**
     * Navigation arguments for this screen, read lazily as FrgHelpArgs the first time getArgs is
     * called; getHelp uses only their id.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FrgHelpArgs.class), new NavArgsBundleSupplier(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // view itself.
        View viewInflate = inflater.inflate(org.alnevia.R.layout.frg_help, null, false);
        // id holds the view being looked up, for the error message
        int id = org.alnevia.R.id.linearLayout;
        // Each required child is checked in turn, and id is advanced before each lookup so the
        // exception names the first view that is missing.
        if (((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, org.alnevia.R.id.linearLayout)) != null) {
            id = org.alnevia.R.id.rcyMain;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, org.alnevia.R.id.rcyMain);
            if (recyclerView != null) {
                id = org.alnevia.R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, org.alnevia.R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    id = org.alnevia.R.id.txtBack;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, org.alnevia.R.id.txtBack);
                    if (textView != null) {
                        id = org.alnevia.R.id.txtTitle;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, org.alnevia.R.id.txtTitle);
                        if (textView2 != null) {
                            // The root is cast to LinearLayout, so the layout's root must be one;
                            // the RelativeLayout found above is only checked and is not kept in
                            // the binding.
                            binding = new FrgHelpBinding((LinearLayout) viewInflate, recyclerView, swipeRefreshLayout, textView, textView2);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewInflate, "binding.root");
                            return viewInflate;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still names that view, so a missing txtBack,
        // for example, puts its resource name in the message.
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void getHelp() {
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Read on every load, so a refresh requests the same id the screen was opened with.
        String id = getArgs().getId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "args.id");
        // A fresh LiveData for each call: every refresh registers another observer on its own
        // LiveData, and earlier observers keep observing until the view lifecycle ends.
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        // Posted as the initial state so the observer below turns the spinner on; LiveData keeps
        // its latest value, so the value still reaches an observer registered after this line.
        liveData.postValue(new ApiResponse<>(Status.LOADING, null, new ErrorMessage()));
        // Runs in the view model's scope on the IO dispatcher, so the work outlives the view and
        // is cancelled with the view model; GetHelpJob gets the same LiveData that the observer
        // below watches.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetHelpJob(viewModel, id, liveData).execute(continuation));
        // Observing with the view's lifecycle rather than the fragment's stops delivery once the
        // view is destroyed.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // A function object that turns one ApiResponse into UI changes; it reads the outer binding
        // field each time instead of holding a copy.
        final class HelpObserver extends Lambda implements Function1 {
            public HelpObserver() {
                super(1);
            }

            public final void invoke(ApiResponse<ArrayList<Help>> response) {
                // Only SUCCESS and ERROR stop the refresh spinner; LOADING turns it on.
                switch (response.status) {
                    case SUCCESS:
                        Object data = response.data;
                        // A null payload returns here and leaves the spinner in its current state.
                        if (data == null) return;
                        FrgHelpBinding binding2 = binding;
                        if (binding2 == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                        // Only the first Help entry is shown; an empty list shows none.
                        if (((ArrayList<Help>) data).isEmpty()) {
                            hideProgressBar();
                            return;
                        }
                        String title = ((Help) ((ArrayList<Help>) data).get(0)).getTitle();
                        binding2.txtTitle.setText(title);
                        // These items back the adapter; each successful load installs a new
                        // adapter and a new layout manager in place of the old ones.
                        ArrayList<Help.Item> items = ((Help) ((ArrayList<Help>) data).get(0)).getItems();

                        Context requireContext = requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        HelpAdapter helpAdapter = new HelpAdapter(items, requireContext);
                        FrgHelpBinding binding3 = binding;
                        if (binding3 == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }

                        RecyclerView rcyMain = binding3.rcyMain;
                        rcyMain.setLayoutManager(new LinearLayoutManager(getContext()));
                        FrgHelpBinding binding4 = binding;
                        if (binding4 != null) {
                            binding4.rcyMain.setAdapter(helpAdapter);
                            hideProgressBar();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        return;

                    case ERROR:
                        hideProgressBar();
                        // The fragment is also passed as the click listener, and WhichClick
                        // reloads when it receives MethodClick.Error.
                        MessageUtils.showError(FrgHelp.this, response.error.message, ServiceName.getHelpCategory, FrgHelp.this);
                        break;

                    case LOADING:
                        showProgressBar();
                        break;
                }
            }

            @Override
            public Object invoke(Object o) {
                // Bridges the erased Function1 signature to the typed overload and returns Unit,
                // as Kotlin callers expect.
                invoke((ApiResponse) o);
                return Unit.INSTANCE;
            }
        }

        // Each emitted value is wrapped in a new HelpObserver; it holds no state, so the only cost
        // is one allocation per value.
        liveData.observe(viewLifecycleOwner, value -> invokeGetHelpCallback(new HelpObserver(), value));
    }

    /**
     * Forwards one value to a Kotlin function object; used by the observer that wraps HelpObserver.
     */
    public static void invokeGetHelpCallback(Function1 callback, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Turns the spinner off only when it is on, so repeated calls from SUCCESS and ERROR change
     * nothing.
     */
    private void hideProgressBar() {
        FrgHelpBinding binding2 = binding;
        if (binding2 == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        if (binding2.swipeRefreshLayout.isRefreshing()) {
            FrgHelpBinding binding3 = binding;
            if (binding3 != null) binding3.swipeRefreshLayout.setRefreshing(false);
            else { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        }
    }

    /**
     * Mirror of hideProgressBar: sets refreshing only when it is not already set.
     */
    private void showProgressBar() {
        FrgHelpBinding binding2 = binding;
        if (binding2 == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        if (!binding2.swipeRefreshLayout.isRefreshing()) {
            FrgHelpBinding binding3 = binding;
            if (binding3 != null) binding3.swipeRefreshLayout.setRefreshing(true);
            else { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        }
    }

    /**
     * Static handler that takes the fragment explicitly; the back text pops one entry off this
     * fragment's navigation back stack.
     */
    public static void onBackClick(FrgHelp frgHelp, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frgHelp, "this$0");
        androidx.navigation.fragment.NavHostFragment.findNavController(frgHelp).popBackStack();
    }

    /**
     * Swipe-to-refresh entry point; it starts a full new load through getHelp, with its own
     * LiveData and observer.
     */
    public static void onRefresh(FrgHelp frgHelp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frgHelp, "this$0");
        frgHelp.getHelp();
    }

    /**
     * Only MethodClick.Error triggers a reload; other values and the objects array are ignored.
     */
    @Override
    public void WhichClick(MethodClick click, Object... objects) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(click, "click");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objects, "objects");
        if (click == MethodClick.Error) getHelp();
    }

    /**
     * The cast holds because argsLazy was built with the FrgHelpArgs class token.
     */
    private FrgHelpArgs getArgs() { return (FrgHelpArgs) argsLazy.getValue(); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Builds the API service from the context, then a factory that hands that service to the
        // view model.
        ServiceFactory serviceFactory = new ServiceFactory(requireContext);
        ApiService apiService = serviceFactory.createService();
        Context requireContext2 = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        ViewModelFactory viewModelFactory = new ViewModelFactory(apiService, requireContext2);

        // A ViewModelProvider scoped to this fragment returns the existing HelpViewModel if one is
        // retained, so the factory is used only when none exists.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HelpViewModel.class);
        FrgHelpBinding binding2 = binding;
        if (binding2 == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        // binding is non-null here only because onCreateView ran first; a tap on the back text
        // goes to onBackClick.
        View.OnClickListener clickRouter = clicked -> onBackClick(this, clicked);
        binding2.txtBack.setOnClickListener(clickRouter);
        FrgHelpBinding binding3 = binding;
        if (binding3 == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        SwipeRefreshLayout.OnRefreshListener refreshDispatcher = () -> onRefresh(this);
        binding3.swipeRefreshLayout.setOnRefreshListener(refreshDispatcher);
        // Must follow the viewModel assignment, since getHelp throws while viewModel is null.
        getHelp();
    }
}
