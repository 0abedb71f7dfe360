/*
 * Activity with two tabs, "宜" and "忌", each holding a LunarQueryFragment built with true and
 * false, shown in a NoScrollViewPager under a MagicIndicator tab strip. initData fills the title
 * and fragment lists in matching order, builds the tabs, then attaches the adapter. The pager's
 * scroll flag is turned off with setScroll(false), while tapping a tab title calls setCurrentItem
 * to change the page. The back button closes the activity.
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
import com.velbevo.readerCalendar.view.NoScrollViewPager;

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

public class LunarQuery extends SwipeActivity {
    @BindView(R.id.indicator_container)
    MagicIndicator magicIndicator;
    @BindView(R.id.content)
    NoScrollViewPager viewPager;
    @BindView(R.id.back_bt)
    ImageView back_bt;

    private List<Fragment> mFragments;
    private OrderPagerAdapter mPageAdapter;
    private List<String> mTabParaList;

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
        return R.layout.lunar_query;
    }

    @Override
    protected void initView() {}

    @Override
    protected void initData() {
        mTabParaList = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Index 0 pairs "宜" with the fragment built with true, and index 1 pairs "忌" with the one
        // built with false.
        mTabParaList.add("宜");
        mTabParaList.add("忌");
        // The flag goes into the fragment's arguments, where the fragment reads it back in its
        // initData.
        LunarQueryFragment yi=new LunarQueryFragment(true);
        mFragments.add(yi);
        LunarQueryFragment ji=new LunarQueryFragment(false);
        mFragments.add(ji);

        initTabs();
        // An activity owns its fragments through the support manager, where a fragment would use
        // its child manager instead.
        mPageAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFragments, mTabParaList);
        // A limit of 3 covers both pages, so neither fragment is torn down when the tab changes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mPageAdapter);
        viewPager.setScroll(false);

        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity and returns to the screen that started it.
                finish();
            }
        });
    }

    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabParaList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view is built with the activity as its context, not the context passed
                // into this method.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(LunarQuery.this);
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Together with MODE_EXACTLY, the underline stays 15dp wide under either title.
                indicator.setLineWidth(UIUtil.dip2px(LunarQuery.this, 15));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });

        commonNavigator.setAdjustMode(false);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider has no color and only adds a 5dp gap between the two tabs.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(LunarQuery.this, 5);
            }
        });


        // Animates the indicator with an overshoot over 300 ms for each page selection forwarded
        // by the listener below.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Sends the pager's scroll offsets to the indicator, alongside the helper's selection
        // animation.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * This activity registers nothing of its own, so there is nothing to release beyond the
     * superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
