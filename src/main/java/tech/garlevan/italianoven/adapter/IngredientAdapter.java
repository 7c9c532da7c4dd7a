/*
 * Lists a recipe's ingredients with alternating row colours and a button that adds the ingredient
 * to the grocery list or removes it. The button shows plus or minus depending on whether RecipeDao
 * holds the ingredient. inflateViewHolder sets the database, tracker and preferences that
 * bindViewHolder and the click handler use, so rows work only after RecyclerView has created them
 * through onCreateViewHolder. A click flips the stored state and the icon, sends an analytics
 * event, and shows a Snackbar whose action opens MainActivity with "page" set to 2.
 */
package tech.garlevan.italianoven.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.activities.MainActivity;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.data.RecipeDao;
import tech.garlevan.italianoven.model.Ingredient;

public class IngredientAdapter extends RecyclerView.Adapter {
    List<Ingredient> ingredients;
    Context context;
    int recipeId;
    Tracker tracker;
    RecipeDao database;
    SharedPreferences preferences;
    /**
     * Shared by the Snackbar action of every row, which uses it to write the "page" value before
     * MainActivity starts.
     */
    SharedPreferences.Editor preferencesEditor;

    public IngredientAdapter(List<Ingredient> ingredients,Context context,int recipeId){
        this.ingredients=ingredients;
        this.context=context;
        this.recipeId=recipeId;
    }

    @Override
    public int getItemCount() {
        return ingredients.size();
    }

    public Viewholder inflateViewHolder(ViewGroup parent,int type){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingredients_recycler_row,parent,false);
        Viewholder viewHolder = new Viewholder(v);
        // These fields are set only here, so they are ready by the time any row is bound or
        // clicked. The context must be an Activity whose application is ItalianOvenApplication.
        database=RecipeDao.getInstance(context);
        tracker = ((ItalianOvenApplication) ((Activity) context).getApplication()).getTracker();
        preferences=PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor=preferences.edit();
        preferencesEditor.apply();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        bindViewHolder((Viewholder)holder,position);
    }


    public void bindViewHolder(Viewholder viewholder,int position) {
        Ingredient ingredient=ingredients.get(position);
        viewholder.textView.setText(ingredient.getName());
        final ImageButton button = viewholder.button;
        // Even positions get VeryLightGray and odd ones get white, which gives stripes: rows 0, 2
        // and 4 are gray, and rows 1 and 3 are white.
        if(position%2==0)
            viewholder.ingredientsContainer.setBackgroundColor(context.getResources().getColor(R.color.VeryLightGray));
        else
            viewholder.ingredientsContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The icon follows the database on each bind. Minus means the ingredient is already in the
        // grocery list and a tap would remove it; plus means a tap would add it.
        if(database.isInGroceryList(ingredient.getId())) {
            button.setImageResource(R.drawable.ic_minus);
        } else
            button.setImageResource(R.drawable.ic_plus);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int type){
        return inflateViewHolder(parent,type);
    }


    public class Viewholder extends RecyclerView.ViewHolder{
        @BindView(R.id.ingredients_container) RelativeLayout ingredientsContainer;
        @BindView(R.id.ingredients_recycler_row_textview) TextView textView;
        @BindView(R.id.ingredients_recycler_row_button) ImageButton button;

        public Viewholder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }

        @OnClick(R.id.ingredients_recycler_row_button)
        public void ingredientAddRemoveClicked(){
            int position = getAdapterPosition();
            Ingredient ingredient=ingredients.get(position);
            System.out.println("iid, "+ingredient.getId());
            // The current state is read from the database rather than from the icon, so the tap
            // always toggles the stored state.
            if(database.isInGroceryList(ingredient.getId())) {
                // The icon changes before the database call, so it shows the new state at once.
                button.setImageResource(R.drawable.ic_plus);
                database.deleteGroceryItem(ingredient.getId());
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Recipe Details")
                        .setAction("Ingredient remove")
                        .setLabel(ingredient.getName()).build());
                Snackbar.make(textView, R.string.IngredientRemoved, Snackbar.LENGTH_LONG)
                        .setAction(R.string.showall, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, MainActivity.class);
                                // commit writes synchronously, so "page" is stored before
                                // MainActivity starts.
                                preferencesEditor.putInt("page", 2);
                                preferencesEditor.commit();
                                ((BaseActivity)context).startActivityWithAds(intent);
                            }
                        }).show();
            } else {
                button.setImageResource(R.drawable.ic_minus);
                // The grocery entry records the ingredient's own recipe id along with the
                // ingredient id.
                database.addGroceryItem(ingredient.getId(),ingredient.getRecipeId());
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Recipe Details")
                        .setAction("Ingredient add")
                        .setLabel(ingredient.getName()).build());
                Snackbar.make(textView, R.string.IngredientAdded, Snackbar.LENGTH_LONG)
                        .setAction(R.string.showall, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context, MainActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TASK is set only on this path; the remove
                                // path starts MainActivity without flags.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                preferencesEditor.putInt("page", 2);
                                preferencesEditor.commit();
                                ((BaseActivity)context).startActivityWithAds(intent);
                            }
                        }).show();
            }
        }
    }

}
