/*
 * Connects RemindActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, casts and assigns it, and attaches debounced listeners
 * that forward back, add and edit_layout clicks to onClick. unbind reverses this and may run only
 * once.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  private View backBtView;

  private View addBtView;

  private View editLayoutView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message;
    // the view is kept in backBtView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onClick'");
    target.back_bt = Utils.castView(view, R.id.back_bt, "field 'back_bt'", ImageView.class);
    backBtView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bt, "field 'add_bt' and method 'onClick'");
    target.add_bt = Utils.castView(view, R.id.add_bt, "field 'add_bt'", ImageView.class);
    addBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.edit_bg = Utils.findRequiredViewAsType(source, R.id.edit_bg, "field 'edit_bg'", LinearLayout.class);
    // edit_layout has no field; only its listener is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.edit_layout, "method 'onClick'");
    editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RemindActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_bt = null;
    target.tittle_content = null;
    target.add_bt = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.edit_bg = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backBtView.setOnClickListener(null);
    backBtView = null;
    addBtView.setOnClickListener(null);
    addBtView = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;
  }
}
