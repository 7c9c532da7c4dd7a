/*
 * Lists the user's saved recipes by id, fetching each recipe from the RecipeDao singleton when a
 * row is bound and loading its image with Glide. A row's remove button deletes the id from the
 * database and from the shared list, shows the fragment's empty-text view once nothing is left,
 * and reports the removal to the analytics tracker. Tapping the card stores page 1 in default
 * preferences, shows an interstitial and opens the detail screen with the recipe as JSON. The
 * tracker is set in onCreateViewHolder and the database in onBindViewHolder, so a click needs its
 * row to have been created and bound first.
 */
package tech.garlevan.italianoven.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.model.Recipe;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.fragments.MyRecipesFragment;

public class MyRecipesAdapter extends RecyclerView.Adapter<MyRecipesAdapter.ViewHolder> {
    /**
     * This is the list object the caller passed in; removeMyRecipe removes from it, so the caller
     * sees it shrink.
     */
    List<Integer> recipeIds;
    Context context;
    RecipeDao database;
    /**
     * Each bind and click overwrites this field; it holds only the last recipe fetched, not any
     * particular row's.
     */
    Recipe selectedRecipe;
    MyRecipesFragment fragment;
    Tracker tracker;

    public MyRecipesAdapter(Context context, List<Integer> recipeIds, MyRecipesFragment fragment){
        this.recipeIds = recipeIds;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return recipeIds.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myrecipes_recycler_row,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Needs context to be an Activity whose application is ItalianOvenApplication, or the cast
        // fails.
        tracker = ((ItalianOvenApplication) ((Activity) context).getApplication()).getTracker();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        database = RecipeDao.getInstance(context);
        // A saved id may have no recipe in the database; the row's views are then left as they
        // were.
        selectedRecipe = database.getRecipe(recipeIds.get(position));
        if(selectedRecipe!=null){
            holder.tv.setText(selectedRecipe.getName());
            Log.e("POSITION",position+"");
            Glide.with(context)
                    .load(selectedRecipe.getImageUrl())
                    .into(holder.iv);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.myrecipies_recycler_row_cardview)
        RelativeLayout relativeLayout;
        @BindView(R.id.myrecipies_recycler_row_button)
        ImageButton bt;
        @BindView(R.id.myrecipies_recycler_row_textview)
        TextView tv;
        @BindView(R.id.myrecipies_recycler_row_imageview)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.myrecipies_recycler_row_button)
        public void removeMyRecipe(){
            int index = getAdapterPosition();
            // A tap while the row animates out finds no position, and the recipe is already gone.
            if(index==RecyclerView.NO_POSITION)return;
            // Fetched before the delete so the analytics label can still name the recipe; it stays
            // null when the id had no recipe.
            selectedRecipe = database.getRecipe(recipeIds.get(index));
            database.removeMyRecipe(recipeIds.get(index));
            // Because index is a primitive int, this calls remove(int) and removes by position,
            // not by Integer value.
            recipeIds.remove(index);
            // Checked after the removal: when one saved recipe is left, size goes from 1 to 0 and
            // the empty text appears.
            if(recipeIds.size()<=0)fragment.emptyTextView.setVisibility(View.VISIBLE);
            // notifyItemRemoved shifts the later rows up with animation and keeps their adapter
            // positions in step with recipeIds.
            MyRecipesAdapter.this.notifyItemRemoved(index);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Saved Recipe")
                    .setAction("remove")
                    .setLabel(selectedRecipe==null?null:selectedRecipe.getName())
                    .build());
        }

        @OnClick(R.id.myrecipies_recycler_row_cardview)
        public void onMyRecipeSelect(){
            int index = getAdapterPosition();
            if(index==RecyclerView.NO_POSITION)return;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt("page",1);
            // apply writes to disk in the background, but the new value is visible to readers in
            // this process at once.
            edit.apply();
            AdManager.showInterstitial(context);
            selectedRecipe = database.getRecipe(recipeIds.get(index));
            // A saved id without its recipe has nothing to open.
            if(selectedRecipe==null)return;
            Gson gson = new Gson();
            // The detail screen gets the whole recipe as Gson JSON under "RID", not just its id.
            String rec = gson.toJson(selectedRecipe);
            Intent intent = new Intent(context, RecipeDetailsActivity.class);
            intent.putExtra("RID", rec);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Saved Recipe")
                    .setAction("Click")
                    .setLabel(selectedRecipe.getName())
                    .build());
            ((BaseActivity) context).startActivityWithAds(intent);
        }
    }
}
