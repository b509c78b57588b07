/*
 * Stand-in for the AppMetrica analytics SDK: it sends nothing. The activation and each activity's
 * resume and pause are reported to the log under the tag "AppMetrica".
 */
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps the last key passed to activate in static state and puts it in each resume and pause log
 * line, so those lines show null until activate has run.
 */
public class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private static String apiKey;
    private static Application trackedApplication;

    public static void activate(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "activated with key " + key);
    }

    public static void enableActivityAutoTracking(Application application) {
        if (application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Log.i(TAG, apiKey + ": resumed " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.i(TAG, apiKey + ": paused " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
