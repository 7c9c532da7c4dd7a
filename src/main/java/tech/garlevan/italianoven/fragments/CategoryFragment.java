/*
 * Shows the recipe categories in a single-column grid and reports a screen view to analytics each
 * time the fragment resumes. onCreateView takes the analytics tracker from the application,
 * inflates the layout and binds the RecyclerView. It then loads all categories from the shared
 * RecipeDao and hands them to a CategoryAdapter. onResume uses the tracker set in onCreateView.
 */
package tech.garlevan.italianoven.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import tech.garlevan.italianoven.adapter.CategoryAdapter;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.model.Category;

public class CategoryFragment extends Fragment {

    @BindView(R.id.catrcview)
    RecyclerView recyclerView;

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume, so onResume can use
     * it without a null check.
     */
    Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast assumes the hosting activity's application is an ItalianOvenApplication; any
        // other type throws ClassCastException.
        ItalianOvenApplication application = (ItalianOvenApplication) getActivity().getApplication();
        tracker = application.getTracker();

        View view = inflater.inflate(R.layout.category_fragment,container,false);
        // Must run after inflation and before recyclerView is used, because this call fills the
        // @BindView field from the inflated view.
        ButterKnife.bind(this,view);

        // A span count of 1 puts one category in each row, so the grid reads like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        List<Category> list = RecipeDao.getInstance(getContext()).getCategories();

        CategoryAdapter adapter = new CategoryAdapter(getContext(), list );
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report this screen view to analytics
        tracker.setScreenName("Category Fragment16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
