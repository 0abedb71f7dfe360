/*
 * Wires LunarQueryFragment's recyclerView field to the R.id.recyclerview view of the given root,
 * and clears it again in unbind. A second unbind throws IllegalStateException, because the first
 * one nulls the target reference.
 */
package com.velbevo.readerCalendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LunarQueryFragment_ViewBinding implements Unbinder {
  private LunarQueryFragment target;

  public LunarQueryFragment_ViewBinding(LunarQueryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LunarQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
