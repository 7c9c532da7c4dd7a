/*
 * Lists the grocery ingredients of one recipe inside a row of GroceriesAdapter, showing each
 * ingredient's name as looked up through RecipeDao. The button on each row deletes that ingredient
 * from the grocery list, sends an analytics event, and removes the ingredient from this list. The
 * adapter keeps the parent adapter and its row position, so the parent can drop the recipe row
 * once nothing is left.
 */
package tech.garlevan.italianoven.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.data.RecipeDao;

public class GroceriesInnerAdapter extends RecyclerView.Adapter {
    RecipeDao database;
    Context context;
    Tracker tracker;
    /**
     * Grocery item ids for the recipe. The list passed to the constructor is changed in place when
     * an ingredient is removed.
     */
    List<Integer> ingredientIds;
    GroceriesAdapter parentAdapter;
    /**
     * Row index of the recipe in the parent adapter, fixed when the parent binds that row.
     */
    int parentPosition;

    public GroceriesInnerAdapter(Context context,List<Integer> ingredientIds,GroceriesAdapter parentAdapter,int parentPosition){
        this.context=context;
        this.ingredientIds=ingredientIds;
        this.parentAdapter=parentAdapter;
        this.parentPosition=parentPosition;
        database=RecipeDao.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return ingredientIds.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent,int type){
        // Fetched before any holder exists, so removeGroceryItem finds it already set. The context
        // must be an Activity whose application is ItalianOvenApplication.
        tracker = ((ItalianOvenApplication) ((Activity) context).getApplication()).getTracker();
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.groceries_inner_recyler_row,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        bindViewHolder((ViewHolder)holder,position);
    }

    public void bindViewHolder(ViewHolder holder,int position){
        String ingredientName =database.getIngredientName(ingredientIds.get(position));
        holder.textView.setText(ingredientName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int type){
        return inflateViewHolder(parent,type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.groceries_inner_recycler_row_button) ImageButton button;
        @BindView(R.id.groceries_inner_recycler_row_textview) TextView textView;

        public ViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }

        @OnClick(R.id.groceries_inner_recycler_row_button)
        public void removeGroceryItem(){
            int childPosition = getAdapterPosition();
            // The name is read before the ingredient is deleted so that it can label the analytics
            // event.
            String ingredientName =database.getIngredientName(ingredientIds.get(childPosition));
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Shopping List")
                    .setAction("Ingredient Remove")
                    .setLabel(ingredientName).build());
            database.removeGroceryIngredient(ingredientIds.get(childPosition));
            // remove(int) removes by index. For example, ids [4, 8] with childPosition 0 become
            // [8].
            ingredientIds.remove(childPosition);
            // Rebinds every row so the remaining ingredients move up.
            notifyDataSetChanged();
            // When the last ingredient goes, the parent's removeItem drops the recipe by its stored
            // position and shows the fragment's empty-state text once no recipe is left.
            if(ingredientIds.size()==0) {
                parentAdapter.removeItem(parentPosition);
            }
        }
    }
}
