/*
 * Connects GoldDetailActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and fails with a message naming the field when a required view is
 * missing or has the wrong type. It attaches debounced listeners that forward bt_tx, back_bt and
 * exchange_vt clicks to onViewClick. The clicked views are kept so unbind can detach their
 * listeners and null every bound field, and unbind may run only once.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoldDetailActivity_ViewBinding implements Unbinder {
  private GoldDetailActivity target;

  private View backBtView;

  private View exchangeVtView;

  private View btTxView;

  public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
    // The one-argument form searches the activity's whole decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public GoldDetailActivity_ViewBinding(final GoldDetailActivity target, View source) {
    this.target = target;

    View view;
    target.zrzq = Utils.findRequiredViewAsType(source, R.id.zrzq, "field 'zrzq'", TextView.class);
    target.jrzq = Utils.findRequiredViewAsType(source, R.id.jrzq, "field 'jrzq'", TextView.class);
    target.totolzq = Utils.findRequiredViewAsType(source, R.id.totolzq, "field 'totolzq'", TextView.class);
    target.tv_no1 = Utils.findRequiredViewAsType(source, R.id.tv_no1, "field 'tv_no1'", TextView.class);
    target.tv_no2 = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'tv_no2'", TextView.class);
    target.tv_no3 = Utils.findRequiredViewAsType(source, R.id.tv_no3, "field 'tv_no3'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
    // bt_tx is both a field and a click target, so it is found once, cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_tx, "field 'bt_tx' and method 'onViewClick'");
    target.bt_tx = Utils.castView(view, R.id.bt_tx, "field 'bt_tx'", TextView.class);
    btTxView = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a fast
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // back_bt and exchange_vt have no field; their views are kept only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onViewClick'");
    backBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_vt, "method 'onViewClick'");
    exchangeVtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoldDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zrzq = null;
    target.jrzq = null;
    target.totolzq = null;
    target.tv_no1 = null;
    target.tv_no2 = null;
    target.tv_no3 = null;
    target.appbar = null;
    target.tool_bar = null;
    target.collapsingToolbarLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.bt_tx = null;

    // Clearing the listeners drops their references to the activity.
    btTxView.setOnClickListener(null);
    btTxView = null;
    backBtView.setOnClickListener(null);
    backBtView = null;
    exchangeVtView.setOnClickListener(null);
    exchangeVtView = null;
  }
}
