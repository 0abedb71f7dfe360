/*
 * Binds the tab indicator, the pager and the today image from the inflated view onto a
 * LunarFragment; unbind clears those fields and throws if it is called twice. The today button's
 * click listener is set by LunarFragment itself, not here.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LunarFragment_ViewBinding implements Unbinder {
  private LunarFragment target;

  public LunarFragment_ViewBinding(LunarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", ImageView.class);
  }

  @Override
  public void unbind() {
    LunarFragment target = this.target;
    // The target is cleared before the fields, so a repeated call never reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.today = null;
  }
}
