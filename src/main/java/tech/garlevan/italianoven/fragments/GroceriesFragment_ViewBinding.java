/*
 * Binds GroceriesFragment's RecyclerView by id and clears it on unbind; emptyTextView is not part
 * of this binding. Unbinding a second time throws.
 */
package tech.garlevan.italianoven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class GroceriesFragment_ViewBinding implements Unbinder {
  private GroceriesFragment target;

  public GroceriesFragment_ViewBinding(GroceriesFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the id names a view that is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groceries_fragment_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroceriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.recyclerView = null;
  }
}
