/*
 * Connects PersonFragment's view fields to a layout root and sends taps on eleven views to the
 * fragment's onViewClick, using ButterKnife's Unbinder contract. The constructor looks up each
 * view by id inside source and stores it in the matching fragment field, with the declared type.
 * It also attaches a debouncing click listener to each clickable view. Those clickable views are
 * also kept in fields here, because unbind needs them later to detach their listeners. unbind
 * undoes both steps and may run only once; after it, the fragment's bound fields are null and the
 * views no longer call back into it.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import params.com.stepview.StatusViewScroller;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private PersonFragment target;

  /**
   * Each of these fields holds one view that has a click listener, so unbind can remove it. Some
   * of these views have no matching fragment field and are reachable only from here.
   */
  private View avatarClickView;
  private View userBigNameClickView;
  private View tipTextClickView;
  private View dlhlClickView;
  private View zqBtClickView;
  private View todayGoldLayoutClickView;
  private View moneyLayoutClickView;
  private View totolGoldLayoutClickView;
  private View settingClickView;
  private View spcaseTextClickView;
  private View orderClickView;

  /**
   * source is the root searched for every id. Each lookup is required, so a missing id or a view
   * of another type throws. If that happens partway, the fields and listeners set before the
   * failure stay in place.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // Reused scratch reference for every view that needs both a field and a listener.
    View view;
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", CircleImageView.class);
    // The quoted description is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'circleImageView' and method 'onViewClick'");
    // castView checks that the view found above is a CircleImageView before storing it. The same
    // instance is then kept for listener removal.
    target.circleImageView = Utils.castView(view, R.id.iv_avatar, "field 'circleImageView'", CircleImageView.class);
    avatarClickView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before its reset runs on
    // the main thread, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the tapped view itself, so the single
        // handler can tell the callers apart by the view.
        target.onViewClick(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // The name text is both stored on the fragment and made tappable.
    view = Utils.findRequiredView(source, R.id.user_big_name, "field 'user_big_name' and method 'onViewClick'");
    target.user_big_name = Utils.castView(view, R.id.user_big_name, "field 'user_big_name'", TextView.class);
    userBigNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_text, "field 'tip_text' and method 'onViewClick'");
    target.tip_text = Utils.castView(view, R.id.tip_text, "field 'tip_text'", TextView.class);
    tipTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.user_small_name = Utils.findRequiredViewAsType(source, R.id.user_small_name, "field 'user_small_name'", TextView.class);
    target.title_container = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'title_container'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // As with the avatar, this view is both stored on the fragment and made tappable.
    view = Utils.findRequiredView(source, R.id.dlhl, "field 'dlhl' and method 'onViewClick'");
    target.dlhl = Utils.castView(view, R.id.dlhl, "field 'dlhl'", ImageView.class);
    dlhlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views in this run are only stored, with no listener, so unbind only nulls their fields.
    target.statusViewScroller = Utils.findRequiredViewAsType(source, R.id.statusViewScroller, "field 'statusViewScroller'", StatusViewScroller.class);
    target.sign_layout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'sign_layout'", LinearLayout.class);
    target.sign_bt = Utils.findRequiredViewAsType(source, R.id.sign_bt, "field 'sign_bt'", ImageView.class);
    target.sign_days = Utils.findRequiredViewAsType(source, R.id.sign_days, "field 'sign_days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zq_bt, "field 'zq_bt' and method 'onViewClick'");
    target.zq_bt = Utils.castView(view, R.id.zq_bt, "field 'zq_bt'", ImageView.class);
    zqBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ani_root = Utils.findRequiredViewAsType(source, R.id.ani_root, "field 'ani_root'", RelativeLayout.class);
    target.totolGold = Utils.findRequiredViewAsType(source, R.id.totolGold, "field 'totolGold'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.todayGold = Utils.findRequiredViewAsType(source, R.id.todayGold, "field 'todayGold'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", LinearLayout.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    // From here on, views are only made tappable. Their description mentions just the method, and
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.todayGold_layout, "method 'onViewClick'");
    todayGoldLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_layout, "method 'onViewClick'");
    moneyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.totolGold_layout, "method 'onViewClick'");
    totolGoldLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClick'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spcase_text, "method 'onViewClick'");
    spcaseTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last clickable view. The eleven listener fields are all set once the constructor
    // returns normally.
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClick'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // A second call finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the stored reference is gone even if a later step
    // fails.
    this.target = null;

    // After this point, any code in the fragment that reads these fields sees null.
    target.space = null;
    target.circleImageView = null;
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.toolbar = null;
    target.user_big_name = null;
    target.tip_text = null;
    target.user_small_name = null;
    target.title_container = null;
    target.rootView = null;
    target.recyclerView = null;
    target.dlhl = null;
    target.statusViewScroller = null;
    target.sign_layout = null;
    target.sign_bt = null;
    target.sign_days = null;
    target.zq_bt = null;
    target.ani_root = null;
    target.totolGold = null;
    target.money = null;
    target.todayGold = null;
    target.videoLayout = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;

    // Each listener captured the fragment, so it is detached before the view reference is dropped.
    // After that, a view that outlives the fragment no longer reaches it.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    userBigNameClickView.setOnClickListener(null);
    userBigNameClickView = null;
    tipTextClickView.setOnClickListener(null);
    tipTextClickView = null;
    dlhlClickView.setOnClickListener(null);
    dlhlClickView = null;
    zqBtClickView.setOnClickListener(null);
    zqBtClickView = null;
    todayGoldLayoutClickView.setOnClickListener(null);
    todayGoldLayoutClickView = null;
    moneyLayoutClickView.setOnClickListener(null);
    moneyLayoutClickView = null;
    totolGoldLayoutClickView.setOnClickListener(null);
    totolGoldLayoutClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    spcaseTextClickView.setOnClickListener(null);
    spcaseTextClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
  }
}
