/*
 * Builds the app's view models for ViewModelProvider. Every view model made here receives the same
 * ApiService held by the factory, plus the Resources read from the stored Context at the moment of
 * creation. create walks a fixed chain of class tests and returns on the first match, or throws
 * IllegalArgumentException when none matches. The CreationExtras overload ignores the extras and
 * uses the same chain.
 */
package app.viewmodel.coroutines;

import android.content.Context;
import android.content.res.Resources;

import api.ApiService;

public final class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * The context is read only through getResources in create. The constructor accepts it without
     * a null check, so a null context fails at the first create call that matches a class.
     */
    public final Context context;
    /**
     * This same instance goes into every view model built here, and it is not checked for null.
     */
    public final ApiService retrofitService;

    public ViewModelFactory(ApiService apiService, Context context) {
        this.retrofitService = apiService;
        this.context = context;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // The raw Class parameter lets this forward to the generic overload, and the extras are
        // never read.
        return create(cls);
    }

    @Override
    public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> cls) {
        // isAssignableFrom is true when cls is the named class or one of its supertypes. A request
        // for a shared parent class is therefore settled by the earliest branch whose class
        // extends it, and reordering the tests can change which view model such a request gets.
        boolean assignableFrom = cls.isAssignableFrom(LoginViewModel.class);
        Context context = this.context;
        ApiService apiService = this.retrofitService;
        if (assignableFrom) {
            // getResources is called on every creation rather than once in the constructor.
            // checkNotNullExpressionValue throws if it returns null, and its message names
            // context.resources.
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new LoginViewModel(apiService, resources);
        }
        // Every branch below repeats the same steps: read resources, reject a null, then construct
        // with the shared service.
        if (cls.isAssignableFrom(CheckoutViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new CheckoutViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(TournamentViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new TournamentViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(WalletViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new WalletViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(VideoViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new VideoViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(ActivityViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new ActivityViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(BlogViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new BlogViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(MessageViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new MessageViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(LeaderboardViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new LeaderboardViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(ShowProfileViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new ShowProfileViewModel(apiService, resources);
        }
        // No DAOs are supplied here, because StepCounterMapViewModel takes them as arguments on
        // each call.
        if (cls.isAssignableFrom(StepCounterMapViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new StepCounterMapViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(SettingsViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new SettingsViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(HelpViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new HelpViewModel(apiService, resources);
        }
        if (cls.isAssignableFrom(HomeViewModel.class)) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (T) new HomeViewModel(apiService, resources);
        }
        // MainViewModel is the last case. Any class not matched by the branches above fails here.
        if (!cls.isAssignableFrom(MainViewModel.class)) {
            // This is reached for any class that no test above matched and that is neither
            // MainViewModel nor a parent of it, for example a view model class not listed in this
            // chain.
            throw new IllegalArgumentException("unknown class name");
        }
        // Only MainViewModel, or a parent of it that no earlier test caught, reaches this point.
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return (T) new MainViewModel(apiService, resources);
    }
}
