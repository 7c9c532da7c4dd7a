/*
 * Connects a GroceriesAdapter.ViewHolder to the views of its row. The constructor finds the nested
 * list, the recipe name text, the remove button and the share button, and stores them in the
 * holder. It sends clicks on the last three to onRecipeNameClicked, removeGrocery and
 * shareGrocery. The listeners are ButterKnife debouncing listeners, which drop a tap that arrives
 * before the previous one has been processed. unbind clears all of this and throws if it is called
 * a second time.
 */
package tech.garlevan.italianoven.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class GroceriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroceriesAdapter.ViewHolder target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; the holder's own fields
   * are nulled separately.
   */
  private View textViewClickView;

  private View buttonClickView;

  private View shareButtonClickView;

  public GroceriesAdapter$ViewHolder_ViewBinding(final GroceriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groceries_recycler_row_recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.groceries_recycler_row_textview, "field 'textView' and method 'onRecipeNameClicked'");
    target.textView = Utils.castView(view, R.id.groceries_recycler_row_textview, "field 'textView'", TextView.class);
    textViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecipeNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.groceries_recycler_row_button, "field 'button' and method 'removeGrocery'");
    target.button = Utils.castView(view, R.id.groceries_recycler_row_button, "field 'button'", ImageButton.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeGrocery();
      }
    });
    view = Utils.findRequiredView(source, R.id.groceries_recycler_row_sharebutton, "field 'sharebutton' and method 'shareGrocery'");
    target.sharebutton = Utils.castView(view, R.id.groceries_recycler_row_sharebutton, "field 'sharebutton'", Button.class);
    shareButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareGrocery();
      }
    });
  }

  @Override
  public void unbind() {
    GroceriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call hits the exception
    // above.
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
    target.button = null;
    target.sharebutton = null;

    // Removing the listeners stops the row views from holding references to the released holder.
    textViewClickView.setOnClickListener(null);
    textViewClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    shareButtonClickView.setOnClickListener(null);
    shareButtonClickView = null;
  }
}
