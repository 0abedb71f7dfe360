/*
 * Assigns OrderQueryActivity's title, list and refresh-layout fields from a root view and sends
 * the back button's clicks to onClick; unbind reverses this. The one-argument form searches the
 * window's decor view, so the content view must already be set. A missing or wrongly typed view
 * makes the lookup throw.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderQueryActivity_ViewBinding implements Unbinder {
  private OrderQueryActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View backBtView;

  @UiThread
  public OrderQueryActivity_ViewBinding(OrderQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQueryActivity_ViewBinding(final OrderQueryActivity target, View source) {
    this.target = target;

    View view;
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    backBtView = view;
    // Repeat clicks that arrive before the first one has been handled are dropped before onClick
    // is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException instead of clearing the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle_content = null;
    target.recyclerview = null;
    target.refresh_layout = null;

    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}
