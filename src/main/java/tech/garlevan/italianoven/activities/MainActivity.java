/*
 * Builds the launcher screen in a fixed order. It starts loading an interstitial ad and takes the
 * app's shared tracker. It then titles the toolbar in a bundled font and wires a three-page
 * ViewPager to a TabLayoutPlus. Each resume sends a screen-view hit through the tracker, so
 * analytics depends on onCreate having stored it first.
 */
package tech.garlevan.italianoven.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.adapter.MainPagerAdapter;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.StyledTypefaceSpan;
import tech.garlevan.italianoven.widgets.TabLayoutPlus;

/**
 * The launcher: Category, Favourites and Cart tabs, opened on the tab stored under "page".
 */
public class MainActivity extends BaseActivity {

    Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Activity.runOnUiThread runs the Runnable at once when called from the main thread, as
        // onCreate is, so the ad load begins before the layout below is wired.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.loadInterstitial(MainActivity.this);
            }
        });

        // Reuses the application's one tracker, so hits from every screen go through the same
        // instance.
        tracker = ((ItalianOvenApplication) getApplication()).getTracker();

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The font file is read from the app's assets each time the screen is created, and the
        // span below applies it from index 0 to the title's full length.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Avenir-Heavy.ttf");
        SpannableString title = new SpannableString(getString(R.string.app_name));
        title.setSpan(new StyledTypefaceSpan("Avenir-Heavy", type), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        ViewPager viewPager = findViewById(R.id.main_viewpager);
        // The pages are fragments held by this activity's support fragment manager; the adapter
        // decides which fragment sits at which index.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        TabLayoutPlus tabLayout = findViewById(R.id.main_tabs);
        // Links both ways: tapping a tab moves the pager and swiping selects the tab, with tab
        // titles taken from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Set after the tabs, since adding them selects the first one.
        viewPager.setCurrentItem(PreferenceManager.getDefaultSharedPreferences(this).getInt("page", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only on create, so coming back from another screen counts as a
        // new view of this one.
        tracker.setScreenName("Main Activity16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
