/*
 * Binds ExchangeActivity's views into its fields and sends clicks on the exchange and back buttons
 * to its onClick method. unbind may run once; it clears those fields and detaches both listeners.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View exchangeVtView;

  private View backBtView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing under source; the description string only
    // appears in that error.
    target.curGold = Utils.findRequiredViewAsType(source, R.id.curGold, "field 'curGold'", TextView.class);
    target.rate_tx = Utils.findRequiredViewAsType(source, R.id.rate_tx, "field 'rate_tx'", TextView.class);
    target.tip_tx = Utils.findRequiredViewAsType(source, R.id.tip_tx, "field 'tip_tx'", TextView.class);
    target.ex_golg = Utils.findRequiredViewAsType(source, R.id.ex_golg, "field 'ex_golg'", EditText.class);
    target.ex_tip = Utils.findRequiredViewAsType(source, R.id.ex_tip, "field 'ex_tip'", TextView.class);
    target.ex_tip1 = Utils.findRequiredViewAsType(source, R.id.ex_tip1, "field 'ex_tip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_vt, "field 'exchange_vt' and method 'onClick'");
    target.exchange_vt = Utils.castView(view, R.id.exchange_vt, "field 'exchange_vt'", TextView.class);
    exchangeVtView = view;
    // The debouncing listener lets a fast double tap reach onClick only once, which matters here
    // because each tap would post a separate exchange request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_bt has no field in the activity, so only its listener is attached, and the view is kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    backBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curGold = null;
    target.rate_tx = null;
    target.tip_tx = null;
    target.ex_golg = null;
    target.ex_tip = null;
    target.ex_tip1 = null;
    target.exchange_vt = null;

    // Listeners are detached through the saved views, since the activity's fields are now null and
    // back_bt never had a field.
    exchangeVtView.setOnClickListener(null);
    exchangeVtView = null;
    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}
