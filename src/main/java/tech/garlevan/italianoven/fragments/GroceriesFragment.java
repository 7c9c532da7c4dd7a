/*
 * Lists the recipes on the grocery list, or shows an empty-state text when there are none. It also
 * resets the integer preference "page" to 0, both when the view is built and each time the
 * fragment resumes. onCreateView loads the grocery recipe ids from RecipeDao and passes them, with
 * the fragment itself, to a GroceriesAdapter. onResume sends an analytics screen view with the
 * tracker obtained in onCreateView.
 */
package tech.garlevan.italianoven.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import tech.garlevan.italianoven.adapter.GroceriesAdapter;
import tech.garlevan.italianoven.data.RecipeDao;

public class GroceriesFragment extends Fragment {

    @BindView(R.id.groceries_fragment_recyclerview)
    RecyclerView recyclerView;

    public TextView emptyTextView;


    Tracker tracker;

    /**
     * Recipe ids as returned by getGroceryRecipeIds; only the size of this list decides which view
     * is shown.
     */
    List<Integer> groceryIds;

    SharedPreferences preferences;

    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ItalianOvenApplication application = (ItalianOvenApplication) getActivity().getApplication();
        tracker = application.getTracker();

        View view = inflater.inflate(R.layout.groceries_fragment,container,false);

        ButterKnife.bind(this,view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));

        emptyTextView= view.findViewById(R.id.groceries_fragment_textview);

        groceryIds = RecipeDao.getInstance(getContext()).getGroceryRecipeIds();

        preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        editor=preferences.edit();
        // commit writes synchronously and returns only after the value is stored, unlike apply.
        editor.putInt("page", 0);
        editor.commit();

        // The list must be non-null here. With zero ids no adapter is set, so the RecyclerView
        // stays empty and the text is made visible instead.
        if(groceryIds.size()<=0){
            emptyTextView.setVisibility(View.VISIBLE);
        }else{

            GroceriesAdapter adapter = new GroceriesAdapter(getContext(), groceryIds,this );
            recyclerView.setAdapter(adapter);
        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report this screen view to analytics
        tracker.setScreenName("Grocery Fragment16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Repeats the reset done in onCreateView, so "page" is 0 again whenever the screen returns
        // to the foreground, even when the view was not rebuilt.
        preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        editor=preferences.edit();
        editor.putInt("page", 0);
        editor.commit();
    }

}
