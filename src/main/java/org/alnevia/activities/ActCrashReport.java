/*
 * Shows the crash details carried in the launching intent, offers a restart, and sends a crash
 * record to the server. The first line of the stack trace becomes the title and the full details
 * become the body. The same title and body go into the Crash request, which is launched on the IO
 * dispatcher in the view model's scope; onCreate does not wait for it to finish.
 */
package org.alnevia.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import api.ApiResponse;
import api.ServiceFactory;
import app.viewmodel.coroutines.CrashReportFnKt;
import app.viewmodel.coroutines.MainViewModel;
import app.viewmodel.coroutines.ViewModelFactory;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.alnevia.R;
import org.alnevia.models.request.Crash;

/**
 * Error screen that CustomActivityOnCrash opens after an uncaught exception: shows what went
 * wrong, sends it to the server as a crash record, and restarts the app on request.
 */
public final class ActCrashReport extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_crash_report);
        String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        String stackTrace = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        // A split limit of 2 keeps only the first line; a trace with no newline is used whole. A
        // null trace gives "", so neither the TextView nor the Crash title receives null.
        String title = stackTrace == null ? "" : stackTrace.split("\n", 2)[0];
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        ((TextView) findViewById(R.id.txtBody)).setText(details);
        // Restarting with the config read from the same intent applies the crash library's
        // configured settings to the restart.
        findViewById(R.id.txtRestart).setOnClickListener(view ->
                CustomActivityOnCrash.restartApplication(this, CustomActivityOnCrash.getConfigFromIntent(getIntent())));

        Crash crash = new Crash();
        crash.setSuccess(false);
        crash.setTitle(title);
        crash.setBody(details);
        MainViewModel viewModel = new ViewModelProvider(this,
                new ViewModelFactory(new ServiceFactory(this).createService(), this)).get(MainViewModel.class);
        MutableLiveData<ApiResponse<Crash>> result = new MutableLiveData<>();
        // Running in viewModelScope ties the request to the view model, which cancels it when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CrashReportFnKt.sendCrashReport(viewModel, crash, result, continuation));
    }
}
