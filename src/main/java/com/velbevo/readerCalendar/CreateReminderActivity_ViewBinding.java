/*
 * Binds the views of a CreateReminderActivity layout into the activity's fields and sends clicks
 * on five of them to the activity's single onClick method. The constructor looks up each view by
 * id under a root view and casts it to the field's widget type. It keeps its own reference to
 * every view that gets a click listener. unbind reverses this by clearing the activity's fields
 * and detaching those listeners, and it may run only once per binding.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateReminderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CreateReminderActivity target;

  /**
   * The five View fields hold only the views that get click listeners, so unbind can still reach
   * them to remove the listeners after the activity's own fields are cleared.
   */
  private View delBtView;

  private View saveBtView;

  private View rcLayoutView;

  private View jlrLayoutView;

  private View brLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups throw.
   */
  public CreateReminderActivity_ViewBinding(CreateReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateReminderActivity_ViewBinding(final CreateReminderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.del_bt, "field 'del_bt' and method 'onClick'");
    target.del_bt = Utils.castView(view, R.id.del_bt, "field 'del_bt'", TextView.class);
    delBtView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a fast double tap reaches onClick once. Each listener passes the tapped
    // view, so onClick can tell the five apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'save_bt' and method 'onClick'");
    target.save_bt = Utils.castView(view, R.id.save_bt, "field 'save_bt'", TextView.class);
    saveBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the icon, label and frame views below get no listener, so the binding keeps no
    // extra reference to them.
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rc_layout, "field 'rc_layout' and method 'onClick'");
    target.rc_layout = Utils.castView(view, R.id.rc_layout, "field 'rc_layout'", LinearLayout.class);
    rcLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jlr_layout, "field 'jlr_layout' and method 'onClick'");
    target.jlr_layout = Utils.castView(view, R.id.jlr_layout, "field 'jlr_layout'", LinearLayout.class);
    jlrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.br_layout, "field 'br_layout' and method 'onClick'");
    target.br_layout = Utils.castView(view, R.id.br_layout, "field 'br_layout'", LinearLayout.class);
    brLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rc_img = Utils.findRequiredViewAsType(source, R.id.rc_img, "field 'rc_img'", ImageView.class);
    target.rc_tv = Utils.findRequiredViewAsType(source, R.id.rc_tv, "field 'rc_tv'", TextView.class);
    target.jlr_img = Utils.findRequiredViewAsType(source, R.id.jlr_img, "field 'jlr_img'", ImageView.class);
    target.jlr_tv = Utils.findRequiredViewAsType(source, R.id.jlr_tv, "field 'jlr_tv'", TextView.class);
    target.br_img = Utils.findRequiredViewAsType(source, R.id.br_img, "field 'br_img'", ImageView.class);
    target.br_tv = Utils.findRequiredViewAsType(source, R.id.br_tv, "field 'br_tv'", TextView.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CreateReminderActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.del_bt = null;
    target.save_bt = null;
    target.tittle_content = null;
    target.rc_layout = null;
    target.jlr_layout = null;
    target.br_layout = null;
    target.rc_img = null;
    target.rc_tv = null;
    target.jlr_img = null;
    target.jlr_tv = null;
    target.br_img = null;
    target.br_tv = null;
    target.frame_layout = null;

    // Listeners are removed through the saved views because the activity's fields were just set to
    // null; otherwise each listener would keep a reference to the activity.
    delBtView.setOnClickListener(null);
    delBtView = null;
    saveBtView.setOnClickListener(null);
    saveBtView = null;
    rcLayoutView.setOnClickListener(null);
    rcLayoutView = null;
    jlrLayoutView.setOnClickListener(null);
    jlrLayoutView = null;
    brLayoutView.setOnClickListener(null);
    brLayoutView = null;
  }
}
