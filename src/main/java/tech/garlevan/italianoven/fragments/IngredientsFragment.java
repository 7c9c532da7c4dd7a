/*
 * Lists one recipe's ingredients and passes the same list to the host context through
 * IngredientsListener. The recipe id comes from the "RID" argument. onCreateView loads the
 * ingredients from RecipeDao, shows them with an IngredientAdapter that also receives the id, and
 * then calls deliverIngredients on the context. onResume reports a screen view with the tracker
 * set in onCreateView.
 */
package tech.garlevan.italianoven.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.adapter.IngredientAdapter;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.model.Ingredient;

public class IngredientsFragment extends Fragment {

    @BindView(R.id.ingredients_fragment_recyclerview)
    RecyclerView recyclerView;


    Tracker tracker;

    List<Ingredient> ingredients;



    /**
     * Read from the arguments on every onCreateView; Bundle.getInt returns 0 when "RID" is absent.
     */
    int recipeId;

    /**
     * Callback that the host context must implement; it receives the exact list the adapter shows,
     * once per onCreateView.
     */
    public interface IngredientsListener{
        void deliverIngredients(List<Ingredient> ingredients);
    }

    IngredientsListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ItalianOvenApplication application = (ItalianOvenApplication) getActivity().getApplication();
        tracker = application.getTracker();
        View view = inflater.inflate(R.layout.ingredients_fragment,container,false);
        ButterKnife.bind(this,view);

        // Arguments must be set before the fragment is shown; otherwise getArguments returns null
        // and this line throws.
        recipeId = getArguments().getInt("RID");
        ingredients = RecipeDao.getInstance(getContext()).getIngredients(recipeId);

        IngredientAdapter adapter = new IngredientAdapter(ingredients, getContext(),recipeId);
        // false keeps the items in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        // Throws ClassCastException if the context does not implement IngredientsListener. The
        // call runs after the RecyclerView has its adapter, so the list is delivered only once it
        // is already attached for display.
        listener = (IngredientsListener) getContext();
        listener.deliverIngredients(ingredients);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report this screen view to analytics
        tracker.setScreenName("Ingredients Fragment16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
