package org.alnevia.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.alnevia.R;

/**
 * Launcher: hosts the login graph (splash, welcome, phone number, code and the onboarding
 * profile). It is also where logout, a lost session and a crash restart land.
 */
public final class ActLogin extends AppCompatActivity {
    /**
     * Nothing here reads the intent, so logout, a lost session and a crash restart all enter the
     * graph the same way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
    }
}
