package tech.garlevan.italianoven.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import tech.garlevan.italianoven.R;

/**
 * Keeps one shared interstitial for the whole app. Each load swaps in a new instance, so a
 * listener set earlier stays with the replaced one.
 */
public class AdManager {

    private static InterstitialAd interstitialAd;
    // Set when showInterstitial has just shown the current ad, so the next startActivityAfterAd
    // waits for its close.
    private static boolean closePending;

    /**
     * Every call builds a fresh instance and starts a new request, using the ad unit id from the
     * string resource.
     */
    public static void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        closePending = false;
        interstitialAd.setAdUnitId(context.getString(R.string.full_screen_banner_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When this call shows the ad, or showInterstitial has just shown it, the listener starts the
     * intent from onAdClosed. Otherwise no callback would come, so the intent starts at once.
     */
    public static void startActivityAfterAd(final Context context, final Intent intent) {
        if (interstitialAd == null) {
            loadInterstitial(context);
        }
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (!closePending) {
            context.startActivity(intent);
            return;
        }
        closePending = false;
        // Setting the listener replaces any earlier listener on this instance. It is set after
        // show() has been called.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Ad", "displayed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                context.startActivity(intent);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                context.startActivity(intent);
            }
        });
    }

    /**
     * When isLoaded() is false, the intent starts at once and no listener is set. Otherwise the
     * listener starts it from onAdClosed.
     */
    public static void startActivityWithOptionsAfterAd(final Context context, final Intent intent, final Bundle options) {
        if (interstitialAd == null) {
            loadInterstitial(context);
        }
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(intent, options);
            return;
        }

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                context.startActivity(intent, options);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                context.startActivity(intent, options);
            }
        });
    }

    /**
     * Sets no listener: the next startActivityAfterAd sets the one that hears this ad's close.
     */
    public static void showInterstitial(Context context) {
        if (interstitialAd == null) {
            loadInterstitial(context);
        }
        closePending = interstitialAd != null && interstitialAd.isLoaded();
        if (closePending) {
            interstitialAd.show();
        }
    }
}
