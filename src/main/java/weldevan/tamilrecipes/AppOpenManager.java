/*
 * Keeps one app-open ad ready and shows it whenever the process comes back to the foreground. The
 * constructor registers the activity callbacks and the process-lifecycle observer, then starts the
 * first load, so an ad may already be waiting at the first ON_START. The activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. The load callbacks fill
 * appOpenAd, and onStart empties it. onStart shows the ad only when both fields are set, then
 * always requests the next one.
 */
package weldevan.tamilrecipes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground.
 * AppOpenManager_LifecycleAdapter calls onStart on the process lifecycle's ON_START.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Serves as the context for every load and supplies the ad unit id from its string resources.
     */
    private final Application application;
    /**
     * Null means no ad is ready: it starts empty, is cleared after each show and is cleared again
     * when a load fails.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Null until an activity starts, and null again once that tracked activity is destroyed.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        // Without these callbacks currentActivity would stay null, and onStart would never show
        // anything.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(this.application, this.application.getString(R.string.admob_appopenid), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, so the next onStart skips showing and simply asks
                // again.
                AppOpenManager.this.appOpenAd = null;
            }
        });
    }

    // Shows the loaded ad, if any, then loads the next one.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both are needed: a ready ad with no live activity is kept for a later start rather than
        // dropped.
        if (this.appOpenAd != null && this.currentActivity != null) {
            this.appOpenAd.show(this.currentActivity);
            // Cleared so the same ad is not shown a second time if the following load fails.
            this.appOpenAd = null;
        }
        // Runs even when nothing was shown, so every return to the foreground retries a failed
        // load.
        fetchAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on both start and resume, so whichever activity reached either state last is the one
        // shown over.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears it; destroying some other activity leaves the current
        // one in place.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
}
