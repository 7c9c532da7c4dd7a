/*
 * Binds IngredientsFragment's RecyclerView by id on construction and nulls it on unbind; each
 * binding allows only one unbind.
 */
package tech.garlevan.italianoven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class IngredientsFragment_ViewBinding implements Unbinder {
  private IngredientsFragment target;

  public IngredientsFragment_ViewBinding(IngredientsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ingredients_fragment_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IngredientsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.recyclerView = null;
  }
}
