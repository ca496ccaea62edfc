/*
 * Logs each activity lifecycle callback under the ACTIVITY_LIFE_CYCLE tag, using the concrete
 * subclass's simple name, so every screen that extends it gets the logging for free. Each override
 * calls super first and then logs, except attachBaseContext, which logs before attaching. onStart
 * also reapplies FontScaleHelper's custom density after super.onStart, so it runs on every start,
 * including a return from another activity.
 */
package com.transsion.livecaption.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syteno.baselib.utils.LogUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.FontScaleHelper;

public abstract class LifeCycleLogAppCompatActivity extends AppCompatActivity {
    /**
     * Shared tag, so all lifecycle lines can be filtered together.
     */
    @NotNull
    public static final String TAG_LIFE_CYCLE = "ACTIVITY_LIFE_CYCLE";
    /**
     * Has no members, and its private constructor makes this the only instance.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void attachBaseContext(@NotNull Context newBase) {
        // getClass() already returns the subclass here, even though the base context is not
        // attached yet.
        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());

        super.attachBaseContext(newBase);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This logs the result data passed in.
        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName() + ", requestCode : " + requestCode + ", resultCode : " + resultCode + ", intent : " + data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName() + ", newConfig : " + newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Also logs the launching intent, which helps trace how the screen was opened.
        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName() + ", intent : " + getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    @Override
    public void onNewIntent(@NotNull Intent intent) {
        super.onNewIntent(intent);

        // Logs the new intent, which differs from the one getIntent() returns.
        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName() + ", intent : " + intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    @Override
    public void onRestart() {
        super.onRestart();

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        FontScaleHelper.setCustomDensity(this);

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtils.d(TAG_LIFE_CYCLE, getClass().getSimpleName());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
