package org.alnevia.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import api.ApiResponse;
import api.ServiceFactory;
import app.viewmodel.coroutines.AppConfigFnKt;
import app.viewmodel.coroutines.MainViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.alnevia.R;
import org.alnevia.enums.Status;
import org.alnevia.models.response.Config;
import org.alnevia.samples.PreferenceUtils;

/**
 * Main host: the main graph with its bottom tabs (home, wallet, tournaments, blog, store). On
 * start it reads the app config for the last blog post and tournament seen (prefs BlogId and
 * TournamentId) and keeps the badges: new blog posts and tournaments on their tabs, and the count
 * of new messages in the pref Message that the screens show.
 */
public final class ActMain extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // The cast throws if navHostMain is not a NavHostFragment, and host is null if the layout
        // lacks it.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostMain);
        NavController navController = host.getNavController();
        BottomNavigationView bottomNav = findViewById(R.id.bottomNav);
        // Tab selection follows destinations, so menu item ids must equal destination ids in the
        // main graph.
        NavigationUI.setupWithNavController(bottomNav, navController);

        MainViewModel viewModel = new ViewModelProvider(this,
                new ViewModelFactory(new ServiceFactory(this).createService(), this)).get(MainViewModel.class);
        MutableLiveData<ApiResponse<Config>> config = new MutableLiveData<>();
        // "0" is sent when no id has been stored yet.
        String blogId = PreferenceUtils.getString(this, "BlogId", "0");
        String tournamentId = PreferenceUtils.getString(this, "TournamentId", "0");
        // Runs again on every onCreate, including after a configuration change. The result is
        // posted to config.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> AppConfigFnKt.loadAppConfig(viewModel, blogId, tournamentId, config, continuation));
        // Updates only arrive while this activity is started. Any response other than SUCCESS
        // leaves the badges and the Message pref unchanged.
        config.observe(this, response -> {
            if (response.status != Status.SUCCESS) {
                return;
            }
            Config data = response.data;
            // Stores an empty string rather than "0" when there is nothing new. For example, 3
            // stores "3", while 0 or less stores "".
            PreferenceUtils.putString(this, "Message", data.getNew_message() > 0 ? String.valueOf(data.getNew_message()) : "");
            showBadge(bottomNav, R.id.navigation_rabin, data.getNew_blog());
            showBadge(bottomNav, R.id.navigation_tournament, data.getNew_tournament());
        });
    }

    /**
     * Sets count on the tab's badge, or removes the badge when count is 0 or negative.
     */
    private static void showBadge(BottomNavigationView bottomNav, int tab, int count) {
        if (count > 0) {
            bottomNav.getOrCreateBadge(tab).setNumber(count);
        } else {
            bottomNav.removeBadge(tab);
        }
    }
}
