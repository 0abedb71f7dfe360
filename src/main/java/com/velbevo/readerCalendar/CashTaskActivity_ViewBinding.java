/*
 * Binds CashTaskActivity's views by id and routes clicks on the back, cash and cash detail views
 * to the activity's onClick through debouncing listeners. unbind nulls the fields and detaches the
 * three listeners, and throws if it runs a second time.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.view.AniProgressView;
import com.velbevo.readerCalendar.view.RollingNumber;

public class CashTaskActivity_ViewBinding implements Unbinder {
  private CashTaskActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can remove their
   * listeners after the fields are nulled.
   */
  private View backBtView;

  private View cashBtView;

  private View cashDetailView;

  public CashTaskActivity_ViewBinding(CashTaskActivity target) {
    // An activity binds against its window's decor view, which holds the content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below capture it.
   */
  public CashTaskActivity_ViewBinding(final CashTaskActivity target, View source) {
    this.target = target;

    View view;
    target.rollingNumber = Utils.findRequiredViewAsType(source, R.id.cash_num, "field 'rollingNumber'", RollingNumber.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", AniProgressView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    // findRequiredView keeps the untyped view for the listener, then castView checks it is an
    // ImageView for the field; either step fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onClick'");
    target.back_bt = Utils.castView(view, R.id.back_bt, "field 'back_bt'", ImageView.class);
    backBtView = view;
    // All three listeners call the same onClick, which must tell the views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_bt, "field 'cash_bt' and method 'onClick'");
    target.cash_bt = Utils.castView(view, R.id.cash_bt, "field 'cash_bt'", ImageView.class);
    cashBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_detail, "field 'cash_detail' and method 'onClick'");
    target.cash_detail = Utils.castView(view, R.id.cash_detail, "field 'cash_detail'", TextView.class);
    cashDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cash_ex = Utils.findRequiredViewAsType(source, R.id.cash_ex, "field 'cash_ex'", TextView.class);
    target.cash_tip = Utils.findRequiredViewAsType(source, R.id.cash_tip, "field 'cash_tip'", TextView.class);
    target.next_time_tv = Utils.findRequiredViewAsType(source, R.id.next_time_tv, "field 'next_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CashTaskActivity target = this.target;
    // Clearing target first makes any second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rollingNumber = null;
    target.time_tv = null;
    target.progress_bar = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.back_bt = null;
    target.cash_bt = null;
    target.cash_detail = null;
    target.cash_ex = null;
    target.cash_tip = null;
    target.next_time_tv = null;

    // Removing the listeners drops their hold on the activity, and nulling the saved views lets
    // those go too.
    backBtView.setOnClickListener(null);
    backBtView = null;
    cashBtView.setOnClickListener(null);
    cashBtView = null;
    cashDetailView.setOnClickListener(null);
    cashDetailView = null;
  }
}
