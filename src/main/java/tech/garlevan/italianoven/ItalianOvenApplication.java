/*
 * Sets up process-wide state at startup: the recipe database is opened before any activity runs,
 * and a single analytics tracker is built on first request and then shared by every screen.
 */
package tech.garlevan.italianoven;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import tech.garlevan.italianoven.data.RecipeDao;

/**
 * Opens the recipe database once for the whole app and hands out the one analytics tracker.
 */
public class ItalianOvenApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every RecipeDao query needs the database that open() sets.
        RecipeDao.getInstance(this).open();
    }

    /**
     * Synchronized, so two callers racing on the first request still get the same tracker; every
     * later call returns the cached one.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.tracking_id));
        }
        return tracker;
    }
}
