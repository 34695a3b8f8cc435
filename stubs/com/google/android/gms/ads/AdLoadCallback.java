// Stand-in for Google's ads SDK, which is not served here: no network, no real ads.
package com.google.android.gms.ads;

/** Told of a full-screen ad's load; the stand-in's loads always succeed at once. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
