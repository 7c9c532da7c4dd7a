/*
 * Wires a saved-recipe row's views into MyRecipesAdapter.ViewHolder. It looks up the image, text,
 * remove button and card by id and fails if any is missing. Clicks on the button go to
 * removeMyRecipe and clicks on the card go to onMyRecipeSelect. unbind reverses all of this,
 * clearing the holder's fields and both listeners, and may run only once.
 */
package tech.garlevan.italianoven.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class MyRecipesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRecipesAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the button's click listener after the holder's own fields are
   * cleared.
   */
  private View buttonView;

  /**
   * Kept for the same reason, for the card's listener.
   */
  private View cardView;

  public MyRecipesAdapter$ViewHolder_ViewBinding(final MyRecipesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.myrecipies_recycler_row_imageview, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.myrecipies_recycler_row_textview, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myrecipies_recycler_row_button, "field 'bt' and method 'removeMyRecipe'");
    target.bt = Utils.castView(view, R.id.myrecipies_recycler_row_button, "field 'bt'", ImageButton.class);
    buttonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so
    // rapid repeated taps reach removeMyRecipe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeMyRecipe();
      }
    });
    view = Utils.findRequiredView(source, R.id.myrecipies_recycler_row_cardview, "field 'relativeLayout' and method 'onMyRecipeSelect'");
    target.relativeLayout = Utils.castView(view, R.id.myrecipies_recycler_row_cardview, "field 'relativeLayout'", RelativeLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyRecipeSelect();
      }
    });
  }

  @Override
  public void unbind() {
    MyRecipesAdapter.ViewHolder target = this.target;
    // A second call throws, because the null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.bt = null;
    target.relativeLayout = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
