/*
 * Stand-in for the Appodeal ad SDK: it fetches no ads. A load succeeds when its types were
 * initialized and a network is connected; the result reaches the callbacks later on the main
 * thread. Calls and results are logged under the tag "Appodeal".
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Appodeal {
    public static final int REWARDED_VIDEO = 128;
    private static final String TAG = "Appodeal";

    private static int autoCache = REWARDED_VIDEO;
    private static int initialized;
    private static int loaded;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void setAutoCache(int types, boolean on) {
        Log.d(TAG, "setAutoCache " + types + " " + on);
        autoCache = on ? autoCache | types : autoCache & ~types;
    }

    public static void initialize(Activity activity, String appKey, int types) {
        Log.d(TAG, "initialize " + types + " with key " + appKey);
        initialized |= types;
        if ((autoCache & types) != 0) {
            cache(activity, autoCache & types);
        }
    }

    public static void cache(final Activity activity, final int types) {
        Log.d(TAG, "cache " + types);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean ok = (initialized & types) == types && network != null && network.isConnected();
                Log.d(TAG, (ok ? "loaded " : "failed to load ") + types);
                loaded |= ok ? types : 0;
                if (rewardedVideoCallbacks != null && ok) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded();
                } else if (rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                }
            }
        });
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        Log.d(TAG, "setRewardedVideoCallbacks");
        rewardedVideoCallbacks = callbacks;
    }

    /**
     * Nothing is displayed here: show clears the loaded bit and calls onRewardedVideoShown at
     * once, and this stub never calls onRewardedVideoFinished or onRewardedVideoClosed, whereas
     * the Appodeal SDK opens a full-screen video and reports its finish and close.
     */
    public static boolean show(Activity activity, int types) {
        if ((loaded & types) == 0) {
            Log.d(TAG, "show " + types + ": nothing loaded");
            return false;
        }
        loaded &= ~types;
        Log.d(TAG, "shown " + types);
        if (rewardedVideoCallbacks != null) {
            rewardedVideoCallbacks.onRewardedVideoShown();
        }
        return true;
    }
}
