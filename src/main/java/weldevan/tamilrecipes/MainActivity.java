/*
 * Home screen: shows recipe categories in a grid built from string-array resources, with an
 * adaptive banner and an interstitial that getAds shows on some clicks. Tapping a cell stores the
 * category's id, image prefix and name in Global, then opens RecipesItem. onCreate opens a
 * MessagesAdapter that onDestroy closes. The interstitial callback is created once in onCreate and
 * reused by getAds for every reload, so getAds must not run before onCreate.
 */
package weldevan.tamilrecipes;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public FrameLayout adContainerView;
    List<String> alphabaticlist_image;
    MessagesAdapter dbAdp;
    GridView grid;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdLoadCallback interstitialLoadCallback;
    List<String> recipeslist;
    List<String> recipeslist_image;
    private AdView adView = null;

    // Shows the interstitial on every third call.
    private void getAds() {
        // Global.count is shared with RecipesDetails, so clicks on both screens feed one cycle: 2
        // becomes 3, then 3 resets to 1 and shows, 1 becomes 2, 2 becomes 3, and 3 shows again.
        // The counter resets even when no interstitial is loaded, so that turn passes with no ad.
        if (Global.count % 3 == 0) {
            Global.count = 1;
            if (this.mInterstitialAd != null) {
                this.mInterstitialAd.show(this);
                // A shown interstitial is spent, so load the next one.
                this.mInterstitialAd = null;
                // Reuses the callback stored in onCreate, which writes the new ad back into
                // mInterstitialAd or clears it on failure.
                InterstitialAd.load(this, getResources().getString(R.string.admob_interid), new AdRequest.Builder().build(), this.interstitialLoadCallback);
            }
        } else {
            Global.count++;
        }
    }

    /**
     * Requires adView to exist already; onCreate builds it and sets its unit id before calling
     * this.
     */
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
        // Converts the screen width to density-independent pixels, which the adaptive banner size
        // expects; for example 1080 px at density 2.75 gives 392 dp after the cast truncates.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.adContainerView = findViewById(R.id.adContainerView);
        // The banner view is built in code and added to the container so its size can be set from
        // the display width before it loads.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_bannerid));
        this.adContainerView.addView(this.adView);
        loadBanner();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Assigning the field inline keeps this callback for getAds to pass to later loads.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interid), adRequest, this.interstitialLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                MainActivity.this.mInterstitialAd = null;
            }
        });
        this.dbAdp = new MessagesAdapter(this);
        this.dbAdp.open();
        this.grid = findViewById(R.id.grid);
        // recipeslist, recipeslist_image and alphabaticlist_image are used as parallel arrays: a
        // grid position indexes all three, so they need matching lengths and order.
        this.recipeslist = Arrays.asList(getResources().getStringArray(R.array.recipeslist));
        this.recipeslist_image = Arrays.asList(getResources().getStringArray(R.array.recipeslist_image));
        this.alphabaticlist_image = Arrays.asList(getResources().getStringArray(R.array.alphabaticlist_image));
        this.grid.setAdapter(new GridAdapter(this, this.recipeslist, this.recipeslist_image));
        this.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category ids are 1-based: position 0 becomes cat_id "1", which RecipesItem passes
                // to Catitemlist.
                Global.cat_id = String.valueOf(position + 1);
                // This prefix is later joined with the recipe image name in RecipesDetails to
                // build its asset path.
                Global.cat_image = MainActivity.this.alphabaticlist_image.get(position);
                Global.cat_name = MainActivity.this.recipeslist.get(position);
                Intent intent = new Intent(MainActivity.this, RecipesItem.class);
                // If RecipesItem is already in the task, the activities above it are cleared
                // instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(intent);
                MainActivity.this.getAds();
                Runtime.getRuntime().gc();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the database helper opened in onCreate.
        this.dbAdp.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the privacy item is handled here; any other item goes to the superclass
        // context-item handler.
        if (item.getItemId() != R.id.privcy) {
            return super.onContextItemSelected(item);
        }
        Intent intent = new Intent(this, PrivcyPolicy.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Runtime.getRuntime().gc();
        return true;
    }

    /**
     * Builds each grid cell from the parallel name and image-name lists passed in by onCreate.
     */
    public class GridAdapter extends BaseAdapter {
        private final Context context;
        private final List<String> objlist;
        private final List<String> imagelist;

        /**
         * Item and id lookups return placeholders; the click listener works from the position
         * alone.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        public GridAdapter(Context context, List<String> recipeslist, List<String> recipeslist_image) {
            this.context = context;
            this.objlist = recipeslist;
            this.imagelist = recipeslist_image;
        }

        @Override
        public int getCount() {
            return this.objlist.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call and does not use convertView, so each time a cell
            // is shown its image asset is read again.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.grid_item, null);
            TextView textView = gridView.findViewById(R.id.text);
            textView.setText(this.objlist.get(position));
            ImageView imageView = gridView.findViewById(R.id.image);
            try {
                // Loads assets/images/<name>.png for the cell; if the file is missing, the
                // IOException is logged and the image view is left untouched.
                InputStream ims = MainActivity.this.getAssets().open("images/" + this.imagelist.get(position) + ".png");
                Drawable d = Drawable.createFromStream(ims, null);
                imageView.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return gridView;
        }
    }
}
