/*
 * Butter Knife binding for RecipeDetailsActivity: the constructor finds each view by id in the
 * given root, checks its type and writes it into the activity's fields, and routes taps on the
 * floating button to onFabClick. unbind reverses this by clearing those fields and the click
 * listener, and may run only once.
 */
package tech.garlevan.italianoven.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import tech.garlevan.italianoven.R;

public class RecipeDetailsActivity_ViewBinding implements Unbinder {
  private RecipeDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View fabView;

  public RecipeDetailsActivity_ViewBinding(final RecipeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.recdet_tl, "field 'tabLayout'", TabLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.recipeDetailsLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'recipeDetailsLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.recdet_vp, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_recipe_details_toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names both the field and the method, so a missing view produces an
    // error message that mentions both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener ignores taps that arrive too close together, so a quick double tap
    // does not toggle the favorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabClick();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.recipe_details_image, "field 'imageView'", ImageView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timetextview, "field 'timeview'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeDetailsActivity target = this.target;
    // A second unbind fails here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.adView = null;
    target.appBarLayout = null;
    target.recipeDetailsLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.fab = null;
    target.imageView = null;
    target.timeview = null;

    // Detaching the listener stops the view from calling back into an activity whose fields are
    // now null.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
