/*
 * Lists search results by name. On a tap it shows an interstitial, adds the recipe to a recent
 * list kept as JSON under "REC" in default preferences, and opens the detail screen with the
 * recipe as JSON. preferences and editor are created in onCreateViewHolder, so they are set for
 * every holder that can be tapped. The recent list grows by one for each new recipe id, and
 * nothing here trims it.
 */
package tech.garlevan.italianoven.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.model.Recipe;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.RecipeDao;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    List<Recipe> recipes;
    Context context;
    RecipeDao database;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String recipesJson;
    public SearchAdapter(Context context, List<Recipe> list){
        this.context = context;
        recipes = list;
    }

    @Override
    public int getItemCount() {
        // Any exception from the list, such as a null list passed to the constructor, yields a
        // count of 0.
        try{
            return recipes.size();
        }
        catch (Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.search_query_recyclerview_item,
                                            parent,
                                            false);
        ButterKnife.bind(this,view);
        ViewHolder holder = new ViewHolder(view);
        // The application context ties the preferences to the app rather than to the activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = preferences.edit();
        // With nothing pending, apply writes nothing; the editor is kept for the commit in
        // onResultSelected.
        editor.apply();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        database = RecipeDao.getInstance(context);
        holder.textView.setText(recipes.get(position).getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_search_query_rcitem)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_search_query_rcitem)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.rl_search_query_rcitem)
        public void onResultSelected(){
            int index = getAdapterPosition();
            AdManager.showInterstitial(context);
            Intent intent = new Intent(context, RecipeDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("RID",new Gson().toJson(recipes.get(index)));
            List<Recipe> recentRecipes = new ArrayList<>();
            // "abc" comes back when nothing is stored yet, and the recent list then starts empty.
            String jsonList = preferences.getString("REC","abc");
            if(!jsonList.equals("abc")){
                recentRecipes = new Gson().fromJson(jsonList,new TypeToken<List<Recipe>>(){}.getType());
            }
            int i = 0;
            // stop at the first stored recipe with the same id
            for(; i < recentRecipes.size() && recentRecipes.get(i).getId() != recipes.get(index).getId(); i++){ }
            // Only a recipe not already stored is appended, so reopening a recipe keeps its first
            // place in the list.
            if(i == recentRecipes.size()){
                recentRecipes.add(recipes.get(index));
            }
            recipesJson = new Gson().toJson(recentRecipes);
            editor.putString("REC", recipesJson);
            // Unlike apply, commit writes synchronously, so the list is saved before the next
            // activity starts.
            editor.commit();
            ((BaseActivity)context).startActivityWithAds(intent);
        }
    }
}
