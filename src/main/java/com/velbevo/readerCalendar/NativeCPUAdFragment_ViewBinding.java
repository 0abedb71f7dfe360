/*
 * Finds the refresh layout and recycler view of a NativeCPUAdFragment under the given root view
 * and assigns them. Unbind clears both fields, and a second unbind throws IllegalStateException.
 */
package com.velbevo.readerCalendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NativeCPUAdFragment_ViewBinding implements Unbinder {
  private NativeCPUAdFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has a different type.
   */
  public NativeCPUAdFragment_ViewBinding(NativeCPUAdFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NativeCPUAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that only one unbind can succeed.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
