/*
 * Lists a recipe's preparation steps as text and passes the same list to the host context through
 * PreparationListener. onCreateView reads the recipe id from the "RID" argument, loads the steps
 * from RecipeDao, shows them with a PreparationAdapter and then calls deliverSteps. onResume
 * reports a screen view with the tracker set in onCreateView.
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
import tech.garlevan.italianoven.adapter.PreparationAdapter;
import tech.garlevan.italianoven.data.RecipeDao;

public class PreparationFragment extends Fragment {

    @BindView(R.id.preparation_fragment_recyclerview)
    RecyclerView recyclerView;

    Tracker tracker;

    List<String> steps;

    /**
     * Must be implemented by the context the fragment is attached to; deliverSteps receives the
     * list the adapter shows, once per view creation.
     */
    public interface PreparationListener{
        void deliverSteps(List<String> steps);
    }

    PreparationListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ItalianOvenApplication application = (ItalianOvenApplication) getActivity().getApplication();
        tracker = application.getTracker();
        View view = inflater.inflate(R.layout.preparation_fragment,container,false);
        ButterKnife.bind(this,view);

        // false keeps the steps in top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));

        // Arguments must be set before the fragment is shown. A missing "RID" key makes getInt
        // return 0, and that 0 is passed to the DAO as the recipe id.
        steps = RecipeDao.getInstance(getContext()).getPreparationSteps(getArguments().getInt("RID"));

        PreparationAdapter adapter = new PreparationAdapter(steps, getContext());

        recyclerView.setAdapter(adapter);

        // The cast throws ClassCastException if the context does not implement
        // PreparationListener.
        listener = (PreparationListener) getContext();
        listener.deliverSteps(steps);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report this screen view to analytics
        tracker.setScreenName("Preparation Fragment16842755");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
