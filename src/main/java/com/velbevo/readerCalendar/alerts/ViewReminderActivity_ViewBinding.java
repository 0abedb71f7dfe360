/*
 * Binds the reminder detail screen's views to ViewReminderActivity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners to the back, delete and edit buttons, and all three forward to the activity's onClick.
 * unbind reverses this by nulling the activity's view fields and detaching the listeners, and it
 * may run only once per binding.
 */
package com.velbevo.readerCalendar.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.R;

public class ViewReminderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ViewReminderActivity target;

  /**
   * These three clickable views are kept here only so unbind can remove their listeners; delete
   * and edit have no field on the activity.
   */
  private View backBtView;

  private View delBtView;

  private View editBtView;

  public ViewReminderActivity_ViewBinding(ViewReminderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ViewReminderActivity_ViewBinding(final ViewReminderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in the error message.
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onClick'");
    target.back_bt = Utils.castView(view, R.id.back_bt, "field 'back_bt'", ImageView.class);
    backBtView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before calling
    // doClick, so onClick receives the clicked View once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.share_bt = Utils.findRequiredViewAsType(source, R.id.share_bt, "field 'share_bt'", ImageView.class);
    target.layout_bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'layout_bt'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    target.layout_remind = Utils.findRequiredViewAsType(source, R.id.layout_remind, "field 'layout_remind'", LinearLayout.class);
    target.layout_repeat = Utils.findRequiredViewAsType(source, R.id.layout_repeat, "field 'layout_repeat'", LinearLayout.class);
    target.tittle_tv = Utils.findRequiredViewAsType(source, R.id.tittle_tv, "field 'tittle_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.remind_type = Utils.findRequiredViewAsType(source, R.id.remind_type, "field 'remind_type'", TextView.class);
    target.repeat = Utils.findRequiredViewAsType(source, R.id.repeat, "field 'repeat'", TextView.class);
    // Delete and edit are looked up only for click handling, so the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.del_bt, "method 'onClick'");
    delBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_bt, "method 'onClick'");
    editBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ViewReminderActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle_content = null;
    target.back_bt = null;
    target.share_bt = null;
    target.layout_bt = null;
    target.layout_content = null;
    target.layout_time = null;
    target.layout_remind = null;
    target.layout_repeat = null;
    target.tittle_tv = null;
    target.content_tv = null;
    target.time = null;
    target.remind_type = null;
    target.repeat = null;

    // Each anonymous listener captures the activity, so detaching it stops a view from keeping the
    // activity reachable after unbind.
    backBtView.setOnClickListener(null);
    backBtView = null;
    delBtView.setOnClickListener(null);
    delBtView = null;
    editBtView.setOnClickListener(null);
    editBtView = null;
  }
}
