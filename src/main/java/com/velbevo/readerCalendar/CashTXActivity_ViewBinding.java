/*
 * Connects CashTXActivity to its layout. The constructor looks up each bound view by id, stores it
 * in the activity's fields, and gives seven of the views click listeners that forward to the
 * activity's onClick. unbind undoes this once, nulling the fields and detaching the listeners so
 * the views stop calling back.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.view.CheckableLinearLayout;

public class CashTXActivity_ViewBinding implements Unbinder {
  private CashTXActivity target;

  private View txItem1ClickView;

  private View txItem2ClickView;

  private View txItem3ClickView;

  private View txBtItem4ClickView;

  private View txBtClickView;

  private View backBtClickView;

  private View btTxRecodeClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public CashTXActivity_ViewBinding(CashTXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashTXActivity_ViewBinding(final CashTXActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view is
    // of another type.
    target.curMoney = Utils.findRequiredViewAsType(source, R.id.curMoney, "field 'curMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_item1, "field 'tx_item1' and method 'onClick'");
    target.tx_item1 = Utils.castView(view, R.id.tx_item1, "field 'tx_item1'", CheckableLinearLayout.class);
    // Kept so that unbind can remove its listener; the same holds for every other ClickView field.
    txItem1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before handing one on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_item2, "field 'tx_item2' and method 'onClick'");
    target.tx_item2 = Utils.castView(view, R.id.tx_item2, "field 'tx_item2'", CheckableLinearLayout.class);
    txItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_item3, "field 'tx_item3' and method 'onClick'");
    target.tx_item3 = Utils.castView(view, R.id.tx_item3, "field 'tx_item3'", CheckableLinearLayout.class);
    txItem3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tip_img = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'tip_img'", ImageView.class);
    target.tip_tx = Utils.findRequiredViewAsType(source, R.id.tip_tx, "field 'tip_tx'", TextView.class);
    target.bd_tip = Utils.findRequiredViewAsType(source, R.id.bd_tip, "field 'bd_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_bt_item4, "field 'tx_bt_item4' and method 'onClick'");
    target.tx_bt_item4 = Utils.castView(view, R.id.tx_bt_item4, "field 'tx_bt_item4'", CheckableLinearLayout.class);
    txBtItem4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tx_bt_item4_tv = Utils.findRequiredViewAsType(source, R.id.tx_bt_item4_tv, "field 'tx_bt_item4_tv'", TextView.class);
    target.show_banner = Utils.findRequiredViewAsType(source, R.id.show_banner, "field 'show_banner'", RelativeLayout.class);
    // tx_bt, back_bt and bt_tx_recode have no fields; they are looked up only so they can receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tx_bt, "method 'onClick'");
    txBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    backBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tx_recode, "method 'onClick'");
    btTxRecodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashTXActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curMoney = null;
    target.tx_item1 = null;
    target.tx_item2 = null;
    target.tx_item3 = null;
    target.tip_img = null;
    target.tip_tx = null;
    target.bd_tip = null;
    target.tx_bt_item4 = null;
    target.tx_bt_item4_tv = null;
    target.show_banner = null;

    // The listeners are detached so the views no longer hold anything that calls back into the
    // activity.
    txItem1ClickView.setOnClickListener(null);
    txItem1ClickView = null;
    txItem2ClickView.setOnClickListener(null);
    txItem2ClickView = null;
    txItem3ClickView.setOnClickListener(null);
    txItem3ClickView = null;
    txBtItem4ClickView.setOnClickListener(null);
    txBtItem4ClickView = null;
    txBtClickView.setOnClickListener(null);
    txBtClickView = null;
    backBtClickView.setOnClickListener(null);
    backBtClickView = null;
    btTxRecodeClickView.setOnClickListener(null);
    btTxRecodeClickView = null;
  }
}
