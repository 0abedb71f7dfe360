/*
 * Runs the home calendar screen: a month calendar with lunar day details, upcoming reminders, a
 * fortune grid, a tabbed news pager, banner, interstitial and reward-video ads, and a cash-task
 * red envelope flow. initData wires everything in a fixed order: the news fragments and tabs
 * before refresh toggling, and the ad SDK client before the first banner loads. Date changes reach
 * setLunarData through an EventBus round trip (id 5) back into getCalendarData. StickyNavLayout
 * callbacks switch between the calendar and news title bars and turn news refreshing on or off.
 * The reward flow runs showHbTaskDialog, then loadRewardVideoAdAd, then commitTask, then
 * showHbCommitDialog, with bNeedCommit and event 10011 finishing a commit that was waiting on
 * login.
 */
package com.velbevo.readerCalendar;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mobads.MobadsPermissionSettings;
import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.CashTaskRspBean;
import com.qoqogames.calendar.bean.DoTaskReqBean;
import com.qoqogames.calendar.bean.DoTaskRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.TaskBean;
import com.qoqogames.calendar.bean.TaskRspBean;
import com.qoqogames.calendar.bean.UserBean;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.velbevo.WheelPick.DatePickDialog;
import com.velbevo.WheelPick.OnSureLisener;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.alerts.DatabaseHelper;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.alerts.Reminder;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.calendar.BaseCalendar;
import com.velbevo.readerCalendar.calendar.EmuiCalendar;
import com.velbevo.readerCalendar.entity.Lunar;
import com.velbevo.readerCalendar.enumeration.CalendarState;
import com.velbevo.readerCalendar.enumeration.CheckModel;
import com.velbevo.readerCalendar.enumeration.DateChangeBehavior;
import com.velbevo.readerCalendar.listener.OnCalendarChangedListener;
import com.velbevo.readerCalendar.painter.InnerPainter;
import com.velbevo.readerCalendar.utils.CalendarUtil;
import com.velbevo.readerCalendar.utils.HolidayUtil;
import com.velbevo.readerCalendar.utils.LunarUtil;
import com.velbevo.readerCalendar.view.FixedViewPager;
import com.velbevo.readerCalendar.view.StickyNavLayout;
import com.velbevo.readerCalendar.view.WeartherFregment;
import com.velbevo.readerCalendar.view.dialog.WaitProgressDialog;
import com.velbevo.wearther.util.DateTimeUtil;
import com.velbevo.wearther.util.GpsUtil;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.json.JSONObject;

/**
 * 日历详情界面
 */
public class CalendarFragment extends BaseImmersionFragment  implements StickyNavLayout.OnPagerStateListener,BDLocationListener {

    /**
     * Log tag shared by the ad callbacks and the task request error handler.
     */
    protected static final String TAG = CalendarFragment.class.getSimpleName();

    /**
     * Restyles the status bar for whichever panel StickyNavLayout currently shows. In the opened
     * (calendar) state it also restarts the spinning fortune icon and the red-envelope shake,
     * because these animations are started only when the calendar panel is visible. The spinning
     * icon restarts only if it is visible, so it stays off when the H5ENABLE flag hid it.
     */
    @Override
    public void initImmersionBar() {
        if(navLayout.getTranslationStatus()==StickyNavLayout.STATE_OPENED){

            tb_home.setVisibility(View.VISIBLE);
            tb_news.setVisibility(View.GONE);
            ImmersionBar
                    .with(this)
                    .titleBarMarginTop(R.id.tb_home_title)//解决状态栏和布局重叠问题
                    .statusBarColor(R.color.home_tittle)
                    .statusBarDarkFont(false)
                    .keyboardEnable(false).init();
            if(operatingAnim!=null&&tell_ani.getVisibility()==View.VISIBLE) {
                tell_ani.startAnimation(operatingAnim);

            }
            if(animation!=null){
                hongbao.startAnimation(animation);
            }
        }else{
            tb_home.setVisibility(View.GONE);
            tb_news.setVisibility(View.VISIBLE);
            ImmersionBar
                    .with(this)
                    .titleBarMarginTop(R.id.tb_news)//解决状态栏和布局重叠问题
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .keyboardEnable(false).init();
        }
    }
    /**
     * Reloads each banner only if one was already loaded, so this never makes the first request;
     * initData does. A non-null ad also means initTTSDKConfig has already created mTTAdNative,
     * which both loaders need.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mTTAd!= null) {
            loadExpressAd("YOUR_TT_BANNER_CODE_ID",600,0);
        }
        if (isVisibleToUser&& mTTAd2!=null) {
            loadExpressAd1("YOUR_TT_BANNER2_CODE_ID",600,0);

        }
    }

    /**
     * Views bound through ButterKnife annotations from the layout in getLayoutId; initData reads
     * them directly, so binding must finish before it runs. showBanner receives the mTTAd2 banner
     * and the NativeExpressAD2 view, and showBanner1 receives the mTTAd banner.
     */
    @BindView(R.id.show_banner)
    FrameLayout showBanner;
    @BindView(R.id.show_banner1)
    RelativeLayout showBanner1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.emuiCalendar)
    EmuiCalendar emuiCalendar;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.today)
    ImageView today;
    @BindView(R.id.recycler_reminder)
    RecyclerView recycler_reminder;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.tb_home_title)
    FrameLayout tb_home;
    @BindView(R.id.tb_news)
    FrameLayout tb_news;

    @BindView(R.id.news_bt)
    TextView news_bt;
    @BindView(R.id.news_riqi)
    TextView news_riqi;
    @BindView(R.id.toutiao)
    ImageView toutiao;
    @BindView(R.id.toutiao_point)
    ImageView toutiao_point;
    @BindView(R.id.hongbao)
    ImageView hongbao;

    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.navLayout)
    StickyNavLayout navLayout;
    @BindView(R.id.indicator_container)
    MagicIndicator mIndicatorContainer;
    @BindView(R.id.adContent)
    ViewPager viewPager;
    @BindView(R.id.yi_text)
    TextView yi_text;
    @BindView(R.id.ji_text)
    TextView ji_text;
    @BindView(R.id.tell_zi)
    ImageView tell_zi;
    @BindView(R.id.ic_tell_ani)
    ImageView tell_ani;

    @BindView(R.id.ji_layout)
    LinearLayout ji_layout;

    @BindView(R.id.yi_layout)
    LinearLayout yi_layout;
    @BindView(R.id.remind_more)
    LinearLayout remind_more;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    /**
     * Adapters for the fortune grid, the user reminder list and the generated holiday list; each
     * is created once in initData or initForture.
     */
    ForTureAdapter forTureAdapter;
    ReminderAdapter reminderAdapter;
    RemindAdapter remindAdapter;
    /**
     * Date whose year CalendarUtil last loaded details for; the calendar listener updates it only
     * when the year changes, so it is not always the checked date.
     */
    LocalDate sel_date;
    /**
     * Red-envelope shake animation; its end listener reschedules it every five seconds while the
     * view exists.
     */
    RotateAnimation animation;
    Animation operatingAnim=null;
    /**
     * True while the news panel is shown; onKeyDown uses it to turn the back key into a return to
     * the calendar.
     */
    boolean isInNews = false;
    /**
     * Daily task of type 2010 taken out of the task list by getTask, later replaced by the task
     * returned from a successful commit.
     */
    TaskBean hbTask = null;
    /**
     * User reminders and generated holiday entries; onResume refills both so that together they
     * show at most three rows when enough user reminders exist.
     */
    List<Reminder>reminderList = new ArrayList<>();
    List<RemindBean>remindList = new ArrayList<>();
    /**
     * Two banner ads; bindAdListener and bindDislike tell them apart from mTTAd1 by reference
     * comparison, so they must stay distinct fields.
     */
    private TTNativeExpressAd mTTAd;
    private TTNativeExpressAd mTTAd2;

    @BindView(R.id.tv_lunar)
    TextView tv_lunar;
    @BindView(R.id.tgdz)
    TextView tv_tgdz;
    /**
     * Ad request client from the TT SDK, created in initTTSDKConfig and used by every TT load
     * method here.
     */
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd1;
    private Dialog mAdDialog;
    private RequestManager mRequestManager;

    private ImageView mAdImageView;
    private ViewGroup mRootView;
    private ImageView mCloseImageView;
    private TextView mDislikeView;
    private List<SpinnerItem> mTabParaList;
    private List<Fragment> mFragments;
    private NewsAdapter mPageAdapter;
    private WaitProgressDialog progressDialog;
    /**
     * Count of outstanding showWaitDialog calls; the progress dialog closes only when it drops
     * back to zero.
     */
    private int showDilaogFlag = 0;
    /**
     * mIsExpress selects the reward-video slot shape; isVideoOver records that the video played to
     * the end and gates the reward commit.
     */
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    private boolean isVideoOver = false;
    private NativeExpressAD2 mNativeExpressAD2;
    private NativeExpressADData2 mNativeExpressADData2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_emui1;
    }

    /**
     * Builds eight fortune entries and shows them in a four-column grid, which gives two rows of
     * four. initData calls this only when the H5ENABLE flag is set. Each call adds another spacing
     * decoration, so a second call would stack the gaps.
     */
    public void initForture(){
        list = new ArrayList<>();
        list.add(new LunarForture.FortureSpec("2021运势",R.mipmap.ys,"http://service.example/sfyc/uinfo/2674"));
        list.add(new LunarForture.FortureSpec("2021财运",R.mipmap.cy,"http://service.example/sfyc/uinfo/2676"));
        list.add(new LunarForture.FortureSpec("2021事业",R.mipmap.sy,"http://service.example/sfyc/uinfo/2677"));
        list.add(new LunarForture.FortureSpec("2021爱情",R.mipmap.aq,"http://service.example/sfyc/uinfo/2675"));
        list.add(new LunarForture.FortureSpec("八字爱情",R.mipmap.bzaq,"http://service.example/sfyc/uinfo/2319"));
        list.add(new LunarForture.FortureSpec("八字合婚",R.mipmap.bzhh,"http://service.example/sfyc/uinfo/2283"));
        list.add(new LunarForture.FortureSpec("八字配对",R.mipmap.bapd,"http://service.example/sfyc/ninfo/2318"));
        list.add(new LunarForture.FortureSpec("八字秘诀",R.mipmap.bzmj,"http://service.example/sfyc/uinfo/2199"));
        forTureAdapter = new ForTureAdapter(getContext(),list,R.layout.forture_item3);
        recyclerview.setAdapter(forTureAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4){};
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new SpacesItemDecoration(10,10));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    /**
     * Grid spacing in raw pixels, not converted through dp2px. Every item gets the top gap. Items
     * at positions 0, 3, 4 and 7 get no right gap: in the four-column, eight-item grid these are
     * the first and last columns of both rows, so only positions 1, 2, 5 and 6 are padded on the
     * right.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration{

        private int right;
        private int top;

        public SpacesItemDecoration(int top,int right){
            this.top=top;
            this.right=right;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left=0;
            outRect.bottom = 0;
            outRect.top=this.top;
            if (parent.getChildPosition(view) != 0 && parent.getChildPosition(view) !=3
                    && parent.getChildPosition(view) !=4 &&parent.getChildPosition(view)!=7)
                outRect.right = this.right;
        }
    }

    List<LunarForture.FortureSpec> list;

    /**
     * Starts location right away when the permission is already held. Otherwise it asks for it
     * with request code 0, and onRequestPermissionsResult starts location once fine location is
     * granted.
     */
    protected void getPermission(String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 0);
        } else {
            this.initPosition();
        }
    }
    /**
     * With location services on, GpsUtil reports back to this fragment's onReceiveLocation. With
     * them off, the system location settings screen opens with request code 10010 and no location
     * is read on this pass.
     */
    private void initPosition() {
        if (WeartherFregment.isLocServiceEnable(getActivity())) {
            GpsUtil loacation = new GpsUtil(getActivity(),this);
            loacation.start();

        }else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 10010);
        }
    }

    /**
     * Setup order matters: year details must be loaded before the calendar fires its first change,
     * initAdItems must build mFragments before initTabs and setFragmentRefreshEnabled read them,
     * and initTTSDKConfig must run before the first banner loads.
     */
    @Override
    protected void initData() {
        progressDialog=new WaitProgressDialog(getActivity());
//        直接调用MobadsPermissionSettings接口设置允许获取用户设备信息
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
//        直接调用MobadsPermissionSettings接口设置允许获取已安装应用列表
        MobadsPermissionSettings.setPermissionAppList(true);
        // Loads a bundled font from assets for the lunar date text only.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "qiuqianqianwen.ttf");
        tv_lunar.setTypeface(typeFace);
        // Loads the current year's day details so that CalendarUtil.getDayDetails has data for the
        // first selected date.
        sel_date = new LocalDate();
        CalendarUtil.initYearDetails(sel_date.getYear() + "");
        emuiCalendar.setNestedScrollingEnabled(true);
        //设置日历的状态
        emuiCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        //设置初始化选择日期为当前日期
        emuiCalendar.setDefaultCheckedFirstDate(true);
        initAdItems();
        initTabs();
        // Creates the spinning fortune-icon animation once, with a linear interpolator for a
        // steady rotation, and hides the icon straight away when the H5ENABLE flag is off.
        if(operatingAnim==null) {
            operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cycle);

            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);

            tell_ani.startAnimation(operatingAnim);
            if(!AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)){
                tell_ani.setVisibility(View.GONE);
            }
        }
        // Registration feeds getCalendarData; onDestroy unregisters before teardown.
        EventBus.getDefault().register(this);
        // Opens the fortune web page with the same url, tittle and flag extras that the fortune
        // grid items pass.
        tell_ani.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url","http://service.example/sfyc/uinfo/2674");
            intent.putExtra("tittle","运势详批");
            intent.putExtra("flag",true);
            startActivity(intent);
        });
        if(!AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)){
            tell_ani.setVisibility(View.GONE);
            tell_zi.setVisibility(View.GONE);
        }
        // Opens reminder creation when calendar write permission is held. If not, and no rationale
        // should be shown, it asks for both write and read calendar permissions with code 1. If a
        // rationale is due, an alert offers the app's system detail settings, opened with request
        // code 100; the negative button only closes the alert.
        notice.setOnClickListener(v->{
                 if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)) {
                        Intent intent = new Intent(getActivity(), CreateReminderActivity.class);
                        startActivity(intent);
                 }else{
                     if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                         // 没有勾选，申请

                         ActivityCompat.requestPermissions(
                                 getActivity(),
                                 new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR},
                                 1);
                     }else{
                         //勾选了才弹出窗口
                         new AlertDialog.Builder(getActivity()).setMessage("权限被拒绝，请在-应用设置-权限-中允许").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 Intent intent = new Intent();
                                 intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                 Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                 intent.setData(uri);
                                 startActivityForResult(intent,100);
                             }
                         }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {

                             }
                         }).show();

                     }
                 }
        });

        // The two header buttons drive StickyNavLayout, which in turn calls onPagerClosed or
        // onPagerOpened to restyle the bars.
        toutiao.setOnClickListener(v->{
            navLayout.autoShowNews();
        });
        news_bt.setOnClickListener(v->{
            navLayout.autoShowCalendar();
        });

        // Both the yi and ji panels post the same event id 30000; getCalendarData in this class
        // has no case for it.
        yi_layout.setOnClickListener(v->{
             EventBus.getDefault().post(new EventMsg(30000,1));
        });
        ji_layout.setOnClickListener(v->{
             EventBus.getDefault().post(new EventMsg(30000,1));
        });
        hongbao.setOnClickListener(v->{
          Intent intent = new Intent(getActivity(),CashTaskActivity.class);
          startActivity(intent);
        });
        // On each date change the year details are reloaded when the year differs; for example,
        // moving from 2024-12-31 to 2025-01-01 calls initYearDetails("2025"). It then updates the
        // header texts and, when details exist, posts event 5 so getCalendarData fills the lunar
        // panel on the main thread. Non-today dates show the jump-to-today button and hide the
        // fortune icon; today hides the button and shows the icon again, still hidden when
        // H5ENABLE is off.
        emuiCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                if (sel_date.getYear() != localDate.getYear()) {
                    CalendarUtil.initYearDetails(localDate.getYear() + "");
                    sel_date = localDate;
                }
                date.setText(year + "年" + month + "月");
                news_riqi.setText(year + "年" + month + "月" + localDate.getDayOfMonth() + "日" + "  " + DateTimeUtil.getWeekOfDate(localDate));
                DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
                if(dayDetails!=null){
                    EventBus.getDefault().post(new EventMsg(5,localDate));
                }
                /////判断是否是当前日期，显示或者隐藏电话图标
                if(!localDate.equals(new LocalDate())){
                    today.setVisibility(View.VISIBLE);
                    tell_ani.clearAnimation();
                    tell_ani.setVisibility(View.GONE);
                    tell_zi.setVisibility(View.GONE);
                }else{
                    today.setVisibility(View.INVISIBLE);
                    tell_ani.setVisibility(View.VISIBLE);
                    tell_zi.setVisibility(View.VISIBLE);
                   if(operatingAnim ==null) {
                       operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_cycle);

                       LinearInterpolator lin = new LinearInterpolator();
                       operatingAnim.setInterpolator(lin);

                       tell_ani.startAnimation(operatingAnim);
                       if(!AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)){
                           tell_ani.setVisibility(View.GONE);
                           tell_zi.setVisibility(View.GONE);
                       }
                   }else{
                       tell_ani.startAnimation(operatingAnim);
                       if(!AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)){
                           tell_ani.setVisibility(View.GONE);
                           tell_zi.setVisibility(View.GONE);
                       }
                   }
                }

            }
        });
        // Both jumps go through calendarJump, which passes the ISO date string to the calendar and
        // triggers the change listener above.
        today.setOnClickListener(v -> {
            LocalDate localDate = new LocalDate();
            calendarJump(localDate);
        });
        date.setOnClickListener(v -> {
            DatePickDialog datePickDialog = new DatePickDialog(getActivity());
            datePickDialog.setOnSureLisener(new OnSureLisener() {
                @Override
                public void onSure(LocalDate localDate, LocalTime localTime) {
                    calendarJump(localDate);
                }
            });
            datePickDialog.show();
        });
        // News pages start with refreshing off because the calendar panel is shown first;
        // onPagerClosed turns it on.
        setFragmentRefreshEnabled(false);
        navLayout.setPagerStateListener(this);
        // mTTAdNative must exist before either banner load that follows.
        initTTSDKConfig();
        loadExpressAd("YOUR_TT_BANNER_CODE_ID",600,0);
        loadExpressAd1("YOUR_TT_BANNER2_CODE_ID",600,0);

        if(AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)) {
            initForture();
        }

        // Below Android M the location lookup is not started here at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        //加载动画，显示领红包动画
        animation = new RotateAnimation(-10f,10f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1.0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(300);
        animation.setRepeatCount(4);
        animation.setRepeatMode(Animation.REVERSE);
        hongbao.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation aniation) {
               if(getView()!=null) {
                   getView().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           if(hongbao!=null) {
                               hongbao.startAnimation(animation);
                           }
                       }
                   },5000);
               }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ////是否显示开启赚取的按钮
        if(!AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)){
            hongbao.setVisibility(View.GONE);
        }else{
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                    if (userBean != null) {
                        ReqBean reqBean = new ReqBean();
                        reqBean.setSid(userBean.getSid());
                        OkHttpUtils.postString().url("https://service.example/task/cashtask"). //地址
                                mediaType(MediaType.parse("application/json")).
                                content(new Gson().toJson(reqBean)).  //数据
                                build().execute(new ResponseCallBack<CashTaskRspBean>(new JsonResponseCallback()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(CashTaskRspBean rspBean, int id) {
                                if (rspBean.getStatus() == 0) {
                                    ////如果今日没有一元提现，没有提示
                                    for (TaskBean taskBean : rspBean.getTaskBeans()) {
                                        if (taskBean.getType() == 4004 && taskBean.getCount() > 0) {
                                            if (getView() != null) {
                                                getView().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (getView() != null) {
                                                            showHbDialog(taskBean);
                                                        }
                                                    }
                                                },8000);
                                            }
                                            break;
                                        }else if (taskBean == rspBean.getTaskBeans().get(rspBean.getTaskBeans().size() - 1)) {

                                            if (getView() != null) {
                                                getView().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (getView() != null) {
                                                         loadInteractionAd("YOUR_TT_INTERACTION_CODE_ID");
                                                        }
                                                    }
                                                },2000);
                                            }
                                        }
                                    }

                                }
                            }

                        });
                    }
                }
            },2000);
        }
        // Fetches the task list so hbTask is ready for the reward flow.
        getTask();
        // Both reminder lists use a 50 px bottom gap per row and a vertical linear layout; their
        // contents are filled later in onResume.
        reminderAdapter = new ReminderAdapter(getActivity(), reminderList, R.layout.layout_reminder_item1);
        recycler_reminder.setAdapter(reminderAdapter);
        recycler_reminder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, 0, 50);
            }
        });
        recycler_reminder.setLayoutManager(new LinearLayoutManager(getActivity()));
        remindAdapter = new RemindAdapter(getActivity(), remindList, R.layout.layout_reminder_item);
        recyclerview2.setAdapter(remindAdapter);
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, 0, 50);
            }
        });
        recyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        remind_more.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(),RemindActivity.class);
            startActivity(intent);
        });
        edit_layout.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(),CreateReminderActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Starts location for each granted fine-location entry in the result; other permissions and
     * denials are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                this.initPosition();
            }
        }
    }

    /**
     * Delivered on the main thread, so the view updates run there. Id 0 passes a holiday map
     * through DataHelper.fixHoliday into the painter's holiday and work-day lists. Id 5 fills the
     * lunar panel for the posted date, and 100 does so for the checked date. Id 10011 commits
     * hbTask only when a cached user has a non-zero type and bNeedCommit was set from the login
     * button. Other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCalendarData(EventMsg eventMsg) {
        switch (eventMsg.getId()) {
            case 0:
                if (emuiCalendar != null) {
                    InnerPainter calendarPainter = emuiCalendar.getCalendarPainter();
                    Map<String, List<String>> fixHoliday = DataHelper.fixHoliday((Map<String, String>) eventMsg.getObject());
                    calendarPainter.setLegalHolidayList(fixHoliday.get("holiday"), fixHoliday.get("work"));
                }
                break;
            case 5:
                setLunarData((LocalDate) eventMsg.getObject());
                break;
            case 100:
                setLunarData(emuiCalendar.getCheckedDate());
                break;
            case 10011:
                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                if(userBean!=null&&bNeedCommit){
                         if(userBean.getType()!=0){
                             if(hbTask!=null){
                                 commitTask(hbTask,false);
                             }
                         }
                }
                break;
        }
    }


    /**
     * LocalDate.toString gives the yyyy-MM-dd form, for example 2025-02-03.
     */
    public void calendarJump(LocalDate localDate) {
        emuiCalendar.jumpDate(localDate.toString());
    }
    /**
     * Rebuilds both reminder lists 200 ms after resume; clearing first keeps repeated resumes from
     * adding duplicates. User reminders are sorted by parsed time, earliest first. With fewer than
     * three, days from today forward (up to 365) are scanned for lunar and solar holidays until
     * the two lists together reach three. With one reminder, for example, the scan stops at the
     * second holiday found. With three or more, only the earliest three are kept and the holiday
     * list is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                reminderList.clear();
                remindList.clear();
                DatabaseHelper db = DatabaseHelper.getInstance(getActivity());
                reminderList.addAll(db.getNotificationList(1));
                db.close();
                if (reminderList.size() > 0) {
                    recycler_reminder.setVisibility(View.VISIBLE);
                    Collections.sort(reminderList, new Comparator<Reminder>() {
                        @Override
                        public int compare(Reminder o1, Reminder o2) {
                            return Long.compare(DateAndTimeUtil.parseDateAndTime(o1.getDateAndTime()).getTimeInMillis(), DateAndTimeUtil.parseDateAndTime(o2.getDateAndTime()).getTimeInMillis());
                        }
                    });

                }else {
                    recycler_reminder.setVisibility(View.GONE);
                }
                if(reminderList.size()<3){
                    recyclerview2.setVisibility(View.VISIBLE);
                    LocalDate now = LocalDate.now();

                    for (int i=0;i<365;i++){
                        LocalDate day = now.plusDays(i);
                        Lunar lunar = LunarUtil.getLunar(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
                        // HolidayUtil receives a leap lunar month as a negative number, so a leap
                        // fourth month is passed as -4.
                        String pre_name1 = HolidayUtil.getLunarHoliday(lunar.lunarYear, lunar.isLeap ? -lunar.lunarMonth : lunar.lunarMonth, lunar.lunarDay);
                        if (!pre_name1.isEmpty()) {
                            RemindBean remindBean = new RemindBean(day,pre_name1,1,i);
                            remindList.add(remindBean);
                            if(remindList.size()+reminderList.size()>=3){
                                break;
                            }
                        }
                        String pre_name2 = HolidayUtil.getSolarHoliday(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
                        // A solar holiday with the same name as that day's lunar one is skipped,
                        // so one day does not give two identical rows.
                        if (!pre_name2.isEmpty() && !pre_name1.equals(pre_name2)) {
                            RemindBean remindBean = new RemindBean(day,pre_name2,1,i);
                            remindList.add(remindBean);
                            if(remindList.size()+reminderList.size()>=3){
                                break;
                            }
                        }
                    }
                }else{
                    reminderList =reminderList.subList(0,3);
                    recyclerview2.setVisibility(View.GONE);
                }


                reminderAdapter.setData(reminderList);
                reminderAdapter.notifyDataSetChanged();

                remindAdapter.setData(remindList);
                remindAdapter.notifyDataSetChanged();
            }
        }, 200);

    }

    /**
     * Only the mTTAd banner is rendered again on pause; mTTAd2 is left untouched.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTTAd != null) {
            mTTAd.render();
        }

    }


    /**
     * Unregisters from EventBus first so no event reaches views during teardown, then stops the
     * shake loop and releases all three TT ads and the NativeExpressAD2 data before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        animation.cancel();
        if(animation!=null){
            animation.cancel();
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mTTAd2 != null) {
            mTTAd2.destroy();
        }
        if(mTTAd1!=null){
            mTTAd1.destroy();

        }

        destroyAd();
        super.onDestroy();
    }

    /**
     * Thin calendar navigation wrappers; fold switches between week and month view based on the
     * current state.
     */
    public void lastPager(View view) {
        emuiCalendar.toLastPager();
    }

    public void nextPager(View view) {
        emuiCalendar.toNextPager();
    }

    public void today(View view) {
        emuiCalendar.toToday();
    }

    public void fold(View view) {
        if (emuiCalendar.getCalendarState() == CalendarState.WEEK) {
            emuiCalendar.toMonth();
        } else {
            emuiCalendar.toWeek();
        }
    }

    /**
     * Builds the news channel list and one NativeCPUAdFragment per channel, passing its position,
     * channel id and name. There are 26 channels, or 27 when H5ENABLE adds the entertainment tab,
     * which shifts the index of every later page by one. An offscreen limit of 3 keeps up to three
     * pages on each side of the current one alive.
     */
    public void initAdItems() {
        mTabParaList = new ArrayList<SpinnerItem>();
        mFragments = new ArrayList<Fragment>();

        //推荐频道ID,默认的频道ID
        mTabParaList.add(new SpinnerItem("推荐", 1022));
        if(AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false)){
            mTabParaList.add(new SpinnerItem("娱乐", 1001));
        }
        mTabParaList.add(new SpinnerItem("视频", 1057));
        mTabParaList.add(new SpinnerItem("热讯", 1081));
        mTabParaList.add(new SpinnerItem("健康", 1043));
        mTabParaList.add(new SpinnerItem("军事", 1012));
        mTabParaList.add(new SpinnerItem("母婴", 1042));
        mTabParaList.add(new SpinnerItem("生活", 1035));
        mTabParaList.add(new SpinnerItem("游戏", 1040));
        mTabParaList.add(new SpinnerItem("汽车", 1007));
        mTabParaList.add(new SpinnerItem("财经", 1006));
        mTabParaList.add(new SpinnerItem("科技", 1013));
        mTabParaList.add(new SpinnerItem("热点", 1021));
        mTabParaList.add(new SpinnerItem("图集", 1068));
        mTabParaList.add(new SpinnerItem("搞笑", 1025));
        mTabParaList.add(new SpinnerItem("体育", 1002));
        mTabParaList.add(new SpinnerItem("时尚", 1009));
        mTabParaList.add(new SpinnerItem("女人", 1034));
        mTabParaList.add(new SpinnerItem("看点", 1047));
        mTabParaList.add(new SpinnerItem("动漫", 1055));
        mTabParaList.add(new SpinnerItem("小品-视频", 1062));
        mTabParaList.add(new SpinnerItem("手机", 1005));
        mTabParaList.add(new SpinnerItem("房产", 1008));

        mTabParaList.add(new SpinnerItem("搞笑-视频", 1059));
        mTabParaList.add(new SpinnerItem("影视-视频", 1060));
        mTabParaList.add(new SpinnerItem("观天下-视频", 1064));
        mTabParaList.add(new SpinnerItem("社会-视频", 1063));


        for (int i=0;i<mTabParaList.size();i++) {
            NativeCPUAdFragment fragment = NativeCPUAdFragment.newInstance(i,
                    mTabParaList.get(i).getId(), mTabParaList.get(i).getName());
            mFragments.add(fragment);
        }
        mPageAdapter = new NewsAdapter(getChildFragmentManager(), mFragments, mTabParaList);
        viewPager.setAdapter(mPageAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Builds the scrolling tab strip from mTabParaList, so it must run after initAdItems. Tapping
     * a title selects that page. The indicator is a fixed 20 dp by 2 dp red line.
     * FragmentContainerHelper animates the indicator with an overshoot, and ViewPagerHelper.bind
     * forwards scroll offsets to the strip.
     */
    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabParaList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabParaList.get(index).mName);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorRed));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(dp2px(2));
                indicator.setLineWidth(dp2px(20));
                indicator.setColors(getResources().getColor(R.color.colorRed));
                return indicator;
            }
        });
        // Adjust mode off lets the titles keep their natural width and scroll instead of squeezing
        // all tabs into the screen width.
        commonNavigator.setAdjustMode(false);
        mIndicatorContainer.setNavigator(commonNavigator);
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicatorContainer);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

        ViewPagerHelper.bind(mIndicatorContainer, viewPager);
    }


    /**
     * In news mode the back key returns to the calendar panel and is consumed; otherwise false
     * lets the host handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(isInNews) {
            navLayout.autoShowCalendar();
            return true ;
        }else {
            return false;
        }
    }


    /**
     * Uses the system display density and rounds half up; for example, 2 dp at density 1.5 gives
     * 3.0 + 0.5 = 3.5, truncated to 3 px.
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Called by StickyNavLayout when the news panel takes over: switches to the white news title
     * bar with dark status icons and turns on news refreshing.
     */
    @Override
    public void onPagerClosed() {
        tb_home.setVisibility(View.GONE);
        tb_news.setVisibility(View.VISIBLE);
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.tb_news)//解决状态栏和布局重叠问题
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false).init();
        setFragmentRefreshEnabled(true);
        isInNews = true;
    }

    /**
     * Called when the calendar panel returns: restores the coloured title bar with light status
     * icons, restarts both icon animations, and turns off news refreshing.
     */
    @Override
    public void onPagerOpened() {
        tb_home.setVisibility(View.VISIBLE);
        tb_news.setVisibility(View.GONE);
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.tb_home_title)//解决状态栏和布局重叠问题
                .statusBarColor(R.color.home_tittle)
                .statusBarDarkFont(false)
                .keyboardEnable(false).init();
        if(operatingAnim!=null) {
            tell_ani.startAnimation(operatingAnim);
        }
        if(animation!=null){
            hongbao.startAnimation(animation);
        }
        setFragmentRefreshEnabled(false);
        isInNews = false;
    }

    /**
     * Sends the reported province, city, district and coordinates with a fixed nation value as
     * JSON, and stores the returned cityId in AESCache under "cityId". Network errors and
     * unparsable replies are both swallowed, leaving any earlier cityId in place.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nation", "中国");
        jsonObject.addProperty("province", location.getProvince());
        jsonObject.addProperty("city", location.getCity());
        jsonObject.addProperty("district", location.getDistrict());
        jsonObject.addProperty("lat", location.getLatitude());
        jsonObject.addProperty("lon", location.getLongitude());
        String jsonStr = jsonObject.toString();
        OkHttpUtils.postString().
                url("http://data.weatherat.com/location/getCityId").
                mediaType(MediaType.parse("application/json")).
                content(jsonStr).
                build().execute(new ResponseCallBack<String>(new JsonResponseCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    String cityId = jsonObject.getString("cityId");
                    AESCache.getInstance(getContext()).putString("cityId",cityId);
                }catch (Throwable e){

                }

            }

        });
    }

    /**
     * Fills the lunar date, the ganzhi text with the week, and the yi and ji lists. When no
     * details exist it only loads that year's data and leaves the views as they were, so a later
     * event 5 or 100 is needed to show them.
     */
    public void setLunarData(LocalDate localDate) {
        DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
        if(dayDetails!=null){
            tv_lunar.setText(dayDetails.getLunar());
            tv_tgdz.setText(dayDetails.getTgdz()+" "+dayDetails.getWeeks());
            yi_text.setText(dayDetails.getYi());
            ji_text.setText(dayDetails.getJi());
        }else{
            CalendarUtil.initYearDetails(localDate.getYear() + "");
        }
    }
    /**
     * Tab entry pairing a display name with the channel id passed to NativeCPUAdFragment; toString
     * returns the name.
     */
    class SpinnerItem {
        String mName;
        int mId = -1;

        public SpinnerItem(String name, int id) {
            mName = name;
            mId = id;
        }

        @Override
        public String toString() {
            return mName;
        }

        int getId() {
            return mId;
        }

        public String getName(){
            return mName;
        }
    }

    /**
     * 设置一些穿山甲的配置
     */
    private void initTTSDKConfig() {
        // 创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        // Also asks the SDK to request whatever permissions it needs; this must run before any
        // load method uses mTTAdNative.
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
    }

    /**
     * Loads one banner of 600 by 0 for mTTAd2 and empties showBanner first. On load it destroys
     * the previous mTTAd2, sets a 30 s carousel interval, binds listeners and renders;
     * bindAdListener then places the rendered view in showBanner. Load errors are only logged.
     */
    private void loadExpressAd1( String codeId, int expressViewWidth,int expressViewHeight) {
        showBanner.removeAllViews();
        AdSlot loadAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .build();
        mTTAdNative.loadBannerExpressAd(loadAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("loadBannerExpressAd", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mTTAd2 != null) {
                    mTTAd2.destroy();
                }
                mTTAd2 = ads.get(0);
                //设置轮播的时间间隔
                mTTAd2.setSlideIntervalTime(30 * 1000);

                bindAdListener(mTTAd2);

                if (mTTAd2 != null) {
                    mTTAd2.render();
                }

            }
        });
    }

    /**
     * Same flow as loadExpressAd1 but for mTTAd and the showBanner1 container; which method feeds
     * which field is what routes the rendered view to the right container.
     */
    private void loadExpressAd(String codeId, int expressViewWidth,int expressViewHeight) {
        showBanner1.removeAllViews();
        AdSlot loadAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .build();
        mTTAdNative.loadBannerExpressAd(loadAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("loadBannerExpressAd", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                //设置轮播的时间间隔
                mTTAd.setSlideIntervalTime(30 * 1000);

                bindAdListener(mTTAd);

                if (mTTAd != null) {
                    mTTAd.render();
                }

            }
        });
    }

    /**
     * 穿山甲的回调
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // onRenderSuccess matches the ad by reference: mTTAd goes into showBanner1, mTTAd2 into
        // showBanner, and mTTAd1 is shown as an interstitial over the activity. An ad that no
        // longer matches any field, for example one replaced by a newer load, renders to nothing.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "广告展示失败");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(ad==mTTAd){
                    showBanner1.removeAllViews();
                    showBanner1.addView(view);
                }else if(ad==mTTAd1){
                    mTTAd1.showInteractionExpressAd(getActivity());
                }else if(ad==mTTAd2){
                    showBanner.removeAllViews();
                    showBanner.addView(view);
                }

            }
        });
        //设置dislike弹窗
        bindDislike(ad, false);
        // Download listeners are attached only to download-type ads; their callbacks do nothing.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * After the user picks a dislike reason, the container of the matching banner is emptied; the
     * ad object itself is kept until the next load or onDestroy.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                if(ad==mTTAd) {
                    showBanner1.removeAllViews();
                }
                if(ad==mTTAd2){
                    showBanner.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * Only a FixedViewPager can be locked; any other ViewPager is left as it is.
     */
    public void setViewPagerScrollEnable(ViewPager viewPager, boolean status){
        if(!(viewPager instanceof  FixedViewPager)){
            return;
        }
        FixedViewPager pager = (FixedViewPager)viewPager;
        if (status==true) {
            pager.setScrollable(true);
        } else{
            pager.setScrollable(false);
        }
    }

    /**
     * Casts without checking, which holds because initAdItems fills mFragments only with
     * NativeCPUAdFragment instances.
     */
    private void setFragmentRefreshEnabled(boolean enable) {
        for(Fragment fragment : mFragments){
            ((NativeCPUAdFragment)fragment).setRefreshEnable(enable);
        }
    }

    /**
     * Shows the red-envelope dialog at 80% of the display width and 60% of its height, centred; a
     * 1080 by 2340 display gives 864 by 1404. The open button pulses 1 to 0.9 and back over 1 s,
     * and the end listener restarts the set for an endless loop.
     */
    public void showHbDialog(TaskBean taskBean) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hongbao, null);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(view);
        RelativeLayout hb_bg1 = view.findViewById(R.id.hb_bg_1);
        RelativeLayout hb_bg2 = view.findViewById(R.id.hb_bg_2);
        RelativeLayout hb_bg3 = view.findViewById(R.id.hb_bg_3);
        ImageView open_bt = view.findViewById(R.id.hb_open_bt);
        TextView txbt = view.findViewById(R.id.hb_tx_bt);
        TextView hb_tip = view.findViewById(R.id.hb_tip);
        TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
        SpannableString spannableString = TextViewUtils.setNumColorAndSize(tv_tip1.getText().toString(),24);
        tv_tip1.setText(spannableString);
        View view_line = view.findViewById(R.id.tip_line);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height = (int) (dm.heightPixels * 0.6);
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //放大
        AnimatorSet bigAnimSet = new AnimatorSet();
        ObjectAnimator bigAnimatorX = ObjectAnimator.ofFloat(open_bt, "scaleX", 0.9f, 1f);
        ObjectAnimator bigAnimatorY = ObjectAnimator.ofFloat(open_bt, "scaleY", 0.9f, 1f);
        bigAnimSet.setDuration(500);
        bigAnimSet.playTogether(bigAnimatorX, bigAnimatorY);
        //缩小
        AnimatorSet smallAniSet = new AnimatorSet();
        ObjectAnimator smallAnimatorX = ObjectAnimator.ofFloat(open_bt, "scaleX", 1f, 0.9f);
        ObjectAnimator smallAnimatorY = ObjectAnimator.ofFloat(open_bt, "scaleY", 1f, 0.9f);
        smallAniSet.setDuration(500);
        smallAniSet.playTogether(smallAnimatorX, smallAnimatorY);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.playSequentially(smallAniSet, bigAnimSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                animatorSet.start();
            }

        });
        animatorSet.start();

        //打开红包，进入提现任务页
        open_bt.setOnClickListener(v->{
                 animatorSet.removeAllListeners();
                 animatorSet.cancel();
                 dialog.dismiss();
                 Intent intent = new Intent(getActivity(), CashTaskActivity.class);
                 startActivity(intent);
        });
    }

    /**
     * Fetches tasks for the cached user and, on status 0, caches the response under TASK_LIST. It
     * then takes the first daily task of type 2010 into hbTask and removes it from the daily list.
     * The break right after the removal ends the loop before the iterator would touch the changed
     * list.
     */
    public void getTask(){
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if(userBean!=null){
            ReqBean reqBean = new ReqBean();
            reqBean.setSid(userBean.getSid());
            OkHttpUtils.postString().url("https://service.example/task/tasklist"). //地址
                    mediaType(MediaType.parse("application/json")).
                    content(new Gson().toJson(reqBean)).  //数据
                    build().execute(new ResponseCallBack<TaskRspBean>(new JsonResponseCallback()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG,e.toString());
                }

                @Override
                public void onResponse(TaskRspBean rspBean, int id) {
                    if (rspBean.getStatus() == 0)
                    {
                        FileCache.getInstance().put("TASK_LIST",rspBean);
                        List<TaskBean> daily = rspBean.getDailyTaskBeans();
                        List<TaskBean> novice = rspBean.getNoviceTaskBeans();
                        for(TaskBean taskBean:daily){
                            if(taskBean.getType()==2010){
                                hbTask = taskBean;
                                daily.remove(taskBean);
                                break;
                            }
                        }
                    }

                }

            });
        }
    }

    /**
     * Same sizing and pulsing button as showHbDialog but with the task layout. Tapping the button
     * stops the loop, hides it, closes the dialog and loads a reward video that commits taskBean
     * once watched.
     */
    public void showHbTaskDialog(TaskBean taskBean) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hb_task, null);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(view);
        RelativeLayout hb_bg1 = view.findViewById(R.id.hb_bg_1);
        RelativeLayout hb_bg2 = view.findViewById(R.id.hb_bg_2);
        RelativeLayout hb_bg3 = view.findViewById(R.id.hb_bg_3);
        ImageView open_bt = view.findViewById(R.id.hb_open_bt);
        TextView txbt = view.findViewById(R.id.hb_tx_bt);
        TextView hb_tip = view.findViewById(R.id.hb_tip);
        TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
        SpannableString spannableString = TextViewUtils.setNumColorAndSize(tv_tip1.getText().toString(),24);
        tv_tip1.setText(spannableString);
        View view_line = view.findViewById(R.id.tip_line);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height = (int) (dm.heightPixels * 0.6);
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //放大
        AnimatorSet bigAnimSet = new AnimatorSet();
        ObjectAnimator bigAnimatorX = ObjectAnimator.ofFloat(open_bt, "scaleX", 0.9f, 1f);
        ObjectAnimator bigAnimatorY = ObjectAnimator.ofFloat(open_bt, "scaleY", 0.9f, 1f);
        bigAnimSet.setDuration(500);
        bigAnimSet.playTogether(bigAnimatorX, bigAnimatorY);
        //缩小
        AnimatorSet smallAniSet = new AnimatorSet();
        ObjectAnimator smallAnimatorX = ObjectAnimator.ofFloat(open_bt, "scaleX", 1f, 0.9f);
        ObjectAnimator smallAnimatorY = ObjectAnimator.ofFloat(open_bt, "scaleY", 1f, 0.9f);
        smallAniSet.setDuration(500);
        smallAniSet.playTogether(smallAnimatorX, smallAnimatorY);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.playSequentially(smallAniSet, bigAnimSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                animatorSet.start();
            }

        });
        animatorSet.start();

        //中奖事件
        open_bt.setOnClickListener(v->{
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            open_bt.setVisibility(View.GONE);
            dialog.dismiss();
            loadRewardVideoAdAd("YOUR_TT_REWARD_VIDEO_CODE_ID",taskBean);
        });
    }

    /**
     * Result dialog without the open button. A missing or type-0 user sees a login prompt with a
     * fixed amount text. A logged-in user sees the task's amount in hundredths, formatted to two
     * decimals, so getCurAmount() of 88 shows 0.88.
     */
    public void showHbCommitDialog(TaskBean taskBean) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hb_task, null);
        boolean bLogin = false;
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(view);
        RelativeLayout hb_bg1 = view.findViewById(R.id.hb_bg_1);
        RelativeLayout hb_bg2 = view.findViewById(R.id.hb_bg_2);
        RelativeLayout hb_bg3 = view.findViewById(R.id.hb_bg_3);
        ImageView open_bt = view.findViewById(R.id.hb_open_bt);
        hb_bg3.setVisibility(View.GONE);
        open_bt.setVisibility(View.GONE);
        View view_line = view.findViewById(R.id.tip_line);
        TextView txbt = view.findViewById(R.id.hb_tx_bt);
        TextView hb_tip = view.findViewById(R.id.hb_tip);
        TextView tv_tip1 = view.findViewById(R.id.tv_tip1);
        TextView tv_tip2 = view.findViewById(R.id.tv_tip2);
        TextView tv_tip3 = view.findViewById(R.id.tv_tip3);

        ImageView close_bt = view.findViewById(R.id.close_bt);
        close_bt.setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height = (int) (dm.heightPixels * 0.6);
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        UserBean userBean = (UserBean)FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if(userBean==null || userBean.getType()==0) {
            txbt.setText("登录领取");
            bLogin = true;
            tv_tip1.setText(TextViewUtils.setNumColorAndSize("恭喜获得0.88元（最高）",28));
            hb_tip.setText("登录后可领取更多红包");
        }else{
            tv_tip1.setText(TextViewUtils.setNumColorAndSize(String.format("恭喜获得%s元",new DecimalFormat("0.00").format(taskBean.getCurAmount() / 100.0d)),28));
            tv_tip2.setText("领取后存入我的零钱");
            tv_tip3.setVisibility(View.VISIBLE);
            hb_tip.setText("个人中心还可领取更多红包");
        }
        txbt.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        hb_tip.setVisibility(View.VISIBLE);
        // The lambda needs an effectively final copy of bLogin. Choosing login sets bNeedCommit so
        // that event 10011 can commit hbTask after the user returns logged in.
        boolean finalBLogin = bLogin;
        txbt.setOnClickListener(v->{
           if(finalBLogin){
               Intent intent = new Intent(getActivity(), LoginActivity.class);
               startActivity(intent);
               bNeedCommit = true;
           }
            dialog.dismiss();
        });


    }

    /**
     * Counter pairs show and dismiss calls: two shows give 2, the first dismiss leaves 1 with the
     * dialog still up, and the second closes it. A dismiss at 0 does nothing, and any exception
     * while closing is swallowed.
     */
    public	void	showWaitDialog()	{
        showDilaogFlag++;
        if(!progressDialog.isShowing()){
            progressDialog.ShowWaitingDialog();
        }
    }
    public	void	dismissWaitDialog()	{
        try	{
            if(showDilaogFlag>0){
                showDilaogFlag--;
                if(showDilaogFlag==0&&progressDialog.isShowing()){
                    progressDialog.WaitingDialogCancle();
                }
            }
        }	catch(Exception	e)	{
        }
    }

    /**
     * Shows the wait dialog, then requests a reward video; with mIsExpress set the slot also asks
     * for a 500 by 500 dp template view. On error the wait dialog closes and a toast appears.
     */
    private void loadRewardVideoAdAd(String codeId,TaskBean taskBean) {
        //请求广告
        showWaitDialog();
        AdSlot adSlot;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500,500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show("获取视频失败，请稍后再试～");
            }

            //视频广告加载成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Flags are reset for each new video. The dialog count is decremented here and
                // again in onRewardVideoCached; the second call hits the zero guard and does
                // nothing.
                mIsLoaded = false;
                isVideoOver = false;
                mttRewardVideoAd = ad;
                dismissWaitDialog();

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // The commit is sent with the advanced flag only when onVideoComplete
                        // fired first; closing early skips the reward.
                        if (isVideoOver) {
                            // 穿山甲的视频奖励
                            commitTask(taskBean,true);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        isVideoOver = true;
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logInfo = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logInfo);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });


            }

            //视频缓存完成后展示
            @Override
            public void onRewardVideoCached() {
                // Plays the video as soon as it is cached and drops the reference, so each loaded
                // video is shown only once.
                mIsLoaded = true;
                dismissWaitDialog();
                mttRewardVideoAd.showRewardVideoAd(getActivity());
                mttRewardVideoAd=null;
            }


        });


    }




    /**
     * Without a cached user it goes straight to the login-prompt result dialog. Otherwise it posts
     * the session id, task id and advanced flag. On status 0 it clears bNeedCommit, replaces
     * hbTask with the returned task and shows its amount; other statuses toast the server error.
     * Network errors are ignored.
     */
    public void	commitTask(TaskBean	bean,boolean isAdvanced)	{
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if(userBean==null){
            showHbCommitDialog(bean);
        }else {
            DoTaskReqBean reqBean = new DoTaskReqBean();
            reqBean.setSid(userBean.getSid());
            reqBean.setTid(bean.getTid());
            reqBean.setAdvanced(isAdvanced);
            OkHttpUtils.postString().url("https://service.example/task/dotask"). //地址
                    mediaType(MediaType.parse("application/json")).
                    content(new Gson().toJson(reqBean)).  //数据
                    build().execute(new ResponseCallBack<DoTaskRspBean>(new JsonResponseCallback()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(DoTaskRspBean rspBean, int id) {
                    if (rspBean.getStatus() == 0) {
                         bNeedCommit = false;
                        hbTask = rspBean.getTaskBean();
                        showHbCommitDialog(hbTask);
                    } else {
                        ToastUtils.show(rspBean.getError());
                    }
                }
            });
        }
    }


    /**
     * Set when the user picks login in the result dialog; cleared by a successful commit.
     */
    boolean bNeedCommit = false;

    /**
     * Asks NativeExpressAD2 for one ad 300 wide with -1 height, and sets video to autoplay muted
     * on Wi-Fi with no duration limits. destroyAd right after the request releases whatever data
     * object the field still holds. Any exception is only printed.
     */
    private void loadTXAd(){
        try {
            mNativeExpressAD2.setAdSize(300, -1);
            VideoOption2.Builder videoOption2Builder = new VideoOption2.Builder();
            videoOption2Builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .setDetailPageMuted(false) // 视频详情页播放时，非静音
                    .setMaxVideoDuration(0) // 不限制上传视频最大时长
                    .setMinVideoDuration(0); // 不限制上传视频最小时长
            mNativeExpressAD2.setVideoOption2(videoOption2Builder.build());
            mNativeExpressAD2.loadAd(1);
            destroyAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the held ad data but keeps the reference.
     */
    private void destroyAd() {
        if (mNativeExpressADData2 != null) {
            mNativeExpressADData2.destroy();
        }
    }

    /**
     * Takes the first ad, replaces showBanner's content when rendering succeeds, and clears the
     * container and destroys the data when the ad is closed. Other callbacks only log. An empty
     * list leaves the banner untouched.
     */
    private void renderAd(List<NativeExpressADData2> ads) {
        if (ads.size() > 0) {
            showBanner.removeAllViews();
            mNativeExpressADData2 = ads.get(0);
            Log.i(TAG, "renderAd:   eCPM level = " + mNativeExpressADData2.getECPMLevel() +
                    "  Video duration: " + mNativeExpressADData2.getVideoDuration());
            mNativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: " + mNativeExpressADData2);
                }

                @Override
                public void onExposed() {
                    Log.i(TAG, "onImpression: " + mNativeExpressADData2);
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: " + mNativeExpressADData2);
                    showBanner.removeAllViews();
                    if (mNativeExpressADData2.getAdView() != null) {
                        showBanner.addView(mNativeExpressADData2.getAdView());
                    }
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: " + mNativeExpressADData2);
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed: " + mNativeExpressADData2);
                    showBanner.removeAllViews();
                    mNativeExpressADData2.destroy();
                }
            });
            mNativeExpressADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: " + mNativeExpressADData2);
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: " + mNativeExpressADData2);
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: " + mNativeExpressADData2);
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: " + mNativeExpressADData2);
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: " + mNativeExpressADData2);
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: " + mNativeExpressADData2);
                }
            });

            mNativeExpressADData2.render();
        }
    }

    /**
     * Requests one interstitial 340 wide into mTTAd1; bindAdListener shows it over the activity
     * once rendering succeeds. Load errors are only logged.
     */
    private void loadInteractionAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1) // 请求广告数量为1条
                .setExpressViewAcceptedSize(340, 0)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "load error : " + i + ", " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                mTTAd1 = list.get(0);
                bindAdListener(mTTAd1);
                mTTAd1.render();
            }
        });
    }
    /**
     * 显示插屏广告
     *
     * @param showDirectly true 表示直接弹出，false 表示使用自定义弹窗展示
     */
    private void showAd(TTNativeAd ad, boolean showDirectly) {
        // The direct path binds the dislike and interaction handlers and lets the SDK show the
        // interstitial itself.
        if (showDirectly) {
            bindDislikeAction(ad);
            bindViewInteraction(ad);

            ad.showInteractionExpressAd(getActivity());
            return;
        }

        // The custom path builds a non-cancelable dialog at 90% of the display width with a
        // minimum image size of one third of that; 1080 px gives 972 px width and 324 px minimum.
        // The logo bitmap is compressed to PNG bytes and loaded into its view, and a logo failure
        // is ignored. The dialog appears only after loadAdImage has the image.
        mAdDialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        mAdDialog.setCancelable(false);
        mAdDialog.setContentView(R.layout.native_insert_ad_layout);
        mRootView = mAdDialog.findViewById(R.id.native_insert_ad_root);
        mAdImageView = mAdDialog.findViewById(R.id.native_insert_ad_img);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm != null ? (int) (dm.widthPixels * 0.9) : 0;
        int minWidth = width / 3;
        mAdDialog.getWindow().getAttributes().width = width;

        mAdImageView.setMaxWidth(width);
        mAdImageView.setMinimumWidth(minWidth);
        mAdImageView.setMinimumHeight(minWidth);

        mCloseImageView = mAdDialog.findViewById(R.id.native_insert_close_icon_img);
        mDislikeView = mAdDialog.findViewById(R.id.native_insert_dislike_text);
        //logo
        ImageView logoImageView = mAdDialog.findViewById(R.id.native_insert_ad_logo);
        ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
        try {
            ad.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, imageStream);
            mRequestManager.load(imageStream.toByteArray()).into(logoImageView);
        } catch (Exception e) {
            // logo 加载失败时忽略
        } finally {
            try {
                imageStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bindCloseAction();
        bindDislikeAction(ad);
        bindViewInteraction(ad);
        loadAdImage(ad);
    }

    /**
     * 将广告的相关 view 与交互事件绑定
     */
    private void bindViewInteraction(TTNativeAd ad) {
        // One image view serves as the click, creative and media view, registered under mRootView
        // with mDislikeView as the dislike trigger.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mAdImageView);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mAdImageView);

        List<View> mediaViews = new ArrayList<>();
        mediaViews.add(mAdImageView);
        ad.registerViewForInteraction(mRootView, mediaViews, creativeViews, clickViews,mDislikeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }

        });
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * 加载广告的图片
     */
    private void loadAdImage(final TTNativeAd ad) {
        // The first valid image is loaded straight into the view, then the first image is fetched
        // again into a target; only that second result sets the drawable and calls showAd() to
        // open the dialog.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                mRequestManager.load(image.getImageUrl()).into(mAdImageView);
            }
        }
        final TTImage image = ad.getImageList().get(0);
        final int width = image.getWidth();
        final String imgUrl = image.getImageUrl();
        mRequestManager.load(imgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (mAdImageView != null) {
                    mAdImageView.setImageDrawable(resource);
                    showAd();
                }
            }
        });
    }

    private void showAd() {
        // Throws IllegalStateException when called off the main thread, since showing the dialog
        // needs the UI thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
        }
        mAdDialog.show();
    }

    /**
     * 绑定 dislike，弹窗由开发者自定义
     */
    private void bindDislikeAction(TTNativeAd ad) {
        // Uses the SDK's own dislike dialog with empty callbacks. The custom dislike text opens it
        // when tapped, and nothing is bound when that view is missing.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(getActivity());
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {

                }
            });
        }
        if (mDislikeView == null) {
            return;
        }
        mDislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * 绑定 关闭按钮
     */
    private void bindCloseAction() {
        // Depends on the custom branch of showAd having set mCloseImageView and mAdDialog first.
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdDialog.dismiss();
            }
        });
    }

    /**
     * Serves pages straight from mFragments. POSITION_NONE makes the ViewPager rebuild every page
     * on notifyDataSetChanged instead of keeping old positions.
     */
    public class BasePagerAdapter extends FragmentStatePagerAdapter{

        public BasePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

    }

    /**
     * Binds the icon from each entry's resource id and its name; a tap opens WebActivity with the
     * entry's url, its name as the tittle extra, and flag true.
     */
    public class ForTureAdapter extends BaseAdapter<LunarForture.FortureSpec>{

        public ForTureAdapter(Context context, List<LunarForture.FortureSpec> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(Context context, BaseViewHolder holder, LunarForture.FortureSpec item) {
            holder.setImageDrawable(R.id.img,getResources().getDrawable(item.id));
            holder.setText(R.id.name,item.name);
            holder.mItemView.setOnClickListener(v->{
               String url = item.getUrl();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("tittle",item.name);
                intent.putExtra("flag",true);
                startActivity(intent);
            });
        }
    }
}
