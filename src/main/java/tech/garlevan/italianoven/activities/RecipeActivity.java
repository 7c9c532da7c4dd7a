/*
 * Shows one category's recipes as a vertical list. The category id from the intent drives a single
 * RecipeDao query in onCreate, and the result goes to RecipeAdapter, which owns the rows from then
 * on. The list is never reloaded later. The toolbar's up arrow behaves like the back button, and
 * each resume records a screen view through the shared tracker.
 */
package tech.garlevan.italianoven.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.adapter.RecipeAdapter;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.RecipeDao;

/**
 * The recipes of the category whose id and name arrive in the "CID" and "CNAME" extras.
 */
public class RecipeActivity extends BaseActivity {

    Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);

        // Called from the main thread, so the interstitial load starts at once, the same way as on
        // the main screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.loadInterstitial(RecipeActivity.this);
            }
        });

        tracker = ((ItalianOvenApplication) getApplication()).getTracker();

        Toolbar toolbar = findViewById(R.id.recipe_toolbar);
        setSupportActionBar(toolbar);
        // The title is taken from the intent as given; the category name is not looked up again.
        getSupportActionBar().setTitle(getIntent().getStringExtra("CNAME"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up icon with the app's white left arrow to match the toolbar.
        getSupportActionBar().setHomeAsUpIndicator(
                ContextCompat.getDrawable(this, R.drawable.ic_left_arrow_white));

        RecyclerView recyclerView = findViewById(R.id.recipe_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra falls back to 0; an id with no recipes gives an empty list, as the DAO
        // test shows for 99.
        int categoryId = getIntent().getIntExtra("CID", 0);
        // The query runs on the main thread during onCreate, and its list is handed over once;
        // later database changes do not reach this screen until it is recreated.
        recyclerView.setAdapter(new RecipeAdapter(
                RecipeDao.getInstance(this).getRecipesByCategory(categoryId), this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just goes back, so this screen finishes instead of building a new parent;
        // the browse test checks isFinishing after the tap.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.setScreenName("Recipe Activity16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
