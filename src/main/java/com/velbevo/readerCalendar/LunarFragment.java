/*
 * Shows a two-tab screen: an almanac detail page and a fortune page, held in a ViewPager under a
 * MagicIndicator tab strip. initData builds the tab titles and fragments as index-matched lists,
 * sets up the tabs, then attaches the adapter and registers with the default EventBus. The date
 * picked elsewhere reaches this fragment as LocalDate events and is stored in selDay. That date
 * decides whether the today button is shown, and it is shown only on the first page when the date
 * is not the current day. Tapping the button posts an EventMsg with code 101 and today's date.
 * onDestroy unregisters the fragment from the bus.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.readerCalendar.bean.EventMsg;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class LunarFragment extends BaseImmersionFragment {
    @BindView(R.id.indicator_container)
    MagicIndicator magicIndicator;
    @BindView(R.id.content)
    ViewPager viewPager;
    @BindView(R.id.today)
    ImageView today;
    private List<Fragment> mFragments;
    private OrderPagerAdapter mPageAdapter;
    private List<String> mTabParaList;

    /**
     * Last selected date; it starts as today and is replaced by every LocalDate event received.
     */
    LocalDate selDay;
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tittle)
                .statusBarColor(R.color.home_tittle)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_luner;
    }

    @Override
    protected void initData() {
        selDay = new LocalDate();
        mTabParaList = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Titles and fragments are matched by index: tab 0 shows LunarDetailFragment and tab 1
        // shows LunarForture.
        mTabParaList.add("黄历");
        mTabParaList.add("运势");
        mFragments.add(new LunarDetailFragment());
        mFragments.add(new LunarForture());

        // getCount reads mTabParaList, which is filled by this point; the adapter is attached
        // afterwards.
        initTabs();
        mPageAdapter = new OrderPagerAdapter(getChildFragmentManager(), mFragments, mTabParaList);
        // A limit of 3 is more than the two pages, so both page fragments stay alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mPageAdapter);
        // EventBus rejects a second registration of the same subscriber, so this must run once per
        // instance before the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabParaList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades from gray to white as its page becomes selected.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                colorTransitionPagerTitleView.setText(mTabParaList.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below, not at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 15));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });

        // With adjust mode off, each tab keeps the width of its own text instead of the tabs
        // sharing the strip's width equally.
        commonNavigator.setAdjustMode(false);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncolored ColorDrawable whose intrinsic width is 5dp adds a blank gap between the
        // titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 5);
            }
        });


        // The helper animates the indicator with an overshoot over 300 ms and is driven only by
        // the page selections forwarded below.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Forwards the pager's scroll offsets to the indicator so the underline follows a swipe.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: on page 0 with selDay one day before today the button shows; on page 1
                // it is hidden whatever the date.
                if (i==0){
                    if (selDay.isEqual(new LocalDate())){
                        today.setVisibility(View.INVISIBLE);
                    }else {
                        today.setVisibility(View.VISIBLE);
                    }
                }else {
                    today.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selDay is not changed here; it changes only when a LocalDate event comes in.
                EventBus.getDefault().post(new EventMsg(101, new LocalDate()));
                today.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Receives every LocalDate posted to the default bus, delivered on the main thread because it
     * changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviceSubStaut(LocalDate day) {
        selDay=day;
        if (day.isEqual(new LocalDate())){
            today.setVisibility(View.INVISIBLE);
        }else {
            today.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);

    }
}
