/*
 * Binds both annotated views of MyRecipesFragment, the empty-state TextView and the RecyclerView,
 * by id when constructed, and nulls both on unbind. A binding can be unbound only once; a second
 * call throws IllegalStateException.
 */
package tech.garlevan.italianoven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class MyRecipesFragment_ViewBinding implements Unbinder {
  private MyRecipesFragment target;

  public MyRecipesFragment_ViewBinding(MyRecipesFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the layout must contain both views.
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.myrecipes_fragment_textview, "field 'emptyTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myrecrcview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecipesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any repeated unbind.
    this.target = null;

    target.emptyTextView = null;
    target.recyclerView = null;
  }
}
