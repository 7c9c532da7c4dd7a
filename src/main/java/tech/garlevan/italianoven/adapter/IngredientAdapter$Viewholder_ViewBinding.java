/*
 * Connects an IngredientAdapter.Viewholder to its row. The constructor finds the add/remove
 * button, the name text and the row container, and stores them in the holder. It sends button
 * clicks through a debouncing listener to ingredientAddRemoveClicked. unbind releases the fields
 * and the listener, and a second call throws IllegalStateException.
 */
package tech.garlevan.italianoven.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class IngredientAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeat call is detected.
   */
  private IngredientAdapter.Viewholder target;

  private View buttonClickView;

  public IngredientAdapter$Viewholder_ViewBinding(final IngredientAdapter.Viewholder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ingredients_recycler_row_button, "field 'button' and method 'ingredientAddRemoveClicked'");
    target.button = Utils.castView(view, R.id.ingredients_recycler_row_button, "field 'button'", ImageButton.class);
    // Kept so that unbind can remove the listener from this view.
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ingredientAddRemoveClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.ingredients_recycler_row_textview, "field 'textView'", TextView.class);
    target.ingredientsContainer = Utils.findRequiredViewAsType(source, R.id.ingredients_container, "field 'ingredientsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IngredientAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.textView = null;
    target.ingredientsContainer = null;

    // Detaching the listener stops the button from holding a reference to the released holder.
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
