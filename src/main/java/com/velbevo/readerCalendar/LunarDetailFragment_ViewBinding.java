/*
 * Binds LunarDetailFragment's views to its fields from a given root view. Taps on the banner
 * image, the four forture images and the bb layout go to the fragment's onClick. Every lookup is
 * required, so the layout must hold each listed id with a matching view type, or construction
 * throws. unbind nulls every field, detaches the six listeners and throws on a second call.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LunarDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null means unbind has already run.
   */
  private LunarDetailFragment target;

  /**
   * The six views that get click listeners, kept so that unbind can detach them.
   */
  private View lunarBannerClickView;
  private View forture1ClickView;
  private View forture2ClickView;
  private View forture3ClickView;
  private View forture4ClickView;
  private View bbClickView;

  /**
   * There is no single-argument constructor here, so the caller must supply the root view to
   * search.
   */
  public LunarDetailFragment_ViewBinding(final LunarDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that its listener can be attached after the cast.
    View view;
    // findRequiredViewAsType finds the id under source and casts it, throwing with the quoted
    // field name if either step fails.
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.cs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'cs'", TextView.class);
    target.jsyq = Utils.findRequiredViewAsType(source, R.id.jsyq, "field 'jsyq'", TextView.class);
    target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", TextView.class);
    target.xsyj = Utils.findRequiredViewAsType(source, R.id.xsyj, "field 'xsyj'", TextView.class);
    // sc1 to sc12 are twelve separate TextViews, one per id, bound in ascending order.
    target.sc1 = Utils.findRequiredViewAsType(source, R.id.sc1, "field 'sc1'", TextView.class);
    target.sc2 = Utils.findRequiredViewAsType(source, R.id.sc2, "field 'sc2'", TextView.class);
    target.sc3 = Utils.findRequiredViewAsType(source, R.id.sc3, "field 'sc3'", TextView.class);
    target.sc4 = Utils.findRequiredViewAsType(source, R.id.sc4, "field 'sc4'", TextView.class);
    target.sc5 = Utils.findRequiredViewAsType(source, R.id.sc5, "field 'sc5'", TextView.class);
    target.sc6 = Utils.findRequiredViewAsType(source, R.id.sc6, "field 'sc6'", TextView.class);
    target.sc7 = Utils.findRequiredViewAsType(source, R.id.sc7, "field 'sc7'", TextView.class);
    target.sc8 = Utils.findRequiredViewAsType(source, R.id.sc8, "field 'sc8'", TextView.class);
    target.sc9 = Utils.findRequiredViewAsType(source, R.id.sc9, "field 'sc9'", TextView.class);
    target.sc10 = Utils.findRequiredViewAsType(source, R.id.sc10, "field 'sc10'", TextView.class);
    target.sc11 = Utils.findRequiredViewAsType(source, R.id.sc11, "field 'sc11'", TextView.class);
    target.sc12 = Utils.findRequiredViewAsType(source, R.id.sc12, "field 'sc12'", TextView.class);
    target.shenershen = Utils.findRequiredViewAsType(source, R.id.shenershen, "field 'shenershen'", TextView.class);
    target.erba = Utils.findRequiredViewAsType(source, R.id.erba, "field 'erba'", TextView.class);
    target.taishen = Utils.findRequiredViewAsType(source, R.id.taishen, "field 'taishen'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.lunar_tv = Utils.findRequiredViewAsType(source, R.id.lunar_tv, "field 'lunar_tv'", TextView.class);
    target.lunar_riqi = Utils.findRequiredViewAsType(source, R.id.lunar_riqi, "field 'lunar_riqi'", TextView.class);
    target.ji_text = Utils.findRequiredViewAsType(source, R.id.ji_text, "field 'ji_text'", TextView.class);
    target.yi_text = Utils.findRequiredViewAsType(source, R.id.yi_text, "field 'yi_text'", TextView.class);
    target.left_bt = Utils.findRequiredViewAsType(source, R.id.left_bt, "field 'left_bt'", ImageView.class);
    target.right_bt = Utils.findRequiredViewAsType(source, R.id.right_bt, "field 'right_bt'", ImageView.class);
    target.chaxun = Utils.findRequiredViewAsType(source, R.id.chaxun, "field 'chaxun'", TextView.class);
    // The banner is both a field and a click source, so it is first found as a plain view and cast
    // afterward.
    view = Utils.findRequiredView(source, R.id.lunar_banner, "field 'lunar_banner' and method 'onClick'");
    target.lunar_banner = Utils.castView(view, R.id.lunar_banner, "field 'lunar_banner'", ImageView.class);
    lunarBannerClickView = view;
    // All six listeners call the same target.onClick, which tells the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RecyclerViews are bound without listeners here.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.forture_1, "field 'forture_1' and method 'onClick'");
    target.forture_1 = Utils.castView(view, R.id.forture_1, "field 'forture_1'", ImageView.class);
    forture1ClickView = view;
    // Same wiring as the banner: each forture view gets its own listener instance but the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forture_2, "field 'forture_2' and method 'onClick'");
    target.forture_2 = Utils.castView(view, R.id.forture_2, "field 'forture_2'", ImageView.class);
    forture2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forture_3, "field 'forture_3' and method 'onClick'");
    target.forture_3 = Utils.castView(view, R.id.forture_3, "field 'forture_3'", ImageView.class);
    forture3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forture_4, "field 'forture_4' and method 'onClick'");
    target.forture_4 = Utils.castView(view, R.id.forture_4, "field 'forture_4'", ImageView.class);
    forture4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bb, "field 'bb' and method 'onClick'");
    // bb is cast to LinearLayout, not ImageView, so changing its view type in the layout requires
    // changing the field type too.
    target.bb = Utils.castView(view, R.id.bb, "field 'bb'", LinearLayout.class);
    bbClickView = view;
    // Taps on this layout go through the same debouncing wrapper as the images, so rapid repeats
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // today, banner and cesuan are plain fields with no click handling.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.cesuan = Utils.findRequiredViewAsType(source, R.id.cesuan, "field 'cesuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    LunarDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure later in this method still leaves the binding marked
    // as cleared.
    this.target = null;

    // Nulling every field lets the fragment outlive its views without holding on to them.
    target.wx = null;
    target.cs = null;
    target.jsyq = null;
    target.zs = null;
    target.xsyj = null;
    target.sc1 = null;
    target.sc2 = null;
    target.sc3 = null;
    target.sc4 = null;
    target.sc5 = null;
    target.sc6 = null;
    target.sc7 = null;
    target.sc8 = null;
    target.sc9 = null;
    target.sc10 = null;
    target.sc11 = null;
    target.sc12 = null;
    target.shenershen = null;
    target.erba = null;
    target.taishen = null;
    target.riqi = null;
    target.lunar_tv = null;
    target.lunar_riqi = null;
    target.ji_text = null;
    target.yi_text = null;
    target.left_bt = null;
    target.right_bt = null;
    target.chaxun = null;
    target.lunar_banner = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.forture_1 = null;
    target.forture_2 = null;
    target.forture_3 = null;
    target.forture_4 = null;
    target.bb = null;
    target.today = null;
    target.banner = null;
    target.cesuan = null;

    // Listeners are detached so the views no longer reference target; the click-view fields are
    // nulled right after.
    lunarBannerClickView.setOnClickListener(null);
    lunarBannerClickView = null;
    forture1ClickView.setOnClickListener(null);
    forture1ClickView = null;
    forture2ClickView.setOnClickListener(null);
    forture2ClickView = null;
    forture3ClickView.setOnClickListener(null);
    forture3ClickView = null;
    forture4ClickView.setOnClickListener(null);
    forture4ClickView = null;
    bbClickView.setOnClickListener(null);
    bbClickView = null;
  }
}
