/*
 * Binds SearchAdapter.ViewHolder to a search-result row: textView takes the row's text view. The
 * row layout becomes relativeLayout, and its clicks go to onResultSelected. unbind nulls both
 * fields, removes the listener, and throws an IllegalStateException on a second call.
 */
package tech.garlevan.italianoven.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  /**
   * Retained only so unbind can take the listener off the row layout.
   */
  private View itemLayoutView;

  public SearchAdapter$ViewHolder_ViewBinding(final SearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or its view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_search_query_rcitem, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_query_rcitem, "field 'relativeLayout' and method 'onResultSelected'");
    target.relativeLayout = Utils.castView(view, R.id.rl_search_query_rcitem, "field 'relativeLayout'", RelativeLayout.class);
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResultSelected();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.relativeLayout = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
