/*
 * Connects a CategoryAdapter.ViewHolder to the views of its row. The constructor finds the image,
 * title and card views in the row, stores them in the holder, and sends clicks on the card to the
 * holder's onCategorySelected. unbind reverses this, and it may run only once for each binding.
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

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the binding was already released.
   */
  private CategoryAdapter.ViewHolder target;

  private View cardClickView;

  public CategoryAdapter$ViewHolder_ViewBinding(final CategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.catrcview_iv, "field 'iv'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.catrcview_txt, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardview, "field 'cv' and method 'onCategorySelected'");
    target.cardView = Utils.castView(view, R.id.cardview, "field 'cv'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener from this same view.
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategorySelected();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.cardView = null;

    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
