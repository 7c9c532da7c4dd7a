/*
 * Binds PreparationAdapter.ViewHolder's tv to the prepfrag_tv view of a step row; unbind clears it
 * and throws if the binding was already cleared.
 */
package tech.garlevan.italianoven.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class PreparationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreparationAdapter.ViewHolder target;

  public PreparationAdapter$ViewHolder_ViewBinding(PreparationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming field 'tv', if the row has no TextView under that id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.prepfrag_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PreparationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
