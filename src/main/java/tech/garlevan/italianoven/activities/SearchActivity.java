/*
 * Search screen: it first shows the recipe list cached as JSON in the "REC" preference, then on
 * every text change replaces that list with RecipeDao.searchRecipes results for the typed text.
 * The adapter and the text watcher share one list object, which is changed in place and then
 * signalled with notifyDataSetChanged. The back button leaves the screen and the cancel button
 * empties the query.
 */
package tech.garlevan.italianoven.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.adapter.SearchAdapter;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.LineDividerDecoration;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.model.Recipe;

public class SearchActivity extends BaseActivity {

    Tracker tracker;
    /**
     * The same instance goes to SearchAdapter, so it must be cleared and refilled rather than
     * replaced.
     */
    List<Recipe> recipes;
    Set<String> recipeIds;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    SearchAdapter adapter;
    RecipeDao recipeDao;

    @BindView(R.id.et_search_query)
    EditText editText;

    @BindView(R.id.ib_back_search_query)
    ImageButton ibback;

    @BindView(R.id.ib_cancel_search_query)
    ImageButton ibcancel;

    @BindView(R.id.rc_search_query)
    RecyclerView recyclerView;

    @OnClick(R.id.ib_back_search_query)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.ib_cancel_search_query)
    public void onCancelClicked() {
        // Setting empty text fires onTextChanged, which clears the results, so cancelling also
        // empties the list.
        editText.setText("");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.loadInterstitial(SearchActivity.this);
            }
        });

        tracker = ((ItalianOvenApplication) getApplication()).getTracker();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));

        recipeIds = new HashSet<>();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        // "abc" is only the default for a missing key; any other stored string is parsed as a JSON
        // list of Recipe.
        String data = prefs.getString("REC", "abc");
        if (data != null && !data.equals("abc")) {
            final Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the List<Recipe> generic type that Gson
            // needs to build Recipe elements.
            recipes = gson.fromJson(data, new TypeToken<List<Recipe>>() {
            }.getType());
        } else {
            recipes = new ArrayList<Recipe>();
            Log.e("Search Activity", "in else");
        }

        recipeDao = RecipeDao.getInstance(this);

        adapter = new SearchAdapter(this, recipes);
        recyclerView.setAdapter(adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing first means each keystroke shows only the results for the current text,
                // never the previous results as well.
                if (!recipes.isEmpty()) {
                    recipes.clear();
                }
                // Empty text skips the search and leaves the list empty.
                if (charSequence.length() > 0) {
                    // A search runs on every keystroke that leaves non-empty text.
                    recipes.addAll(recipeDao.searchRecipes(charSequence.toString()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Every resume records one screen view under this screen name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tracker.setScreenName("Search Activity16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
