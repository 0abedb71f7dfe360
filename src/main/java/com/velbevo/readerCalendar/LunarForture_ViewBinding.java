/*
 * Binds the views of the fortune screen's layout onto a LunarForture instance and sends clicks
 * from the banner, the four fortune images and the bb layout to the single target.onViewClick. The
 * constructor fills the target's fields and registers the listeners. unbind reverses this and may
 * run only once for each binding. The clickable views are kept in this object's own fields so that
 * unbind can detach their listeners after the target's fields have been nulled.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LunarForture_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the binding has already
   * been cleared.
   */
  private LunarForture target;

  /**
   * Holds only the views that got a click listener, so unbind can remove each listener.
   */
  private View lunarBannerView;

  private View forture1View;

  private View forture2View;

  private View forture3View;

  private View forture4View;

  private View bbView;

  public LunarForture_ViewBinding(final LunarForture target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.lunar_banner, "field 'lunar_banner' and method 'onViewClick'");
    target.lunar_banner = Utils.castView(view, R.id.lunar_banner, "field 'lunar_banner'", ImageView.class);
    lunarBannerView = view;
    // The debouncing listener drops repeat clicks that come in before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Both lists are bound without a listener, so no view reference is kept for them.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.forture_1, "field 'forture_1' and method 'onViewClick'");
    target.forture_1 = Utils.castView(view, R.id.forture_1, "field 'forture_1'", ImageView.class);
    forture1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forture_2, "field 'forture_2' and method 'onViewClick'");
    target.forture_2 = Utils.castView(view, R.id.forture_2, "field 'forture_2'", ImageView.class);
    forture2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forture_3, "field 'forture_3' and method 'onViewClick'");
    target.forture_3 = Utils.castView(view, R.id.forture_3, "field 'forture_3'", ImageView.class);
    forture3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forture_4, "field 'forture_4' and method 'onViewClick'");
    target.forture_4 = Utils.castView(view, R.id.forture_4, "field 'forture_4'", ImageView.class);
    forture4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // bb is cast to LinearLayout, but it shares the same handler as the images, so onViewClick
    // must tell the six views apart by the View argument.
    view = Utils.findRequiredView(source, R.id.bb, "field 'bb' and method 'onViewClick'");
    target.bb = Utils.castView(view, R.id.bb, "field 'bb'", LinearLayout.class);
    bbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LunarForture target = this.target;
    // A second call fails fast instead of dereferencing the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first; the kept views below are still needed to remove the
    // listeners.
    target.lunar_banner = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.forture_1 = null;
    target.forture_2 = null;
    target.forture_3 = null;
    target.forture_4 = null;
    target.bb = null;

    // These calls rely on the fields set in the constructor, which holds only between construction
    // and the first unbind.
    lunarBannerView.setOnClickListener(null);
    lunarBannerView = null;
    forture1View.setOnClickListener(null);
    forture1View = null;
    forture2View.setOnClickListener(null);
    forture2View = null;
    forture3View.setOnClickListener(null);
    forture3View = null;
    forture4View.setOnClickListener(null);
    forture4View = null;
    bbView.setOnClickListener(null);
    bbView = null;
  }
}
