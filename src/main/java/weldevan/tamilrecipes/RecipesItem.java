/*
 * Shows the recipes of one category in a grid, opens a chosen recipe on tap, and shows banner and
 * full-screen ads. onCreate sets the title, places an adaptive banner, starts loading an
 * interstitial, then fills Global.catitemlist from the database through getCatitemlist and hands
 * that list to GridAdapter. A tap copies the chosen recipe's fields into Global, starts
 * RecipesDetails, and lets getAds decide whether to show the ready interstitial. The interstitial
 * load callback is kept in a field so getAds can reuse it for each later load.
 */
package weldevan.tamilrecipes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class RecipesItem extends AppCompatActivity {

    private AdView adView;
    public FrameLayout adContainerView;

    private InterstitialAd mInterstitialAd;
    private InterstitialAdLoadCallback interstitialLoadCallback;

    // show an interstitial on every third call, otherwise just count
    private void getAds() {
        // Trace from count 1: the first tap makes it 2, the second makes it 3, and the third finds
        // 3 % 3 == 0, shows the ad and resets to 1. The reset happens even when no interstitial is
        // ready, so a missed show waits another three taps.
        if ((Global.count % 3) == 0) {
            Global.count = 1;
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                // A shown interstitial is spent, so load the next one.
                mInterstitialAd = null;
                // Reuses the callback stored in onCreate, so the next ad lands in mInterstitialAd,
                // or leaves it null if loading fails.
                InterstitialAd.load(this, getResources().getString(R.string.admob_interid),
                        new AdRequest.Builder().build(), interstitialLoadCallback);
            }
        } else {
            Global.count++;
        }
    }

    /**
     * Expects adView to already exist and sit in its container, as onCreate arranges; the size is
     * set before loadAd because the request uses it.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing by density turns pixels into dp, the unit the adaptive size call takes; for
        // example, 1080 px at density 2.625 gives 411 dp after the cast truncates.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    MessagesAdapter dbAdp;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);

        try {
            // If there is no action bar, requireNonNull throws, the catch prints the trace, and
            // the screen carries on without a title or up arrow.
            Objects.requireNonNull(getSupportActionBar()).setTitle(Global.cat_name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        adContainerView = findViewById(R.id.adContainerView);

        adView = new AdView(this);
        adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_bannerid));
        adContainerView.addView(adView);
        loadBanner();

        // for interstitial ads
        InterstitialAd.load(this,getResources().getString(R.string.admob_interid),
                new AdRequest.Builder().build(),
                interstitialLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        dbAdp = new MessagesAdapter(this);
        grid = findViewById(R.id.grid);



        // Storing the list in Global lets the click handler index the same list the adapter draws,
        // so a grid position maps to the right recipe.
        Global.catitemlist = getCatitemlist();
        grid.setAdapter(new GridAdapter(this, Global.catitemlist));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {

                Global.name = Global.catitemlist.get(position).getRecipe_name();
                Global.image= Global.catitemlist.get(position).getRecipe_image();
                Global.ingredients = Global.catitemlist.get(position).getIngredients();
                Global.step = Global.catitemlist.get(position).getDirections();
                Intent intent = new Intent(RecipesItem.this,RecipesDetails.class);
                // With CLEAR_TOP, a RecipesDetails already in the task has the activities above it
                // cleared instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getAds();
                Runtime.getRuntime().gc();
            }

        });

    }

    // get the list of recipes in the current category from the database
    public ArrayList<Message> getCatitemlist() {
        ArrayList<Message> templist = new ArrayList<>();

        dbAdp.open();
        Cursor c = dbAdp.Catitemlist(Global.cat_id);

        c.moveToFirst();
        // The loop is bounded by getCount, so an empty cursor skips the body even though
        // moveToFirst failed.
        for (int i = 0; i < c.getCount(); i++) {
            String recipename, ingredient, direction, image_id;

            Message catitem = new Message();

            recipename = c.getString(c.getColumnIndex("name"));
            ingredient = c.getString(c.getColumnIndex("samgri"));
            direction = c.getString(c.getColumnIndex("strot"));
            image_id = c.getString(c.getColumnIndex("image_id"));

            catitem.setRecipe_name(recipename);
            catitem.setIngredients(ingredient);
            catitem.setDirections(direction);
            catitem.setRecipe_image(image_id);

            templist.add(catitem);
            c.moveToNext();
        }
        c.close();
        dbAdp.close();

        return templist;
    }

    /**
     * getItem returns null and getItemId returns 0, so the click handler reads recipes from
     * Global.catitemlist by position instead of through the adapter.
     */
    public class GridAdapter extends BaseAdapter {
        private final Context context;
        private final ArrayList<Message> objlist;

        public GridAdapter(Context context, ArrayList<Message> objlists)
        {
            this.context = context;
            this.objlist = objlists;

        }

        @Override
        public int getCount() {
            return objlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // get layout from grid_item.xml
            View gridView = li.inflate(R.layout.grid_item, null);

            // set value into textview
            TextView textView = gridView.findViewById(R.id.text);

            textView.setText(objlist.get(position).getRecipe_name());
            // set image for the recipe
            ImageView imageView = gridView.findViewById(R.id.image);
            // load the image from assets
                InputStream is = null;
                try {
                    is = getAssets().open("images/"+Global.cat_image+objlist.get(position).getRecipe_image()+".jpg");
                    Drawable da = Drawable.createFromStream(is,null);
                    imageView.setImageDrawable(da);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            return gridView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate, so it behaves like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            Runtime.getRuntime().gc();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
