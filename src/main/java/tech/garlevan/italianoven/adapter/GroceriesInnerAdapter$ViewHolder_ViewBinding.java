/*
 * Connects a GroceriesInnerAdapter.ViewHolder to its row. The constructor finds the remove button
 * and the ingredient name text, stores both in the holder, and sends button clicks through a
 * debouncing listener to removeGroceryItem. unbind nulls the holder's fields and detaches the
 * listener, and it throws if the binding was already released.
 */
package tech.garlevan.italianoven.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class GroceriesInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroceriesInnerAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the listener from this same button view.
   */
  private View buttonClickView;

  public GroceriesInnerAdapter$ViewHolder_ViewBinding(final GroceriesInnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.groceries_inner_recycler_row_button, "field 'button' and method 'removeGroceryItem'");
    target.button = Utils.castView(view, R.id.groceries_inner_recycler_row_button, "field 'button'", ImageButton.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeGroceryItem();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.groceries_inner_recycler_row_textview, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroceriesInnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.textView = null;

    // Removing the listener stops the button from holding a reference to the released holder.
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
