/*
 * Robolectric tests that check ads by reading log lines under the "Ads" tag, which record which ad
 * was shown over which activity. screens() prepares a category and builds the home, category and
 * recipe screens. step() performs one counted action on a screen. Global.count tracks steps: when
 * it is already 3, the next step shows the interstitial and sets it back to 1.
 */
package weldevan.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Interstitial count, banner size, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static List<String> shownAds() {
        List<String> shown = new ArrayList<>();
        // Keeps only show messages in log order; banner load lines under the same tag are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains(" shown over ")) {
                shown.add(item.msg);
            }
        }
        return shown;
    }

    static List<Activity> screens() {
        // Set before the recipe screens are built, so they have a category to read.
        BrowseTest.openCategory("1", "a", "Sambar and Kuzhambu");
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(MainActivity.class).setup().get());
        screens.add(Robolectric.buildActivity(RecipesItem.class).setup().get());
        screens.add(Robolectric.buildActivity(RecipesDetails.class).setup().get());
        return screens;
    }

    // A counted step: a grid tap on home and on a category, the up arrow on a recipe.
    static void step(Activity screen) {
        // The recipe screen is stepped with its up arrow instead of a grid tap.
        if (screen instanceof RecipesDetails) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
        } else {
            BrowseTest.tap(screen, 0);
        }
    }

    @Test
    public void everyThirdStepShowsTheInterstitialOnEachScreen() {
        for (Activity screen : screens()) {
            // Cleared for each screen, so shownAds sees only the ad shown over this screen.
            ShadowLog.clear();
            // Starting at 2, the first step reaches 3 with no ad, and the second step shows one
            // and restarts at 1.
            Global.count = 2;
            step(screen);
            assertEquals(3, Global.count);
            assertTrue(shownAds().isEmpty());
            step(screen);
            assertEquals(1, Global.count);
            assertEquals(List.of("interstitial YOUR_ADMOB_INTERSTITIAL_ID shown over " + screen), shownAds());
        }
    }

    @Test
    public void eachScreenHoldsABannerAsWideAsTheScreen() {
        for (Activity screen : screens()) {
            DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
            FrameLayout container = screen.findViewById(R.id.adContainerView);
            AdView banner = (AdView) container.getChildAt(0);
            // The expected width is in dp, truncated. For example, 1080 px at density 2.625 gives
            // 411.43, which becomes 411.
            assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        }
    }

    @Test
    public void startingTheAppShowsTheAppOpenAd() {
        // Without this initializer no ON_START reaches AppOpenManager, so no app-open ad would be
        // shown.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Earlier tests' applications may still observe the process lifecycle: look for this one.
        assertTrue(shownAds().contains("app open YOUR_ADMOB_APP_OPEN_ID shown over " + home));
    }
}
