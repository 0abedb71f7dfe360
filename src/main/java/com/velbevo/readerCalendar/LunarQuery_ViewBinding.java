/*
 * Looks up the indicator, pager and back button of a LunarQuery screen and stores them in its
 * fields, then clears those fields on unbind. Each lookup throws if its id is missing or the view
 * has a different type.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LunarQuery_ViewBinding implements Unbinder {
  private LunarQuery target;

  public LunarQuery_ViewBinding(LunarQuery target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LunarQuery_ViewBinding(LunarQuery target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", NoScrollViewPager.class);
    target.back_bt = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'back_bt'", ImageView.class);
  }

  @Override
  public void unbind() {
    LunarQuery target = this.target;
    // Unbinding is allowed once; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.back_bt = null;
  }
}
