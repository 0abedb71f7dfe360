/*
 * Binds QueryActivity's view fields by id, then clears them again. Each constructor looks up every
 * id in the source view with Utils.findRequiredViewAsType, which fails when a view is missing or
 * has a different type. unbind nulls the same fields and drops the target.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.velbevo.readerCalendar.view.WrapRecyclerView;

public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  public QueryActivity_ViewBinding(QueryActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity_ViewBinding(QueryActivity target, View source) {
    this.target = target;

    target.back_bt = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'back_bt'", ImageView.class);
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    target.share_bt = Utils.findRequiredViewAsType(source, R.id.share_bt, "field 'share_bt'", ImageView.class);
    target.start_view = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'start_view'", LinearLayout.class);
    target.end_view = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'end_view'", LinearLayout.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.start_date_week = Utils.findRequiredViewAsType(source, R.id.start_date_week, "field 'start_date_week'", TextView.class);
    target.start_date_lunar = Utils.findRequiredViewAsType(source, R.id.start_date_lunar, "field 'start_date_lunar'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    target.end_date_week = Utils.findRequiredViewAsType(source, R.id.end_date_week, "field 'end_date_week'", TextView.class);
    target.end_date_lunar = Utils.findRequiredViewAsType(source, R.id.end_date_lunar, "field 'end_date_lunar'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sw_bt, "field 'switchButton'", SwitchButton.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", WrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_bt = null;
    target.tittle_content = null;
    target.share_bt = null;
    target.start_view = null;
    target.end_view = null;
    target.start_date = null;
    target.start_date_week = null;
    target.start_date_lunar = null;
    target.end_date = null;
    target.end_date_week = null;
    target.end_date_lunar = null;
    target.switchButton = null;
    target.recyclerview = null;
  }
}
