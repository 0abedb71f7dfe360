/*
 * Shows the almanac page for one day: a date header, the lunar date, favourable and unfavourable
 * activities, twelve two-hour period readings and other day attributes, plus two grids of fortune
 * links and a banner ad. The shown day lives in localDate. The arrows, the date pickers and the
 * today button change it, look up DayDetails through CalendarUtil and render them with setData, or
 * ask CalendarUtil to prepare that year when no details exist yet. Date changes are posted on
 * EventBus as LocalDate, which this fragment also receives to toggle the today button, and
 * EventMsg ids 100 and 101 trigger re-rendering. initData builds SHICHEN_TXS, registers on
 * EventBus and creates the ad loader, so it must run before the list, event and ad code.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.WheelPick.DatePickDialog;
import com.velbevo.WheelPick.OnSureLisener;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class LunarDetailFragment extends BaseImmersionFragment {

    @BindView(R.id.lunar_tv)
    TextView lunar_tv;

    @BindView(R.id.lunar_riqi)
    TextView lunar_riqi;

    @BindView(R.id.yi_text)
    TextView yi_text;

    @BindView(R.id.ji_text)
    TextView ji_text;

    /**
     * sc1 to sc12 show the twelve two-hour periods; initData puts them in SHICHEN_TXS so that sc1
     * is index 0 and sc12 is index 11, matching the index setData computes.
     */
    @BindView(R.id.sc1)
    TextView sc1;

    @BindView(R.id.sc2)
    TextView sc2;

    @BindView(R.id.sc3)
    TextView sc3;

    @BindView(R.id.sc4)
    TextView sc4;

    @BindView(R.id.sc5)
    TextView sc5;

    @BindView(R.id.sc6)
    TextView sc6;

    @BindView(R.id.sc7)
    TextView sc7;

    @BindView(R.id.sc8)
    TextView sc8;

    @BindView(R.id.sc9)
    TextView sc9;

    @BindView(R.id.sc10)
    TextView sc10;

    @BindView(R.id.sc11)
    TextView sc11;

    @BindView(R.id.sc12)
    TextView sc12;

    @BindView(R.id.cs)
    TextView cs;

    @BindView(R.id.wx)
    TextView wx;

    @BindView(R.id.jsyq)
    TextView jsyq;

    @BindView(R.id.xsyj)
    TextView xsyj;

    @BindView(R.id.zs)
    TextView zs;

    @BindView(R.id.shenershen)
    TextView shenershen;

    @BindView(R.id.erba)
    TextView erba;

    @BindView(R.id.taishen)
    TextView taishen;

    @BindView(R.id.right_bt)
    ImageView right_bt;

    @BindView(R.id.left_bt)
    ImageView left_bt;

    @BindView(R.id.today)
    ImageView today;

    @BindView(R.id.bb)
    LinearLayout bb;

    @BindView(R.id.lunar_banner)
    ImageView lunar_banner;

    @BindView(R.id.riqi)
    TextView riqi;

    @BindView(R.id.chaxun)
    TextView chaxun;

    @BindView(R.id.banner)
    RelativeLayout banner;

    @BindView(R.id.forture_1)
    ImageView forture_1;

    @BindView(R.id.forture_2)
    ImageView forture_2;

    @BindView(R.id.forture_3)
    ImageView forture_3;

    @BindView(R.id.forture_4)
    ImageView forture_4;

    @BindView(R.id.cesuan)
    LinearLayout cesuan;

    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;

    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;



    /**
     * Ordered views for the twelve periods. setData writes map entries into it by position and
     * highlights one entry by period index, so the order of the adds in initData must not change.
     */
    List<TextView> SHICHEN_TXS;

    /**
     * The day currently shown. Every navigation path replaces it before the lookup, and reviceMsg
     * case 100 re-renders from it without changing it.
     */
    LocalDate localDate;

    /**
     * The last date received as a LocalDate event; it is only compared with the current date to
     * decide whether the today button is shown.
     */
    LocalDate selDay;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).keyboardEnable(false).init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mTTAd != null && !isVisibleToUser) {
            banner.removeAllViews();
        }
        if (isVisibleToUser && mTTAd != null) {
            loadExpressAd("YOUR_AD_CODE_ID", 600, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lunar_detail;
    }


    @OnClick({R.id.bb,R.id.lunar_banner, R.id.forture_1, R.id.forture_2, R.id.forture_3, R.id.forture_4})
    public void onClick(View view) {
        // An empty url means the clicked id matched no case, and then nothing is opened; every
        // listed view maps to one fixed page opened in WebActivity with flag set to true.
        String url="";
        switch (view.getId())
        {
            case R.id.bb:
                url="http://api.calendar-host.example/sfyc/uinfo/2371";

                break;
            case R.id.forture_1:
                url="http://api.calendar-host.example/sfyc/uinfo/1347";
                break;
            case R.id.forture_2:
                url="http://api.calendar-host.example/sfyc/uinfo/1423";
                break;
            case R.id.forture_3:
                url="http://api.calendar-host.example/sfyc/uinfo/1880";
                break;
            case R.id.forture_4:
                url="http://api.calendar-host.example/sfyc/uinfo/1879";
                break;
            case R.id.lunar_banner:
                url="http://api.calendar-host.example/sfyc/uinfo/1827";
                break;
        }
        if(!url.isEmpty())
        {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("flag",true);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // The order of these adds fixes the index used by setData: sc1 is index 0 and sc12 is
        // index 11.
        SHICHEN_TXS = new ArrayList<>();
        SHICHEN_TXS.add(sc1);
        SHICHEN_TXS.add(sc2);
        SHICHEN_TXS.add(sc3);
        SHICHEN_TXS.add(sc4);
        SHICHEN_TXS.add(sc5);
        SHICHEN_TXS.add(sc6);
        SHICHEN_TXS.add(sc7);
        SHICHEN_TXS.add(sc8);
        SHICHEN_TXS.add(sc9);
        SHICHEN_TXS.add(sc10);
        SHICHEN_TXS.add(sc11);
        SHICHEN_TXS.add(sc12);
        // Paired with unregister in onDestroy; EventBus throws if the same object is registered
        // twice, so initData must run only once per instance.
        EventBus.getDefault().register(this);
        // Starts on the device's current date; the header built below ends with ▾ because tapping
        // it opens the date picker.
        localDate = new LocalDate();
        String s = String.format("%d年%d月%d日▾", localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        riqi.setText(s);
        // When no details exist for the date, the year is prepared instead and nothing is rendered
        // now; reviceMsg case 100 repeats the same lookup for localDate when that event arrives.
        DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
        if (dayDetails != null) setData(dayDetails);
        else CalendarUtil.initYearDetails(localDate.getYear() + "");
        left_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Steps back one day through GregorianCalendar, which carries across month and
                // year borders: from March 1 of a non-leap year the result is February 28. Both
                // conversions through java.util.Date use the default time zone.
                Date date = localDate.toDate();

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                calendar.add(calendar.DATE, -1);//把日期往前减少一天.整数往后推,负数往前移动
                Date date1 = calendar.getTime();//这个时间就是日期往前减少一天的结果

                localDate = new LocalDate(date1);
                // Same lookup-or-prepare step as initData; the header text is set whether or not
                // details were found.
                DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
                String s = String.format("%d年%d月%d日▾", localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                riqi.setText(s);
                if (dayDetails != null) {
                    setData(dayDetails);
                } else {
                    CalendarUtil.initYearDetails(localDate.getYear() + "");
                }
                // Posted after localDate is updated; this fragment's own reviceSubStaut receives
                // it and shows the today button unless the new day is the current date.
                EventBus.getDefault().post(localDate);
            }
        });

        right_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the left arrow with plus one day; from December 31 the result is
                // January 1 of the next year, and the post at the end keeps the today button in
                // step.
                Date date = localDate.toDate();

                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                calendar.add(calendar.DATE, 1);//把日期往后推一天.整数往后推,负数往前移动
                Date date1 = calendar.getTime();//这个时间就是日期往后推一天的结果
                localDate = new LocalDate(date1);
                DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
                String s = String.format("%d年%d月%d日▾", localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                riqi.setText(s);
                if (dayDetails != null) {
                    setData(dayDetails);
                } else {
                    CalendarUtil.initYearDetails(localDate.getYear() + "");
                }
                EventBus.getDefault().post(localDate);
            }
        });

        chaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("OnClickListener", "查询");
                // Opens the LunarQuery screen; the shown date is not passed along.
                Intent intent = new Intent(getActivity(), LunarQuery.class);
                getActivity().startActivity(intent);

            }
        });

        lunar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the shown day. On confirm, localDate is set and the date
                // posted before the lookup, while the arrow buttons post last; the time argument
                // is not used.
                DatePickDialog dialog = new DatePickDialog(getActivity());

                dialog.setStartDate(localDate.toDate());
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate select, LocalTime time) {
                        localDate = select;
                        EventBus.getDefault().post(select);
                        DayDetails dayDetails = CalendarUtil.getDayDetails(select);
                        String s = String.format("%d年%d月%d日▾", select.getYear(), select.getMonthOfYear(), select.getDayOfMonth());
                        riqi.setText(s);
                        if (dayDetails != null) setData(dayDetails);
                        else CalendarUtil.initYearDetails(select.getYear() + "");
                    }


                });
                dialog.show();
            }
        });

        riqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same picker flow as lunar_tv, so tapping either the lunar text or the date
                // header opens it.
                DatePickDialog dialog = new DatePickDialog(getActivity());

                dialog.setStartDate(localDate.toDate());
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate select, LocalTime time) {
                        localDate = select;
                        EventBus.getDefault().post(select);
                        DayDetails dayDetails = CalendarUtil.getDayDetails(select);
                        String s = String.format("%d年%d月%d日▾", select.getYear(), select.getMonthOfYear(), select.getDayOfMonth());
                        riqi.setText(s);
                        if (dayDetails != null) setData(dayDetails);
                        else CalendarUtil.initYearDetails(select.getYear() + "");
                    }


                });
                dialog.show();

            }
        });

        // Large fortune entries, shown four per row in recyclerview1; each spec holds a title, a
        // drawable resource and the page ForTureAdapter opens on click.
        list1 = new ArrayList<>();
        list1.add(new LunarForture.FortureSpec("2021运势",R.mipmap.forture_big1,"http://api.calendar-host.example/sfyc/uinfo/1827")  );
        list1.add(new LunarForture.FortureSpec("爱情运势",R.mipmap.forture_big2,"http://api.calendar-host.example/sfyc/uinfo/1883") );
        list1.add(new LunarForture.FortureSpec("事业运势",R.mipmap.forture_big3,"http://api.calendar-host.example/sfyc/uinfo/1891") );
        list1.add(new LunarForture.FortureSpec("八字运势",R.mipmap.forture_big4,"http://api.calendar-host.example/sfyc/uinfo/1826") );
        list1.add(new LunarForture.FortureSpec("婚姻配对",R.mipmap.forture_big5,"http://api.calendar-host.example/sfyc/uinfo/1832") );
        list1.add(new LunarForture.FortureSpec("经论物质",R.mipmap.forture_big6,"http://api.calendar-host.example/sfyc/uinfo/1986") );
        list1.add(new LunarForture.FortureSpec("姓名姻缘",R.mipmap.forture_big7,"http://api.calendar-host.example/sfyc/uinfo/1894") );
        list1.add(new LunarForture.FortureSpec("姓名详批",R.mipmap.forture_big8,"http://api.calendar-host.example/sfyc/uinfo/1876") );
        // Smaller entries, shown two per row in recyclerview2.
        list2 = new ArrayList<>();
        list2.add(new LunarForture.FortureSpec("姓名配对",R.mipmap.forture_small1,"http://api.calendar-host.example/sfyc/uinfo/1894"));
        list2.add(new LunarForture.FortureSpec("周易姻缘",R.mipmap.forture_small2,"http://api.calendar-host.example/sfyc/uinfo/1895"));
        list2.add(new LunarForture.FortureSpec("名字财运",R.mipmap.forture_small3,"http://api.calendar-host.example/sfyc/uinfo/1887"));
        list2.add(new LunarForture.FortureSpec("周易桃花",R.mipmap.forture_small4,"http://api.calendar-host.example/sfyc/uinfo/1896"));
        list2.add(new LunarForture.FortureSpec("名字事业",R.mipmap.forture_small5,"http://api.calendar-host.example/sfyc/uinfo/1892"));
        list2.add(new LunarForture.FortureSpec("周易功名",R.mipmap.forture_small6,"http://api.calendar-host.example/sfyc/uinfo/1897"));
        list2.add(new LunarForture.FortureSpec("名字子女",R.mipmap.forture_small7,"http://api.calendar-host.example/sfyc/uinfo/1888"));
        list2.add(new LunarForture.FortureSpec("周易财运",R.mipmap.forture_small8,"http://api.calendar-host.example/sfyc/uinfo/1898"));
        forTureAdapter1 = new ForTureAdapter(getContext(),list1,R.layout.forture_item1);
        recyclerview1.setAdapter(forTureAdapter1);
        recyclerview1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The spacing value differs per grid: 20 for the four-column grid and 30 for the
        // two-column one.
        recyclerview1.addItemDecoration(new LunarForture.SpacesItemDecoration(20));
        forTureAdapter2 = new ForTureAdapter(getContext(),list2,R.layout.forture_item2);
        recyclerview2.setAdapter(forTureAdapter2);
        recyclerview2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview2.addItemDecoration(new LunarForture.SpacesItemDecoration(30));
        // Posts EventMsg 101, which reviceMsg handles by jumping to the current date; that path
        // posts no LocalDate, so the button is hidden here directly.
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMsg(101, new LocalDate()));
                today.setVisibility(View.INVISIBLE);
            }
        });

        // The fortune section is shown only when the cached flag H5ENABLE is true, defaulting to
        // false when unset; nothing in this class hides it again.
        if(AESCache.getInstance(getContext()).getBoolean("H5ENABLE",false))
        {
            cesuan.setVisibility(View.VISIBLE);
        }


        // The ad loader must exist before loadExpressAd runs; mTTAd stays null until the first
        // load succeeds, which is what setUserVisibleHint checks before reloading.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        loadExpressAd("YOUR_AD_CODE_ID", 600,0);



    }

    /**
     * The ad currently held; it is destroyed when a new one replaces it and in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;

    private void loadExpressAd(String codeId, int expressViewWidth,int expressViewHeight) {
        // Clearing first means the banner stays empty until a new ad renders, and also after a
        // failed load because onError does nothing.
        banner.removeAllViews();

        // Requests exactly one ad with the accepted width and height from the caller; both calls
        // in this class pass 600 and 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early, leaving the previous ad object held and
                // the banner empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous ad is destroyed before the reference is replaced, so only one ad
                // object is held at a time.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The rotation interval passed is 30 * 1000 = 30000. render() only starts
                // rendering; the view is added to banner in onRenderSuccess, set up by
                // bindAdListener just before.
                mTTAd.setSlideIntervalTime(30 * 1000);
                if(mTTAd!=null)
                {
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Called before render(), so the render callback is already in place when rendering completes.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                banner.removeAllViews();
                banner.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is a download; ads
        // of other types return here.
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

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Choosing a dislike reason removes the ad view but keeps mTTAd, so the next time the page
        // becomes visible a new ad is loaded.
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                banner.removeAllViews();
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
     * Built in initData; list1 feeds forTureAdapter1 and list2 feeds forTureAdapter2.
     */
    ForTureAdapter forTureAdapter2;
    ForTureAdapter forTureAdapter1;
    List<LunarForture.FortureSpec> list1;
    List<LunarForture.FortureSpec> list2;

    /**
     * Does nothing when mRootView is null. Otherwise the update is posted to the root view's
     * queue, so it runs on the UI thread after pending layout, whether called from initData, a
     * picker listener or an EventBus callback.
     */
    public void setData(DayDetails dayDetails) {
        if (mRootView != null) mRootView.post(new Runnable() {
            @Override
            public void run() {
                // The typeface is loaded from assets on every render, and getActivity() must still
                // be non-null when the posted block runs.
                lunar_tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "qiuqianqianwen.ttf"));
                lunar_tv.setText(dayDetails.getLunar());
                // The second line joins the getTgdz and getWeeks values with a single space.
                lunar_riqi.setText(dayDetails.getTgdz() + " " + dayDetails.getWeeks());
                yi_text.setText(dayDetails.getYi());
                ji_text.setText(dayDetails.getJi());
                wx.setText(dayDetails.getWx());
                cs.setText(dayDetails.getCs());
                jsyq.setText(dayDetails.getJsyq());
                xsyj.setText(dayDetails.getXsyj());
                zs.setText(dayDetails.getZs());
                shenershen.setText(dayDetails.getShenershen());
                erba.setText(dayDetails.getErba());
                taishen.setText(dayDetails.getTaishen());
                // The highlighted period follows the device clock at render time, not the shown
                // day, so moving to another date keeps the same period highlighted.
                Date date = new Date();
                int hours = date.getHours();
                int j = 11;
                // Picks the index of the current two-hour period from the hour of day. Period i
                // covers hours 2i-1 up to 2i+1, so for hour 13 the loop matches i=7 and j
                // becomes 6. Hour 0 matches no period and keeps j at 11, the last entry.
                for (int i = 1; i <= 12; i++) {
                    if ((hours >= (i * 2) - 1) && (hours < (i * 2) + 1)) {
                        j = i - 1;
                        break;
                    }
                }
                // Entries fill SHICHEN_TXS in the map's iteration order, so the map must yield at
                // most twelve entries in period order; each view is reset to black normal text
                // first so a highlight from an earlier render is cleared.
                int i = 0;
                for (Map.Entry<String, String> entry : DataHelper.getSCJX(dayDetails).entrySet()) {
                    TextView textView = SHICHEN_TXS.get(i);
                    textView.setText(entry.getKey() + entry.getValue());
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextColor(getResources().getColor(R.color.black));
                    i++;
                }
                // After the reset, only the view at the computed period index is drawn bold in
                // sandybrown.
                SHICHEN_TXS.get(j).setTextColor(getResources().getColor(R.color.sandybrown));
                SHICHEN_TXS.get(j).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviceMsg(EventMsg eventMsg) {
        int id = eventMsg.getId();
        eventMsg.getObject();
        switch (id) {

            case 100:
                DayDetails dayDetails = CalendarUtil.getDayDetails(localDate);
                if (dayDetails != null) {
                    setData(dayDetails);
                } else {
                    CalendarUtil.initYearDetails(localDate.getYear() + "");
                }
                break;
            case 101:
                localDate = new LocalDate();
                String s = String.format("%d年%d月%d日▾", localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                riqi.setText(s);
                DayDetails dayDetails1 = CalendarUtil.getDayDetails(localDate);
                if (dayDetails1 != null) setData(dayDetails1);
                else CalendarUtil.initYearDetails(localDate.getYear() + "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviceSubStaut(LocalDate localDate1) {
        selDay = localDate1;
        if (selDay.isEqual(new LocalDate()))
            today.setVisibility(View.INVISIBLE);
        else
            today.setVisibility(View.VISIBLE);

    }

    /**
     * An inner class, so convert can use the fragment's getResources and startActivity.
     */
    public  class ForTureAdapter extends BaseAdapter<LunarForture.FortureSpec> {

        public ForTureAdapter(Context context, List<LunarForture.FortureSpec> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        protected void convert(Context context,BaseViewHolder  holder, LunarForture.FortureSpec item) {
            // item.id is a drawable resource id; a click opens the item's page in WebActivity with
            // its name under the tittle extra and flag set to true.
            holder.setImageDrawable(R.id.img,getResources().getDrawable(item.id));
            holder.setText(R.id.name,item.name);
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url=item.getUrl();
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("tittle",item.getName());
                    intent.putExtra("url",url);
                    intent.putExtra("flag",true);
                    startActivity(intent);


                }
            });
        }
    }
}
