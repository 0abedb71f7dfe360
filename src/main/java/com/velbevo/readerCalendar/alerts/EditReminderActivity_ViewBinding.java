/*
 * Binds EditReminderActivity's annotated view fields to the views in its layout and routes clicks
 * on the five clickable views to its onClick. The constructor looks up each view by id and casts
 * it to the field's type. It keeps the clickable views so unbind can detach their listeners and
 * clear every field. Butterknife's lookup helpers throw when a required id is missing from the
 * layout, so a layout without one of these ids fails at bind time rather than later.
 */
package com.velbevo.readerCalendar.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.R;

/**
 * Holds the activity until unbind and keeps one reference to each view that received a click
 * listener.
 */
public class EditReminderActivity_ViewBinding implements Unbinder {
  private EditReminderActivity target;

  private View viewBackBt;

  private View viewSaveBt;

  private View viewLayoutRepeat;

  private View viewLayoutTime;

  private View viewLayoutRemind;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window.
   */
  public EditReminderActivity_ViewBinding(EditReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditReminderActivity_ViewBinding(final EditReminderActivity target, View source) {
    this.target = target;

    View view;
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onClick'");
    target.back_bt = Utils.castView(view, R.id.back_bt, "field 'back_bt'", ImageView.class);
    viewBackBt = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous click
    // has been posted through. This keeps a quick double tap on save from running the save branch
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'save_bt' and method 'onClick'");
    target.save_bt = Utils.castView(view, R.id.save_bt, "field 'save_bt'", TextView.class);
    viewSaveBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'layout_bt'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remind, "field 'layout_remind' and method 'onClick'");
    target.layout_remind = Utils.castView(view, R.id.layout_remind, "field 'layout_remind'", LinearLayout.class);
    viewLayoutRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat, "field 'layout_repeat' and method 'onClick'");
    target.layout_repeat = Utils.castView(view, R.id.layout_repeat, "field 'layout_repeat'", LinearLayout.class);
    viewLayoutRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.edit_bt = Utils.findRequiredViewAsType(source, R.id.edit_bt, "field 'edit_bt'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.remind_type = Utils.findRequiredViewAsType(source, R.id.remind_type, "field 'remind_type'", TextView.class);
    target.repeat = Utils.findRequiredViewAsType(source, R.id.repeat, "field 'repeat'", TextView.class);
  }

  /**
   * Clears the fields and listeners so the views are no longer reachable from this object. Calling
   * it a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    EditReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle_content = null;
    target.back_bt = null;
    target.save_bt = null;
    target.layout_bt = null;
    target.layout_content = null;
    target.layout_time = null;
    target.layout_remind = null;
    target.layout_repeat = null;
    target.edit_content = null;
    target.edit_bt = null;
    target.time = null;
    target.remind_type = null;
    target.repeat = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewSaveBt.setOnClickListener(null);
    viewSaveBt = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutRemind.setOnClickListener(null);
    viewLayoutRemind = null;
    viewLayoutRepeat.setOnClickListener(null);
    viewLayoutRepeat = null;
  }
}
