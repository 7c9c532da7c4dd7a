/*
 * Connects RecipeAdapter.ViewHolder to a recipe row: the image and title views go into iv and tv.
 * The card view rec_cv becomes relativeLayout, and its clicks go to onRecipeSelected. unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package tech.garlevan.italianoven.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class RecipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipeAdapter.ViewHolder target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View cardView;

  public RecipeAdapter$ViewHolder_ViewBinding(final RecipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.recipe_row_iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.recipe_row_txt, "field 'tv'", TextView.class);
    // One lookup serves both the field and the click target, and the message names both if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.rec_cv, "field 'relativeLayout' and method 'onRecipeSelected'");
    target.relativeLayout = Utils.castView(view, R.id.rec_cv, "field 'relativeLayout'", RelativeLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecipeSelected();
      }
    });
  }

  @Override
  public void unbind() {
    RecipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.relativeLayout = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
