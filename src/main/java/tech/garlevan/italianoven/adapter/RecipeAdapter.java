/*
 * Shows a list of full Recipe objects, binding each row's name and an image loaded by Glide. A tap
 * on a card logs a "Recipe List" click event. It then opens the detail screen through
 * BaseActivity.startActivityWithAds, passing the recipe as JSON under "RID". From Lollipop on, the
 * card is used as a shared-element transition. The tracker is set in onCreateViewHolder, the only
 * place holders are built, so it is set before any row can be tapped.
 */
package tech.garlevan.italianoven.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import tech.garlevan.italianoven.data.BaseActivity;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ViewHolder> {
    List<Recipe> recipes;
    Context context;
    Tracker tracker;
    public RecipeAdapter (List<Recipe> recipes, Context c){
        this.recipes = recipes;
        context = c;
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipe_recycler_row, parent, false);
        ButterKnife.bind(this, view);
        ViewHolder holder = new ViewHolder(view);
        // Requires context to be an Activity whose application is ItalianOvenApplication, and
        // reassigns the tracker on every call.
        tracker = ((ItalianOvenApplication) ((Activity) context).getApplication()).getTracker();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv.setText(recipes.get(position).getName());
            // asBitmap loads a static bitmap, and thumbnail(0.1f) shows a copy at a tenth of full
            // size while the full image loads.
            Glide.with(context).asBitmap()
                    .load(recipes.get(position).getImageUrl())
                    .thumbnail(0.1f)
                    .into(holder.iv);

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rec_cv) RelativeLayout relativeLayout;
        @BindView(R.id.recipe_row_iv) ImageView iv;
        @BindView(R.id.recipe_row_txt) TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rec_cv)
        public void onRecipeSelected(){
            // The row's adapter position at tap time picks the recipe for both the event label and
            // the intent.
            int index = getAdapterPosition();
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Recipe List")
                    .setAction("Click")
                    .setLabel(recipes.get(index).getName())
                    .build());
            Intent intent = new Intent(context, RecipeDetailsActivity.class);
            // Scene transitions need API 21; below that the same intent starts without options.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                // Animates relativeLayout into the view on the next screen with the same
                // transition name; context must be an AppCompatActivity here and a BaseActivity
                // below.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity)context,relativeLayout,relativeLayout.getTransitionName());
                intent.putExtra("RID", new Gson().toJson(recipes.get(index)));
                ((BaseActivity)context).startActivityWithAds(intent,options.toBundle());
            }else {
                intent.putExtra("RID", new Gson().toJson(recipes.get(index)));
                ((BaseActivity)context).startActivityWithAds(intent);
            }
        }
    }
}
