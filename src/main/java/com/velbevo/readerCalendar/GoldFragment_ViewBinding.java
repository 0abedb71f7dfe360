/*
 * Binds GoldFragment's recyclerview field from the given view and fails with a message naming the
 * field when the view is missing. unbind clears the field and throws if called a second time.
 */
package com.velbevo.readerCalendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GoldFragment_ViewBinding implements Unbinder {
  private GoldFragment target;

  public GoldFragment_ViewBinding(GoldFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
