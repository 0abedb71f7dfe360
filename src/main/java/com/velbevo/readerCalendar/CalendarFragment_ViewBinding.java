/*
 * Looks up each of CalendarFragment's view fields by its id in the given root view and stores it
 * in the fragment, then clears them all again on unbind. The constructor and unbind touch the same
 * fields in the same order, so a field added to one needs a matching line in the other. Fields are
 * written directly, so they must be visible to this class within the package. No click listeners
 * are set here; only view references are held.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.calendar.EmuiCalendar;
import com.velbevo.readerCalendar.view.StickyNavLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the calendar tab's views: title bars, calendar, day summary, upcoming lists, fortune grid,
 * banners and the news tabs and pages; unbind nulls them all and may run only once.
 */
public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null once unbind has run, which is what makes a
   * second unbind throw.
   */
  private CalendarFragment target;

  /**
   * source is the fragment's inflated root; every lookup runs at once, so the layout must contain
   * all these ids before the fragment binds.
   */
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or the view is not of the given class, so a layout change that drops or retypes a
    // view fails here and not later at first use.
    target.showBanner = Utils.findRequiredViewAsType(source, R.id.show_banner, "field 'showBanner'", FrameLayout.class);
    target.showBanner1 = Utils.findRequiredViewAsType(source, R.id.show_banner1, "field 'showBanner1'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.emuiCalendar = Utils.findRequiredViewAsType(source, R.id.emuiCalendar, "field 'emuiCalendar'", EmuiCalendar.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", ImageView.class);
    target.recycler_reminder = Utils.findRequiredViewAsType(source, R.id.recycler_reminder, "field 'recycler_reminder'", RecyclerView.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
    // The field name and the id differ here (tb_home from tb_home_title), as they do for
    // mIndicatorContainer, viewPager (adContent), tell_ani and tv_tgdz; renaming an id means
    // editing the R.id here, not the field.
    target.tb_home = Utils.findRequiredViewAsType(source, R.id.tb_home_title, "field 'tb_home'", FrameLayout.class);
    target.tb_news = Utils.findRequiredViewAsType(source, R.id.tb_news, "field 'tb_news'", FrameLayout.class);
    target.news_bt = Utils.findRequiredViewAsType(source, R.id.news_bt, "field 'news_bt'", TextView.class);
    target.news_riqi = Utils.findRequiredViewAsType(source, R.id.news_riqi, "field 'news_riqi'", TextView.class);
    target.toutiao = Utils.findRequiredViewAsType(source, R.id.toutiao, "field 'toutiao'", ImageView.class);
    target.toutiao_point = Utils.findRequiredViewAsType(source, R.id.toutiao_point, "field 'toutiao_point'", ImageView.class);
    target.hongbao = Utils.findRequiredViewAsType(source, R.id.hongbao, "field 'hongbao'", ImageView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.navLayout, "field 'navLayout'", StickyNavLayout.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicator_container, "field 'mIndicatorContainer'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.adContent, "field 'viewPager'", ViewPager.class);
    target.yi_text = Utils.findRequiredViewAsType(source, R.id.yi_text, "field 'yi_text'", TextView.class);
    target.ji_text = Utils.findRequiredViewAsType(source, R.id.ji_text, "field 'ji_text'", TextView.class);
    target.tell_zi = Utils.findRequiredViewAsType(source, R.id.tell_zi, "field 'tell_zi'", ImageView.class);
    target.tell_ani = Utils.findRequiredViewAsType(source, R.id.ic_tell_ani, "field 'tell_ani'", ImageView.class);
    target.ji_layout = Utils.findRequiredViewAsType(source, R.id.ji_layout, "field 'ji_layout'", LinearLayout.class);
    target.yi_layout = Utils.findRequiredViewAsType(source, R.id.yi_layout, "field 'yi_layout'", LinearLayout.class);
    target.remind_more = Utils.findRequiredViewAsType(source, R.id.remind_more, "field 'remind_more'", LinearLayout.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
    target.tv_tgdz = Utils.findRequiredViewAsType(source, R.id.tgdz, "field 'tv_tgdz'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and clears the field before nulling the views, so the check
    // above sees null on any later call.
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the fragment keeps no views of a destroyed layout; code in the
    // fragment must expect these fields to be null until the next bind.
    target.showBanner = null;
    target.showBanner1 = null;
    target.recyclerview = null;
    target.emuiCalendar = null;
    target.date = null;
    target.today = null;
    target.recycler_reminder = null;
    target.edit_layout = null;
    target.tb_home = null;
    target.tb_news = null;
    target.news_bt = null;
    target.news_riqi = null;
    target.toutiao = null;
    target.toutiao_point = null;
    target.hongbao = null;
    target.notice = null;
    target.navLayout = null;
    target.mIndicatorContainer = null;
    target.viewPager = null;
    target.yi_text = null;
    target.ji_text = null;
    target.tell_zi = null;
    target.tell_ani = null;
    target.ji_layout = null;
    target.yi_layout = null;
    target.remind_more = null;
    target.recyclerview2 = null;
    target.tv_lunar = null;
    target.tv_tgdz = null;
  }
}
