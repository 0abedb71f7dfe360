/*
 * Generated Butter Knife binder that fills FragmentActivity's two @BindView fields from the
 * window's decor view and clears them again on unbind.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class FragmentActivity_ViewBinding implements Unbinder {
  private FragmentActivity target;

  public FragmentActivity_ViewBinding(FragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragmentActivity_ViewBinding(FragmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the string names
    // the field in that error.
    target.tab_buttom = Utils.findRequiredViewAsType(source, R.id.tab_buttom, "field 'tab_buttom'", BottomNavigationViewEx.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_buttom = null;
    target.content = null;
  }
}
