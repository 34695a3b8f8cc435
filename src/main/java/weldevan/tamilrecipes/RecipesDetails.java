/*
 * Recipe detail screen: reads the recipe's name, image name, ingredients and steps from Global,
 * which must be set before it starts, and shows them as a title, an asset image and two
 * HTML-rendered text blocks. It also carries a banner and an interstitial, handled as on the home
 * screen and sharing Global.count, so the ad cycle continues across both screens. The Up button
 * returns to the previous screen and counts toward that cycle.
 */
package weldevan.tamilrecipes;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class RecipesDetails extends AppCompatActivity {
    public FrameLayout adContainerView;
    private AdView adView = null;
    ImageView image;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdLoadCallback interstitialLoadCallback;
    TextView text2;
    TextView text4;

    // Shows the interstitial on every third call.
    private void getAds() {
        // Same cycle as MainActivity.getAds on the shared counter, so a show here also resets the
        // count for the home screen.
        if (Global.count % 3 == 0) {
            Global.count = 1;
            if (this.mInterstitialAd != null) {
                this.mInterstitialAd.show(this);
                // A shown interstitial is spent, so load the next one.
                this.mInterstitialAd = null;
                InterstitialAd.load(this, getResources().getString(R.string.admob_interid), new AdRequest.Builder().build(), this.interstitialLoadCallback);
            }
        } else {
            Global.count++;
        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp, for example 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled as Back, which normally finishes this screen, and the press then counts
        // toward the interstitial cycle.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            getAds();
            Runtime.getRuntime().gc();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes_details);
        try {
            // Without an action bar, requireNonNull throws, the catch logs it, and the screen
            // loads with no title or Up button.
            Objects.requireNonNull(getSupportActionBar());
            getSupportActionBar().setTitle(Global.name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.adContainerView = findViewById(R.id.adContainerView);
        this.adView = new AdView(this);
        // The banner unit id comes from resources and must be set before loadBanner requests an
        // ad.
        this.adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_bannerid));
        this.adContainerView.addView(this.adView);
        loadBanner();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback is kept in the field so getAds can reuse it for the next load.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interid), adRequest, this.interstitialLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                RecipesDetails.this.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                RecipesDetails.this.mInterstitialAd = null;
            }
        });
        this.image = findViewById(R.id.image);
        this.text2 = findViewById(R.id.text2);
        this.text4 = findViewById(R.id.text4);
        try {
            // Builds the asset path from the category prefix and the recipe image name; for
            // example, prefix "a" and name "12" give images/a12.jpg. A missing file is logged and
            // the image view is left as it is.
            InputStream ims = getAssets().open("images/" + Global.cat_image + Global.image + ".jpg");
            Drawable d = Drawable.createFromStream(ims, null);
            this.image.setImageDrawable(d);
            ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Replaces the two-character text \n stored in the data with real line separators, and
        // writes the result back to Global. A second open finds no \n left, so the replace does
        // nothing and the text is unchanged.
        Global.ingredients = Global.ingredients.replace("\\n", Objects.requireNonNull(System.getProperty("line.separator")));
        // API 24 added the flags overload; legacy mode matches the one-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.text2.setText(Html.fromHtml(Global.ingredients, Html.FROM_HTML_MODE_LEGACY));
            this.text4.setText(Html.fromHtml(Global.step, Html.FROM_HTML_MODE_LEGACY));
            return;
        }
        // Global.step is rendered as given, without the line-separator replacement applied to the
        // ingredients.
        this.text2.setText(Html.fromHtml(Global.ingredients));
        this.text4.setText(Html.fromHtml(Global.step));
    }
}
