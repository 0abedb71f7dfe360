/*
 * Connects ReminderFragment's view fields to the views under a given root by id, and routes taps
 * on the time, remind and repeat rows to the fragment's onClick. The constructor does all lookups
 * at once. unbind then nulls every field and removes the three click listeners, and it can run
 * only once per binding.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReminderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ReminderFragment target;

  /**
   * The three clickable rows are kept so unbind can remove their listeners.
   */
  private View layoutTimeView;
  private View layoutRemindView;
  private View layoutRepeatView;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing or the
    // view has another type.
    target.layout_bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'layout_bt'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    // Found as a plain View and then cast, because the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    layoutTimeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remind, "field 'layout_remind' and method 'onClick'");
    target.layout_remind = Utils.castView(view, R.id.layout_remind, "field 'layout_remind'", LinearLayout.class);
    layoutRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat, "field 'layout_repeat' and method 'onClick'");
    target.layout_repeat = Utils.castView(view, R.id.layout_repeat, "field 'layout_repeat'", LinearLayout.class);
    layoutRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.edit_bt = Utils.findRequiredViewAsType(source, R.id.edit_bt, "field 'edit_bt'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.remind_type = Utils.findRequiredViewAsType(source, R.id.remind_type, "field 'remind_type'", TextView.class);
    target.repeat = Utils.findRequiredViewAsType(source, R.id.repeat, "field 'repeat'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the stored views, since the fragment's fields are already null
    // at this point.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutRemindView.setOnClickListener(null);
    layoutRemindView = null;
    layoutRepeatView.setOnClickListener(null);
    layoutRepeatView = null;
  }
}
