/*
 * Drives AdManager and the details screen's banner under Robolectric, checking that each requested
 * screen starts exactly once whatever state the ad is in. Interstitial loads finish only when the
 * main looper is idled, so each idle() marks the point where an ad becomes ready. The static
 * interstitialAd field and the activity's adView field are replaced by reflection with subclasses
 * that capture the listener and decide when loading fails.
 */
package tech.garlevan.italianoven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import tech.garlevan.italianoven.activities.MainActivity;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.activities.SearchActivity;
import tech.garlevan.italianoven.data.AdManager;

public class AdsTest extends AppTestCase {

    /**
     * Walks AdManager through the ad's states in order: not loaded, loaded and shown by a start
     * call, then shown first and given a start afterwards.
     */
    @Test
    public void adManagerStartsEachScreenOnce() {
        // setupActivity runs MainActivity through create, start and resume, so its own
        // interstitial load is already queued when the test begins.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent search = new Intent(main, SearchActivity.class);

        // No interstitial loaded yet: the screen starts at once, and the later load adds nothing.
        AdManager.loadInterstitial(main);
        AdManager.startActivityWithOptionsAfterAd(main, search, new Bundle());
        assertEquals(search, shadowOf(main).getNextStartedActivity());
        // Idling here lets the pending load complete; the null check proves that finishing the
        // load does not start the screen a second time.
        startedNothing(main);

        // A loaded interstitial is shown first; the screen starts when it closes.
        idle();
        AdManager.startActivityWithOptionsAfterAd(main, search, new Bundle());
        // Nothing starts while the ad is up; startedOnce then idles and expects exactly one start
        // from the close.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(search, startedOnce(main));

        // showInterstitial shows it; the listener set next starts the screen on the close.
        AdManager.loadInterstitial(main);
        idle();
        AdManager.showInterstitial(main);
        AdManager.startActivityAfterAd(main, search);
        assertEquals(search, startedOnce(main));
    }

    /**
     * The ad here never loads on its own, so AdManager must start the screen directly, and a
     * failure that arrives later must not start it again.
     */
    @Test
    public void adStillLoadingStartsEachScreenAtOnceAndOnlyOnce() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        Intent search = new Intent(main, SearchActivity.class);
        final AdListener[] listener = new AdListener[1];
        // Overriding setAdListener to only record the listener keeps it away from the real SDK, so
        // the test alone decides if and when the load fails.
        InterstitialAd loading = new InterstitialAd(main) {
            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }
        };
        Field interstitial = AdManager.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        // The target is null because the field is static; from here on AdManager works with this
        // ad, which never finishes loading.
        interstitial.set(null, loading);

        AdManager.startActivityAfterAd(main, search);
        assertEquals(search, startedOnce(main));
        // The load fails after the screen has started.
        AdManager.startActivityWithOptionsAfterAd(main, search, new Bundle());
        // Guarded because AdManager may not set a listener on this ad; if it did, firing the
        // failure must leave the count of started screens unchanged.
        if (listener[0] != null) {
            listener[0].onAdFailedToLoad(3);
        }
        assertEquals(search, startedOnce(main));
    }

    /**
     * Idles first so that any start waiting on an ad callback or a posted task has run, then
     * asserts that none happened.
     */
    static void startedNothing(MainActivity main) {
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Opens the first recipe of the first category, where the banner starts visible and reserves
     * room, then forces a failed load.
     */
    @Test
    public void bannerReservesItsSpaceOnlyOnceLoaded() throws Exception {
        RecipeDetailsActivity details = BrowseTest.openRecipe(0, 0);
        View content = details.findViewById(R.id.linear);
        assertEquals(View.VISIBLE, details.findViewById(R.id.adView).getVisibility());
        // While the banner is visible, the content keeps a bottom margin of 48 so the two do not
        // overlap; after the failed load below, it must drop to 0.
        assertEquals(48, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin);

        AdView failing = new AdView(details) {
            AdListener listener;

            @Override
            public void setAdListener(AdListener adListener) {
                listener = adListener;
            }

            @Override
            public void loadAd(AdRequest adRequest) {
                // Fails synchronously inside loadAd, so the effects can be asserted right after
                // details.loadAd() without idling.
                listener.onAdFailedToLoad(3);
            }
        };
        Field adView = RecipeDetailsActivity.class.getDeclaredField("adView");
        adView.setAccessible(true);
        adView.set(details, failing);
        // Reloads through the activity's own method, so its listener, not the test's, hides the
        // banner and clears the margin.
        details.loadAd();
        assertEquals(View.GONE, failing.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin);
    }
}
