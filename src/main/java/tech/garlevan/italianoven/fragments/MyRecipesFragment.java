/*
 * Shows the user's own recipes in a two-column grid, or an empty-state text when there are none,
 * and resets the integer preference "page" to 0 on each resume. onCreateView loads the recipe ids
 * from RecipeDao and hands them, with this fragment, to a MyRecipesAdapter that is kept in a
 * field. onResume sends an analytics screen view and then writes the preference.
 */
package tech.garlevan.italianoven.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.adapter.MyRecipesAdapter;
import tech.garlevan.italianoven.data.RecipeDao;

public class MyRecipesFragment extends Fragment {

    @BindView(R.id.myrecrcview)
    RecyclerView recyclerView;

    /**
     * Set by the binding class, unlike the same-named field in GroceriesFragment, and public, so
     * it can be reached from outside the package.
     */
    @BindView(R.id.myrecipes_fragment_textview)
    public TextView emptyTextView;

    Tracker tracker;

    List<Integer> recipeIds;

    SharedPreferences preferences;

    SharedPreferences.Editor editor;

    /**
     * Stays null when there are no recipe ids, because it is built only in the non-empty branch.
     */
    MyRecipesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ItalianOvenApplication application = (ItalianOvenApplication) getActivity().getApplication();
        tracker = application.getTracker();

        View view = inflater.inflate(R.layout.myrecipes_fragment,container,false);

        ButterKnife.bind(this,view);

        // A span count of 2 puts two recipes side by side in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recipeIds = RecipeDao.getInstance(getContext()).getMyRecipeIds();

        // Null and empty lists are handled the same way: both show the text and leave the
        // RecyclerView without an adapter.
        if(recipeIds == null || recipeIds.size() == 0){

            emptyTextView.setVisibility(View.VISIBLE);

        }else{

            adapter = new MyRecipesAdapter(getContext(), recipeIds, this);
            recyclerView.setAdapter(adapter);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report this screen view to analytics
        tracker.setScreenName("MyRecipe Fragment16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        editor=preferences.edit();
        // Stored with commit before the call returns. onCreateView does not write this value, so
        // the reset happens only when the fragment resumes.
        editor.putInt("page", 0);
        editor.commit();
    }
}
