/*
 * Shows a list of recipe categories, each row holding the category name and a picture loaded
 * through Glide; tapping a row sends an analytics event and opens RecipeActivity for that
 * category. RecyclerView creates rows through onCreateViewHolder, which inflates the layout and
 * fetches the application's Tracker, and fills them through onBindViewHolder. The click handler in
 * ViewHolder reads the adapter's categories, context and tracker. Because of the casts, the
 * context must be an Activity whose application is ItalianOvenApplication, and on click it must
 * also be a BaseActivity and an AppCompatActivity.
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

import java.util.List;

import tech.garlevan.italianoven.ItalianOvenApplication;
import tech.garlevan.italianoven.R;
import tech.garlevan.italianoven.activities.RecipeActivity;
import tech.garlevan.italianoven.data.BaseActivity;
import tech.garlevan.italianoven.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Set when a row is created and shared by every row's click handler. A click can only come
     * from a row made by inflateViewHolder, so the tracker is set by the time any click arrives.
     */
    Tracker tracker;

    List<Category> categories;
    Context context;

    public CategoryAdapter(Context context, List<Category> categories){
        this.categories=categories;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent,int type){
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.category_recycler_row,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        tracker = ((ItalianOvenApplication) ((Activity) context).getApplication()).getTracker();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        bindViewHolder((ViewHolder)holder,position);
    }

    public void bindViewHolder(ViewHolder holder,int position){
        holder.titleView.setText(categories.get(position).getName());
        // thumbnail(0.1f) first shows a copy at a tenth of the full size, while the full image
        // loads into the row's image view.
        Glide.with(context).asBitmap().thumbnail(0.1f).load(categories.get(position).getImageUrl()).into(holder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int type){
       return inflateViewHolder(parent,type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.catrcview_iv) ImageView imageView;
        @BindView(R.id.catrcview_txt) TextView titleView;
        @BindView(R.id.cardview) RelativeLayout cardView;

        public ViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }

        @OnClick(R.id.cardview)
        public void onCategorySelected(){
            int position = getAdapterPosition();
            // The analytics event is sent on API level 21 and up, every level the app runs on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Category List")
                        .setAction("Click")
                        .setLabel(categories.get(position).getName()).build());
            }
            Intent intent=new Intent(context, RecipeActivity.class);
            // RecipeActivity receives the category id under "CID" and the category name under
            // "CNAME".
            intent.putExtra("CID", categories.get(position).getId());
            intent.putExtra("CNAME",categories.get(position).getName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The title view is the shared element of the transition, and the new activity
                // matches it by its transition name.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) context, titleView, titleView.getTransitionName());
                ((BaseActivity)context).startActivityWithAds(intent, options.toBundle());
            }else {
                ((BaseActivity)context).startActivityWithAds(intent);
            }
        }

    }
}
