/*
 * Shows one recipe that arrives as JSON in the "RID" intent extra: its title, cooking time, image,
 * a tabbed pager of ingredient and preparation pages, a banner ad and a floating button that adds
 * or removes the recipe from the RecipeDao favorites. The pager's fragments call back through
 * deliverIngredients and deliverSteps, which build shareText for the share menu action. The
 * banner's listener moves the content's bottom margin so the ad never covers it. The favorites
 * button, menu actions and each resume send analytics events through the application's shared
 * Tracker.
 */
package tech.garlevan.italianoven.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.util.List;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.adapter.DetailPagerAdapter;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.AppBarStateListener;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.DimensionUtils;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.fragments.IngredientsFragment;
import tech.garlevan.italianoven.fragments.PreparationFragment;
import tech.garlevan.italianoven.model.Ingredient;
import tech.garlevan.italianoven.model.Recipe;

/**
 * Recipe Details
 */

public class RecipeDetailsActivity extends BaseActivity implements IngredientsFragment.IngredientsListener,
        PreparationFragment.PreparationListener {

    /**
     * Parsed from the intent in onCreate; its id, name, time and image URL fill the screen and
     * label analytics events.
     */
    Recipe recipe;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.activity_recipe_details_toolbar)
    Toolbar toolbar;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.recdet_vp)
    ViewPager viewPager;

    @BindView(R.id.recdet_tl)
    TabLayout tabLayout;

    @BindView(R.id.linear)
    LinearLayout recipeDetailsLayout;

    @BindView(R.id.recipe_details_image)
    ImageView imageView;

    @BindView(R.id.timetextview)
    TextView timeview;

    /**
     * Allocated in onCreate; the deliver callbacks only append, so a second delivery adds a second
     * heading and list to the text.
     */
    StringBuilder ingredientsText;
    StringBuilder directionsText;
    /**
     * Stays null until a fragment delivers; deliverIngredients replaces it and deliverSteps
     * appends to it.
     */
    String shareText;
    /**
     * Copied from recipe; it keys both the pager's pages and every favorites lookup.
     */
    int recipeId;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Shared RecipeDao instance that stores the favorites toggled by the floating button.
     */
    RecipeDao favorites;

    Tracker tracker;

    /**
     * The editor writes the "page" preference just before opening MainActivity from a Snackbar
     * action.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Builds a heading line and then one ingredient name per line. For example, two ingredients
     * "Flour" and "Salt" give the Ingredients string, then "\nFlour\nSalt\n". An empty list adds
     * only the heading.
     */
    @Override
    public void deliverIngredients(List<Ingredient> ingredients) {
        ingredientsText.append(getResources().getString(R.string.Ingredients)).append("\n");
        for (int i = 0; i < ingredients.size(); i++) {
            ingredientsText.append(ingredients.get(i).getName());
            ingredientsText.append("\n");
        }
        shareText = ingredientsText.toString();
    }

    /**
     * Reserves 48dp under the content while an ad is shown and none otherwise, by editing the
     * LinearLayout's existing margin params in place. Both branches read the same params object
     * and differ only in the margin value.
     */
    public void setContentBottomMargin(boolean showAd) {

        ViewGroup.MarginLayoutParams firstParams;
        if (showAd) {
            firstParams = (ViewGroup.MarginLayoutParams) recipeDetailsLayout.getLayoutParams();
            firstParams.bottomMargin = DimensionUtils.dpToPx(48f);
        } else {
            firstParams = (ViewGroup.MarginLayoutParams) recipeDetailsLayout.getLayoutParams();
            firstParams.bottomMargin = DimensionUtils.dpToPx(0f);
        }

        // Reassigning the params is what asks the layout to apply the new margin; changing the
        // field alone would not relayout the view.
        recipeDetailsLayout.setLayoutParams(firstParams);

    }

    /**
     * Adds a Directions heading, preceded by a newline and a space, then one step per line, and
     * appends that to shareText. For steps "Mix" and "Bake" it adds "\n " + Directions +
     * "\nMix\nBake\n". Because it appends to shareText rather than rebuilding it, the shared text
     * lists ingredients before directions only when deliverIngredients ran first.
     */
    @Override
    public void deliverSteps(List<String> stepsList) {
        directionsText.append("\n ").append(getResources().getString(R.string.Directions)).append("\n");
        for (int i = 0; i < stepsList.size(); i++) {
            directionsText.append(stepsList.get(i));
            directionsText.append("\n");
        }
        shareText = shareText + directionsText.toString();
    }

    /**
     * Only onAdLoaded makes the ad visible and reserves its margin. A failed load or onAdClosed
     * hides the view and frees the space.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                adView.setVisibility(View.VISIBLE);
                setContentBottomMargin(true);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adView.setVisibility(View.GONE);
                setContentBottomMargin(false);
            }

            @Override
            public void onAdClosed() {
                // Release the space reserved for the ad.
                super.onAdClosed();
                adView.setVisibility(View.GONE);
                setContentBottomMargin(false);
            }
        });


        // The listener is set before the request goes out, so the loaded or failed callback always
        // finds it in place.
        adView.loadAd(adRequest);

    }

    /**
     * Views are bound first, since every later step touches a bound field. The recipe is then
     * parsed and its id drives the pager and the favorites state. The text builders are created
     * here, before any fragment can deliver into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_details);
        ButterKnife.bind(this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.loadInterstitial(RecipeDetailsActivity.this);
            }
        });

        tracker = ((ItalianOvenApplication) getApplication()).getTracker();

        String recipeJsonString = getIntent().getStringExtra("RID");
        Gson gson = new Gson();
        // Gson returns null when the extra is absent, and the next line needs a recipe object to
        // read the id from.
        recipe = gson.fromJson(recipeJsonString, Recipe.class);

        recipeId = recipe.getId();


        // The adapter gets the recipe id so each page can load its own data for that recipe.
        viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager(), getApplicationContext(), recipeId));
        tabLayout.setupWithViewPager(viewPager);

        favorites = RecipeDao.getInstance(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        ingredientsText = new StringBuilder();
        directionsText = new StringBuilder();

        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        // The same asset font is applied to the collapsed and expanded titles, so the title keeps
        // one typeface as the bar scrolls.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Avenir-Heavy.ttf");
        collapsingToolbar.setCollapsedTitleTypeface(type);
        collapsingToolbar.setExpandedTitleTypeface(type);

        loadAd();

        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_left_arrow_white);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(recipe.getName());
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(backIcon);
        }

        // The regex matches the empty spot between a letter and a digit in either order and
        // inserts a space there; "45min" becomes "45 min" and "1h30m" becomes "1 h 30 m", and two
        // leading spaces come before the text.
        timeview.setText("  " + recipe.getTime().replaceAll("(?<=[A-Za-z])(?=[0-9])|(?<=[0-9])(?=[A-Za-z])", " "));

        // The icon shows the action the next tap will take: remove if the recipe is already a
        // favorite, add if it is not.
        if (favorites.isMyRecipe(recipeId)) {
            fab.setImageResource(R.drawable.ic_fabremove);
        } else {
            fab.setImageResource(R.drawable.ic_fabplus);
        }
        Glide.with(this).asBitmap()
                .load(recipe.getImageUrl())
                .thumbnail(0.1f)
                .into(imageView);

        // Hides the floating button once the app bar is fully collapsed and shows it again when
        // expanded or in between.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch(state) {
                    case COLLAPSED:
                        fab.hide();
                        break;
                    case EXPANDED:
                    case IDLE:
                        fab.show();
                        break;
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_recipe_details_menu, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Toggles the favorite state for recipeId, updating the icon, the stored favorites and
     * analytics, then shows a Snackbar whose action opens MainActivity. The remove branch saves
     * its change before the Snackbar appears, while the add branch saves after it.
     */
    @OnClick(R.id.fab)
    public void onFabClick() {
        if (favorites.isMyRecipe(recipeId)) {
            fab.setImageResource(R.drawable.ic_fabplus);
            favorites.removeMyRecipe(recipeId);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Recipe Details")
                    .setAction("Ingredient remove")
                    .setLabel(recipe.getName())
                    .build());
            Snackbar.make(appBarLayout, R.string.RecipeRemoved,
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.showall, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent allRecipeIntent = new Intent(RecipeDetailsActivity.this,
                                    MainActivity.class);
                            // commit writes synchronously, so MainActivity can read page 1 as soon
                            // as it starts.
                            prefsEditor.putInt("page", 1);
                            prefsEditor.commit();
                            startActivityWithAds(allRecipeIntent);
                        }
                    }).show();
        } else {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Recipe Details")
                    .setAction("Ingredient add")
                    .setLabel(recipe.getName())
                    .build());
            Snackbar.make(appBarLayout, R.string.RecipeAdded,
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.showall, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent allRecipeIntent = new Intent(RecipeDetailsActivity.this,
                                    MainActivity.class);
                            prefsEditor.putInt("page", 1);
                            prefsEditor.commit();
                            startActivityWithAds(allRecipeIntent);
                        }
                    }).show();

            fab.setImageResource(R.drawable.ic_fabremove);
            favorites.addMyRecipe(recipeId);

        }
    }

    /**
     * Handles three items, home, share and search, and passes any other item to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Recipe Details")
                    .setAction("Back")
                    .build());

            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.recipe_details_action_share) {

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Recipe Details")
                    .setAction("Share")
                    .setLabel(recipe.getName())
                    .build());

            Intent sendIntent = new Intent();

            sendIntent.setAction(Intent.ACTION_SEND);
            // Holds whatever the fragments have delivered so far, and null if neither has
            // delivered yet.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");

            startActivity(sendIntent);
            return true;
        } else if (item.getItemId() == R.id.recipe_details_action_search) {

            Intent searchIntent = new Intent(this, SearchActivity.class);
            startActivityWithAds(searchIntent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume, so each return to this screen records another screen view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tracker.setScreenName("RecipeDetails Activity16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
