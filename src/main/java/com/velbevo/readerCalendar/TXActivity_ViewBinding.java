/*
 * Binds the views of a TXActivity, taken from a given root view, into the activity's fields, and
 * routes clicks on ten of those views to the activity's onClick through debounced listeners. The
 * constructor looks up each id in turn. A lookup fails when its id is missing or the view has the
 * wrong type. The views that get listeners are also held in this class so that unbind can detach
 * the listeners. unbind clears every field it set, and it may be called only once per binding.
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

public class TXActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set to null on unbind, which is how a second unbind is
   * detected.
   */
  private TXActivity target;

  /**
   * The click views are kept here, apart from the target, so unbind can still reach them after the
   * target's fields are nulled. txBtClickView, backBtClickView and btTxRecodeClickView have no
   * matching field on the target at all.
   */
  private View txItem1ClickView;

  private View txItem2ClickView;

  private View txItem3ClickView;

  private View txBtItem1ClickView;

  private View txBtItem2ClickView;

  private View txBtItem3ClickView;

  private View txBtItem4ClickView;

  private View txBtClickView;

  private View backBtClickView;

  private View btTxRecodeClickView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the required lookups fail.
   */
  public TXActivity_ViewBinding(TXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source with the stated type; otherwise the Utils lookup throws and
   * no binding is returned.
   */
  public TXActivity_ViewBinding(final TXActivity target, View source) {
    this.target = target;

    target.curMoney = Utils.findRequiredViewAsType(source, R.id.curMoney, "field 'curMoney'", TextView.class);
    target.curGold = Utils.findRequiredViewAsType(source, R.id.curGold, "field 'curGold'", TextView.class);
    // Reused for each clickable view: the view is found, cast into its target field, remembered in
    // its ClickView field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tx_item1, "field 'tx_item1' and method 'onClick'");
    target.tx_item1 = Utils.castView(view, R.id.tx_item1, "field 'tx_item1'", CheckableLinearLayout.class);
    txItem1ClickView = view;
    // Each of the ten listeners calls the same target.onClick and passes the clicked view as p0;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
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
    view = Utils.findRequiredView(source, R.id.tx_bt_item1, "field 'tx_bt_item1' and method 'onClick'");
    target.tx_bt_item1 = Utils.castView(view, R.id.tx_bt_item1, "field 'tx_bt_item1'", CheckableLinearLayout.class);
    txBtItem1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_bt_item2, "field 'tx_bt_item2' and method 'onClick'");
    target.tx_bt_item2 = Utils.castView(view, R.id.tx_bt_item2, "field 'tx_bt_item2'", CheckableLinearLayout.class);
    txBtItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_bt_item3, "field 'tx_bt_item3' and method 'onClick'");
    target.tx_bt_item3 = Utils.castView(view, R.id.tx_bt_item3, "field 'tx_bt_item3'", CheckableLinearLayout.class);
    txBtItem3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_bt_item4, "field 'tx_bt_item4' and method 'onClick'");
    target.tx_bt_item4 = Utils.castView(view, R.id.tx_bt_item4, "field 'tx_bt_item4'", CheckableLinearLayout.class);
    txBtItem4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tx_bt_item1_tv = Utils.findRequiredViewAsType(source, R.id.tx_bt_item1_tv, "field 'tx_bt_item1_tv'", TextView.class);
    target.tx_bt_item2_tv = Utils.findRequiredViewAsType(source, R.id.tx_bt_item2_tv, "field 'tx_bt_item2_tv'", TextView.class);
    target.tx_bt_item3_tv = Utils.findRequiredViewAsType(source, R.id.tx_bt_item3_tv, "field 'tx_bt_item3_tv'", TextView.class);
    target.tx_bt_item4_tv = Utils.findRequiredViewAsType(source, R.id.tx_bt_item4_tv, "field 'tx_bt_item4_tv'", TextView.class);
    target.show_banner = Utils.findRequiredViewAsType(source, R.id.show_banner, "field 'show_banner'", RelativeLayout.class);
    // These three views are bound for clicks only, so they are held just in this class's ClickView
    // fields.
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
    TXActivity target = this.target;
    // The first call sets target to null, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the activity even
    // though the local copy is still used below.
    this.target = null;

    target.curMoney = null;
    target.curGold = null;
    target.tx_item1 = null;
    target.tx_item2 = null;
    target.tx_item3 = null;
    target.tip_img = null;
    target.tip_tx = null;
    target.bd_tip = null;
    target.tx_bt_item1 = null;
    target.tx_bt_item2 = null;
    target.tx_bt_item3 = null;
    target.tx_bt_item4 = null;
    target.tx_bt_item1_tv = null;
    target.tx_bt_item2_tv = null;
    target.tx_bt_item3_tv = null;
    target.tx_bt_item4_tv = null;
    target.show_banner = null;

    // Removing each listener drops the anonymous object that captures target. Every ClickView is
    // non-null here, because a constructor that failed a lookup threw before this object existed.
    txItem1ClickView.setOnClickListener(null);
    txItem1ClickView = null;
    txItem2ClickView.setOnClickListener(null);
    txItem2ClickView = null;
    txItem3ClickView.setOnClickListener(null);
    txItem3ClickView = null;
    txBtItem1ClickView.setOnClickListener(null);
    txBtItem1ClickView = null;
    txBtItem2ClickView.setOnClickListener(null);
    txBtItem2ClickView = null;
    txBtItem3ClickView.setOnClickListener(null);
    txBtItem3ClickView = null;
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
