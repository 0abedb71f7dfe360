/*
 * Shows the user's gold and pocket-money figures above a two-tab pager of detail lists, with a
 * toolbar that fades in as the app bar collapses. initData reads the launch type, loads the cached
 * user and asks the server for fresh figures, then builds the tabs and pager and registers for
 * EventBus messages. An EventMsg with id 10011 repeats the user fetch. show_type is set once from
 * the intent and decides which figures and labels the three header values get. The offset listener
 * is attached only between onResume and onPause, and the EventBus registration lasts until
 * onDestroy.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.qoqogames.calendar.bean.GetUserInfoReqBean;
import com.qoqogames.calendar.bean.GetUserInfoRspBean;
import com.qoqogames.calendar.bean.GoldDetailBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.bean.EventMsg;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldDetailActivity extends SwipeActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.bt_tx)
    TextView bt_tx;
    @BindView(R.id.jrzq)
    TextView jrzq;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_no1)
    TextView tv_no1;
    @BindView(R.id.tv_no2)
    TextView tv_no2;
    @BindView(R.id.tv_no3)
    TextView tv_no3;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.indicator_container)
    MagicIndicator magicIndicator;
    @BindView(R.id.content)
    ViewPager viewPager;
    @BindView(R.id.zrzq)
    TextView zrzq;
    @BindView(R.id.totolzq)
    TextView totolzq;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolbarLayout;


    private OrderPagerAdapter mPageAdapter;
    /**
     * Tab titles in pager order; getCount and getTitleView read this list, so it must be filled
     * before initTabs runs.
     */
    private List<String> mTabParaList;
    /**
     * Pages matched to mTabParaList by index: the gold detail page is first and the pocket-money
     * detail page is second.
     */
    private List<Fragment> mFragments;
    GoldDetailAdapter goldDetailAdapter;
    /**
     * Read from the "type" intent extra in initData, with 1 as the default. onResponse handles 1,
     * 2 and 3 and leaves the header untouched for any other value.
     */
    private int show_type=1;//1金币 3 零钱

    @Override
    protected int getLayoutId() {
        return R.layout.gold_detail_layout;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent and moves the toolbar down by the status-bar height, so
        // the app bar draws behind it; onOffsetChanged later paints both with the same color.
        ImmersionBar.with(this).transparentStatusBar().titleBarMarginTop(R.id.tool_bar).keyboardEnable(false).init();

    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // A missing intent or extra keeps show_type at 1, the gold view.
        if (intent!=null){
            show_type=intent.getIntExtra("type",1);
        }
        // The user comes from the file cache; when it is absent, initUserInfo returns without a
        // request and the header keeps its layout text.
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        initUserInfo(userBean);
        mTabParaList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTabParaList.add("金币明细");
        mTabParaList.add("零钱明细");
        mFragments.add(new GoldFragment());
        mFragments.add(new ExchangeFagment());
        // The tabs are built before the adapter is set; ViewPagerHelper.bind inside initTabs links
        // the indicator to this pager.
        initTabs();
        mPageAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFragments, mTabParaList);
        viewPager.setAdapter(mPageAdapter);
        // Registered here and unregistered in onDestroy; getData receives the events.
        EventBus.getDefault().register(this);
        // bt_tx, which opens TXActivity, stays visible only when the stored H5ENABLE flag is true;
        // a missing flag counts as false.
        boolean h5enable= AESCache.getInstance(GoldDetailActivity.this).getBoolean("H5ENABLE",false);
        if (!h5enable){
            bt_tx.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the MagicIndicator to the pager: one title per entry of mTabParaList, a fixed 15dp
     * underline in the orange1 color, 5dp gaps between titles, an overshoot animation on page
     * selection, and swipe-back switched by the current page.
     */
    private void initTabs() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabParaList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(GoldDetailActivity.this);
                simplePagerTitleView.setText(mTabParaList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page by index; the page-change listeners
                        // below then move the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 15dp width instead of following
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(GoldDetailActivity.this, 15));
                indicator.setColors(getResources().getColor(R.color.orange1));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color draws nothing, so this divider only adds a 5dp gap between
        // titles through its intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(GoldDetailActivity.this, 5);
            }
        });

        // Animates the indicator to the selected page over 300 ms with an overshoot; the first
        // page-change listener below drives it.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // bind forwards the pager's scroll and selection events to the indicator as well.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is on only while the first page (position 0) shows and is turned off
                // on the other page.
                if (position != 0) {
                    setSwipeBack(false);
                } else {
                    setSwipeBack(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs on the main thread, so it can update the header views. An EventMsg with id 10011
     * re-reads the cached user and fetches fresh figures; any other id is ignored. GoldFragment
     * reloads its list on the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(EventMsg msg) {
        if (msg.getId() == 10011) {
            UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
            initUserInfo(userBean);//关于金币信息
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the status bar and toolbar are recolored only
        // while the activity is in the foreground.
        appbar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appbar.removeOnOffsetChangedListener(this);
    }

    /**
     * GoldDetailActivity_ViewBinding attaches this method to the three ids with debounced
     * listeners. back_bt closes the screen, and the other two ids start TXActivity and
     * ExchangeActivity.
     */
    @OnClick({R.id.back_bt,R.id.bt_tx,R.id.exchange_vt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.bt_tx:
                startActivity(new Intent(GoldDetailActivity.this, TXActivity.class));
                break;
            case R.id.exchange_vt:
                startActivity(new Intent(GoldDetailActivity.this, ExchangeActivity.class));
                break;
        }
    }



   /**
    * Returns the color with its alpha replaced by fraction scaled to 0..255 and clamped; the
    * original alpha is discarded. For example, fraction 0.5 gives (int) 127.5 = 127, a negative
    * fraction gives 0, and 1.2 gives 306, which is clamped to 255.
    */
   public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (255 * fraction);
        if (fraction<0){
            alpha=0;
        }
        if (alpha>255){
            alpha=255;
        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Posts the user's sid and a one-element uid list as JSON, then fills the header from the
     * first user in the reply. Nothing changes on a null user, a network error, a non-zero status,
     * an empty user list or a null first entry. The three value views hold different figures
     * depending on show_type. Types 2 and 3 also rewrite the three labels, while type 1 keeps the
     * labels from the layout.
     */
    public void initUserInfo(UserBean userBean) {
        if (userBean==null){
            return;
        }
        GetUserInfoReqBean getUserInfoReqBean = new GetUserInfoReqBean();
        getUserInfoReqBean.setSid(userBean.getSid());
        ArrayList<Integer> uids = new ArrayList<>(Arrays.asList(userBean.getUid()));
        getUserInfoReqBean.setUids(uids);
        OkHttpUtils
                .postString()
                .url("https://api.example/user/getuserinfo")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(getUserInfoReqBean))
                .build()
                .execute(new ResponseCallBack<GetUserInfoRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(GetUserInfoRspBean userInfoRspBean, int id) {
                        // Only status 0 updates the views.
                        if (userInfoRspBean.getStatus() == 0) {
                            if (userInfoRspBean.getUserBeans() != null && userInfoRspBean.getUserBeans().size() > 0) {

                                UserBean userBean1 = userInfoRspBean.getUserBeans().get(0);
                                if (userBean1 != null) {
                                    try {
                                    if (show_type==1){//金币
                                        // Type 1 shows gold earned today, gold earned yesterday
                                        // and total gold, each turned into text by string
                                        // concatenation.
                                        jrzq.setText(userBean1.getTodayGold()+"");
                                        zrzq.setText(userBean1.getYesterdayGold()+"");
                                        totolzq.setText(userBean1.getGold()+"");
                                    }else if (show_type==2){
                                        // Type 2 relabels the header as current gold, earned today
                                        // and earned yesterday, and moves the values to match.
                                        tv_no1.setText("当前金币");
                                        tv_no2.setText("今日赚取");
                                        tv_no3.setText("昨日赚取");
                                        jrzq.setText(userBean1.getGold()+"");
                                        zrzq.setText(userBean1.getTodayGold()+"");
                                        totolzq.setText(userBean1.getYesterdayGold()+"");
                                    }else if (show_type==3){//零钱
                                        // Type 3 relabels the header as my pocket money, earned
                                        // today and current gold; the first value is money and the
                                        // other two are today's gold and current gold.
                                        tv_no1.setText("我的零钱");
                                        tv_no2.setText("今日赚取");
                                        tv_no3.setText("当前金币");
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        // Money comes from the fresh response, like the gold
                                        // figures, and is divided by 100 with two decimals; for
                                        // example 1234 shows as "12.34".
                                        double money = (double) userBean1.getMoney() / 100;
                                        String moneyStr = df.format(money);
                                        jrzq.setText(moneyStr);
                                        zrzq.setText(userBean1.getTodayGold()+"");
                                        totolzq.setText(userBean1.getGold()+"");
                                    }
                                    } catch (Throwable throwable) {
                                        // Any failure while filling the views is printed and
                                        // swallowed, so the header can end up partly updated.
                                        throwable.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
       // verticalOffset runs from 0 when fully expanded to -getTotalScrollRange() when fully
       // collapsed, so the ratio runs from 0 to -1 and its absolute value becomes the opacity. For
       // example, an offset of -150 with a range of 300 gives 0.5, which is alpha 127.
       float alpha = (float) verticalOffset / appbar.getTotalScrollRange();
        int topColor = changeAlpha(Color.parseColor("#ff9b0e"), Math.abs(alpha));
        // The status bar and toolbar get the same color, so they fade in as one bar.
        getWindow().setStatusBarColor(topColor);
        tool_bar.setBackgroundColor(topColor);
    }
    /**
     * 金币明细
     */
    public class GoldDetailAdapter extends BaseAdapter<GoldDetailBean> {
        public GoldDetailAdapter(Context context, List<GoldDetailBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(Context context, BaseViewHolder holder, GoldDetailBean item) {
            holder.setText(R.id.name, item.getName());
            holder.setText(R.id.time, item.getTime());
            holder.setText(R.id.gold_count, "+" + item.getGold());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
