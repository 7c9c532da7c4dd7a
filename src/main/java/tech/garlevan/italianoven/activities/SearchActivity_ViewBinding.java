/*
 * Butter Knife binding for SearchActivity: the constructor finds the query field, the results list
 * and both image buttons by id, stores them in the activity's fields, and wires the back and
 * cancel buttons to onBackClicked and onCancelClicked through debouncing listeners. unbind clears
 * the fields and both listeners and may be called only once.
 */
package tech.garlevan.italianoven.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.garlevan.italianoven.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Both button views are kept so unbind can remove the listeners it attached.
   */
  private View backButtonView;
  private View cancelButtonView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search_query, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_search_query, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back_search_query, "field 'ibback' and method 'onBackClicked'");
    target.ibback = Utils.castView(view, R.id.ib_back_search_query, "field 'ibback'", ImageButton.class);
    backButtonView = view;
    // Taps arriving too close together are dropped, so a double tap runs onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cancel_search_query, "field 'ibcancel' and method 'onCancelClicked'");
    target.ibcancel = Utils.castView(view, R.id.ib_cancel_search_query, "field 'ibcancel'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.ibback = null;
    target.ibcancel = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are already
    // null.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
