/*
 * Shows the shopping list grouped by recipe. Each row holds a recipe name and a nested list of
 * that recipe's grocery ingredients, which a GroceriesInnerAdapter builds. recipeIds drives the
 * rows. bindViewHolder reads the recipe and its grocery item ids from RecipeDao, then hands the
 * inner adapter this adapter and the row position, so the inner list can call removeItem when it
 * empties. Clicks on a row open the recipe's details, remove the whole recipe from the list, or
 * share its ingredients as plain text.
 */
package tech.garlevan.italianoven.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.activities.RecipeDetailsActivity;
import tech.garlevan.italianoven.data.AdManager;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.fragments.GroceriesFragment;
import tech.garlevan.italianoven.model.Recipe;

public class GroceriesAdapter extends RecyclerView.Adapter {
    RecipeDao database;
    Context context;
    /**
     * Ids of the recipes shown, one per row; removeItem shrinks this list by index.
     */
    List<Integer> recipeIds;
    Tracker tracker;
    /**
     * Each bind and each share overwrites this with the grocery item ids of the recipe involved,
     * so it holds the ids of whichever recipe was handled last.
     */
    List<Integer> ingredientIds;
    GroceriesFragment fragment;

    public GroceriesAdapter(Context context, List<Integer> recipeIds,GroceriesFragment fragment){
        this.context=context;
        this.recipeIds=recipeIds;
        this.fragment=fragment;
        database=RecipeDao.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return recipeIds.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent,int type){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.groceries_recycler_row,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The tracker is fetched here, so it is set before any row exists to be clicked. The
        // context must be an Activity whose application is ItalianOvenApplication.
        tracker = ((ItalianOvenApplication) ((Activity) context).getApplication()).getTracker();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        bindViewHolder((ViewHolder)holder,position);
    }


    public void bindViewHolder(final ViewHolder holder,int position){
        RecyclerView recyclerView =holder.recyclerView;
        // Every bind sets a fresh vertical layout manager and inner adapter, because a recycled
        // row may have shown another recipe.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        ingredientIds =database.getGroceryItemIds(recipeIds.get(position));
        Recipe r=database.getRecipe(recipeIds.get(position));
        String name=r.getName();
        GroceriesInnerAdapter adapter=new GroceriesInnerAdapter(context, ingredientIds,this,position);
        recyclerView.setAdapter(adapter);
        holder.textView.setText(name);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int type){
        return inflateViewHolder(parent,type);
    }

    public void removeItem(int position) {
        // recipeIds is a List<Integer>, so remove(int) removes by index, not by value. For
        // example, with [7, 3, 9], removeItem(1) leaves [7, 9].
        recipeIds.remove(position);
        if(recipeIds.size()<=0)
            fragment.emptyTextView.setVisibility(View.VISIBLE);
        // A full refresh rebinds every row, which gives each inner adapter its new parent position
        // after the shift.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.groceries_recycler_row_recycleview) RecyclerView recyclerView;
        @BindView(R.id.groceries_recycler_row_textview) TextView textView;
        @BindView(R.id.groceries_recycler_row_button) ImageButton button;
        @BindView(R.id.groceries_recycler_row_sharebutton) Button sharebutton;

        public ViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }

        @OnClick(R.id.groceries_recycler_row_textview)
        public void onRecipeNameClicked(){
            final int position = getAdapterPosition();
            Recipe r=database.getRecipe(recipeIds.get(position));
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("page", 2);
            editor.apply();
            AdManager.showInterstitial(context);
            Gson gson = new Gson();
            // RecipeDetailsActivity receives the whole recipe as Gson JSON under "RID", not just
            // its id.
            String json = gson.toJson(r);

            Intent intent = new Intent(context, RecipeDetailsActivity.class);
            intent.putExtra("RID", json);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ((BaseActivity)context).startActivityWithAds(intent);
        }

        @OnClick(R.id.groceries_recycler_row_button)
        public void removeGrocery(){
            int position = getAdapterPosition();
            // The recipe is read before the delete so that its name is still available for the
            // analytics label.
            Recipe r=database.getRecipe(recipeIds.get(position));
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Shopping List")
                    .setAction("recipe remove")
                    .setLabel(r.getName()).build());
            database.removeGroceryRecipe(recipeIds.get(position));
            removeItem(position);

        }

        @OnClick(R.id.groceries_recycler_row_sharebutton)
        public void shareGrocery() {

            int position = getAdapterPosition();

            Recipe r = database.getRecipe(recipeIds.get(position));
            String recipeName = r.getName();
            ingredientIds = database.getGroceryItemIds(recipeIds.get(position));
            // The text starts with the recipe name, a colon and a blank line, followed by one
            // numbered line per ingredient. For flour and eggs in Pasta it is "Pasta:\n\n1:
            // flour\n2: eggs\n". With no ingredients, only the heading is sent.
            String groceryList =recipeName+":"+"\n"+"\n";


            for (int i = 0; i <ingredientIds.size(); i++) {

                String ingredientName = database.getIngredientName(ingredientIds.get(i));
                groceryList+=(i+1)+": "+ingredientName+"\n";

            }

            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Shopping List")
                    .setAction("share recipe")
                    .setLabel(r.getName()).build());
            // ACTION_SEND with type text/plain lets the system offer apps that accept shared text.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, groceryList);
            sharingIntent.setType("text/plain");
            context.startActivity(sharingIntent);

        }
    }
}
