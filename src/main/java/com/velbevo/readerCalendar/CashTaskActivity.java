/*
 * Runs a cash-reward task screen: it fetches the user's task state from the server, shows the
 * balance with a rolling number and progress bar, lays out five sequential red packets from the
 * type-4001 task, and lists the remaining tasks. Tapping a packet or task loads a rewarded or
 * full-screen video ad, and closing the ad after the video finished calls commitTask. On success,
 * showAddGold shows the credited amount with a banner ad and then refetches the task state. A
 * main-looper handler ticks once a second to count down the period end and the next packet wave.
 * All ad flows share isVideoOver, and nested loads share the showDilaogFlag counter, so only one
 * ad flow should run at a time.
 */
package com.velbevo.readerCalendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.CashTaskRspBean;
import com.qoqogames.calendar.bean.DoTaskReqBean;
import com.qoqogames.calendar.bean.DoTaskRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.TaskBean;
import com.qoqogames.calendar.bean.UserBean;
import com.qoqogames.calendar.bean.VideoBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.CashEXAdapter;
import com.velbevo.readerCalendar.adapter.CashTaskAdapter;
import com.velbevo.readerCalendar.view.AniProgressView;
import com.velbevo.readerCalendar.view.RollingNumber;
import com.velbevo.readerCalendar.view.dialog.AlertDialog;
import com.velbevo.readerCalendar.view.dialog.WaitProgressDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CashTaskActivity extends SwipeActivity {
    static String TAG = CashTaskActivity.class.getSimpleName();
    @BindView(R.id.cash_num)
    RollingNumber rollingNumber;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.progress_bar)
    AniProgressView progress_bar;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.cash_bt)
    ImageView cash_bt;
    @BindView(R.id.cash_detail)
    TextView cash_detail;
    @BindView(R.id.cash_ex)
    TextView cash_ex;
    @BindView(R.id.cash_tip)
    TextView cash_tip;
    @BindView(R.id.next_time_tv)
    TextView next_time_tv;

    /**
     * Seconds left in the current period, set from the response in initTask and decremented on
     * each handler tick; once it reaches 0 the period text stops updating.
     */
    int dayInterval = 0;
    /**
     * Seconds until the next packet wave, taken from the type-4001 task; it drives the cash_tip
     * and next_time_tv pair.
     */
    int interval = 0;
    CashTaskAdapter cashTaskAdapter;
    CashEXAdapter cashEXAdapter;
    CashTaskRspBean cashTaskRspBean;
    /**
     * The type-4001 task that backs the five-packet row. Its count is read both by the packet
     * click handler and by showAddGold to decide whether to chain another ad.
     */
    TaskBean mBean = null;
    /**
     * The type-4004 task, which initTask commits without an ad whenever its count is nonzero.
     */
    TaskBean hbTask;
    Handler handler = null;

    private TTAdNative mTTAdNative;
    private boolean mIsExpress = false; //是否请求模板广告
    private boolean mIsLoaded = false;
    /**
     * Set by the completion or reward callbacks and reset when a new ad is loaded. The close
     * callbacks commit the task only when it is true, so closing a video early earns nothing.
     */
    private boolean isVideoOver = false;
    private TTRewardVideoAd mttRewardVideoAd;
    private boolean mHasShowDownloadActive = false;
    private TTFullScreenVideoAd mttFullVideoAd;
    private WaitProgressDialog progressDialog;

    /**
     * Number of outstanding showWaitDialog requests; the wait dialog is hidden only when this
     * count drops back to zero.
     */
    private int showDilaogFlag = 0;
    private ExpressRewardVideoAD mRewardVideoAD; //广点通激励视频
    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded;


    /**
     * Placement id passed to loadTXRewardVideoAD for the last packet (position 4).
     */
    private String TXRW_ID = "YOUR_TX_REWARD_POS_ID";


    @Override
    protected int getLayoutId() {
        return R.layout.cash_task;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).keyboardEnable(false).init();
    }

    @Override
    protected void initData() {
        // Created first because every ad loader calls showWaitDialog, which touches this dialog.
        progressDialog = new WaitProgressDialog(this);
        cashTaskAdapter = new CashTaskAdapter(this, null, R.layout.cash_sign);
        recyclerview1.setAdapter(cashTaskAdapter);
        // Five columns, so the five packets built in initTask sit in one row.
        recyclerview1.setLayoutManager(new GridLayoutManager(this, 5));

        cashEXAdapter = new CashEXAdapter(this, null, R.layout.cash_rw_item);
        recyclerview2.setAdapter(cashEXAdapter);
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));

        // 每秒刷新本期截止时间和下一波红包倒计时
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 100 reposts itself at the end of this block, so the tick keeps running
                // until onDestroy clears the queue.
                if (msg.what == 100) {
                    // Example: dayInterval 90061 shows "1天1小时1分1秒" and then becomes 90060. At 0
                    // the last shown text stays as it is.
                    if (dayInterval > 0) {
                        time_tv.setText("本期截止时间：" + getDayTime(dayInterval));
                        dayInterval--;
                    }

                    // While a wave is pending, the tip shows a countdown. At 0 the tip switches to
                    // the open-packet text and hides the countdown view.
                    if (interval > 0) {
                        cash_tip.setText("距离下一波红包：");
                        next_time_tv.setVisibility(View.VISIBLE);
                        next_time_tv.setText(getTime(interval));
                        interval--;
                    } else {
                        cash_tip.setText("拆红包领现金");
                        next_time_tv.setVisibility(View.GONE);

                    }
                    sendEmptyMessageDelayed(100, 1000);
                }
            }
        };
        // Creates mTTAdNative before any task data arrives, so every click handler installed by
        // initTask has an ad loader ready.
        initAd();
        handler.sendEmptyMessageDelayed(100, 1000);
        getTask();
        cash_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        rollingNumber.setPrefixString("￥");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting tick; without this it would keep updating views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Rebuilds the whole screen from cashTaskRspBean. It runs after every successful getTask, so
     * it repeats after each claim with a fresh response object.
     */
    public void initTask() {
        if (cashTaskRspBean != null) {
            // Cash is treated as hundredths; for example, 1234 is shown as "12.34".
            Double cash = (double) cashTaskRspBean.getCash() / 100;
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String s = df.format(cash);//返回的是String类型
            rollingNumber.rangeNum(s);
            // Integer division, so for example 1234 gives 6 and anything below 200 gives 0.
            progress_bar.setRangeValue(cashTaskRspBean.getCash() / 200);
            dayInterval = cashTaskRspBean.getInterval();
            time_tv.setText("本期截止时间：" + getDayTime(dayInterval));

            List<VideoBean> beanList = new ArrayList<>(5);
            // Picks the special tasks out by type. If a type appears more than once, the last one
            // in the list wins.
            for (TaskBean taskBean : cashTaskRspBean.getTaskBeans()) {
                if (taskBean.getType() == 4001) {

                    mBean = taskBean;
                    interval = mBean.getInterval();
                }

                if (taskBean.getType() == 4004) {

                    hbTask = taskBean;
                }
            }

            // Builds five packet items at positions 0 to 4, each carrying mBean's type.
            for (int i = 0; i < 5; i++) {
                VideoBean videoBean = new VideoBean();
                videoBean.setPos(i);
                videoBean.setType(mBean.getType());
                beanList.add(videoBean);
            }
            cashTaskAdapter.updateData(beanList);
            // Passes the remaining count so the adapter can mark which packets are already opened.
            cashTaskAdapter.setIndex(mBean.getCount());
            cashTaskAdapter.setOnItemClickListener((view, position) -> {
                Log.d("Task", "position:" + position);

                if (mBean.getCount() == 0) {
                    ToastUtils.show("请稍后再来！");
                    return;
                }

                // Only the next unopened packet is accepted, at position 5 minus count: a count of
                // 5 allows position 0, and a count of 1 allows position 4. Position 4 uses the
                // qq.e reward SDK, and the others use the TT rewarded video.
                if (position == 5 - mBean.getCount()) {
                    if (position == 4) {
                        loadTXRewardVideoAD(TXRW_ID, mBean);
                    } else {
                        loadRewardVideoAdAd("YOUR_TT_REWARD_CODE_ID", mBean);
                    }
                } else {
                    ToastUtils.show("请按顺序拆红包！");
                }
            });
            // Removes the two special tasks so the second list holds only ordinary tasks. The
            // click handler below indexes the same list, so its positions match the adapter rows.
            cashTaskRspBean.getTaskBeans().remove(mBean);
            cashTaskRspBean.getTaskBeans().remove(hbTask);
            cashEXAdapter.updateData(cashTaskRspBean.getTaskBeans());
            cashEXAdapter.setOnItemClickListener((view, position) -> {
                        TaskBean bean = cashTaskRspBean.getTaskBeans().get(position);
                        // Ordinary tasks with a count of 0 ignore taps.
                        if (bean.getCount() > 0) {
                            loadFullScreenVideoAd("YOUR_TT_FULLSCREEN_CODE_ID", bean);
                        }
                    }
            );

            // Claimed with isAdvanced false, meaning no ad was watched for it.
            if (hbTask.getCount() != 0) {
                commitTask(hbTask, false);
            }
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds. For example, 90061 gives 25 hours, 1
     * minute and 1 second, then 1 day and 1 hour, so the result is "1天1小时1分1秒". An input of 0
     * returns an empty string.
     */
    public String getDayTime(int sceond) {
        String str = "";

        if(sceond==0) return str;

        // 获取小时
        long hour = sceond / 3600;

        // 获取分钟
        long minute = (sceond % 3600) / 60;

        // 获取秒
        long second = sceond % 60;

        long day = hour/24;
        hour = hour%24;
        str = day+"天"+hour+"小时"+minute+"分"+second+"秒";
        return str;
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS without wrapping hours: 3725 gives "01:02:05" and
     * 360000 gives "100:00:00". An input of 0 returns an empty string.
     */
    public String getTime(int sceond) {
        String str = "";

        if(sceond==0) return str;

        // 获取小时
        long hour = sceond / 3600;

        // 获取分钟
        long minute = (sceond % 3600) / 60;

        // 获取秒
        long second = sceond % 60;

        str = (hour<10? "0"+hour:hour)+":"+(minute<10?"0"+minute:minute)+":"+(second<10?"0"+second:second);
        return str;
    }

    public void getTask() {
        // Without a cached user nothing is requested, so the screen keeps its current state.
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if (userBean != null) {
            ReqBean bean = new ReqBean();
            bean.setSid(userBean.getSid());
            OkHttpUtils
                    .postString()
                    .url("https://api.example/task/cashtask")
                    .mediaType(MediaType.parse("application/json"))
                    .content(new Gson().toJson(bean))
                    .build()
                    .execute(new ResponseCallBack<CashTaskRspBean>(new JsonResponseCallback()) {
                        @Override
                        public void onResponse(CashTaskRspBean data, int id) {
                            // Responses with a nonzero status are ignored, leaving the previous
                            // data and UI in place.
                            if (data.getStatus() == 0) {
                                cashTaskRspBean = data;
                                initTask();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("获取红包任务失败，请稍后再试～");
                        }
                    });
        }
    }


    /**
     * 初始化TTAdManager
     */
    public void initAd() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //安全第一，在适当的时机获取权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        //step2:创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
    }


    /**
     * 加载视频广告
     */
    private void loadRewardVideoAdAd(String codeId, TaskBean bean) {
        showWaitDialog();
        //step3:创建AdSlot对象
        AdSlot adSlot = null;
        // mIsExpress is private and only set at its declaration to false, so the plain slot
        // without a view size is used.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        //step4:请求广告，调用激励视频异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Every path that ends a load calls dismissWaitDialog. A second call after the
                // count is already 0 does nothing because of the guard in that method.
                dismissWaitDialog();
                ToastUtils.show("获取视频失败，请稍后再试～");

            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                dismissWaitDialog();
                // Shows the stored ad and then drops the reference, so a repeated cached callback
                // cannot show it again.
                mttRewardVideoAd.showRewardVideoAd(CashTaskActivity.this);
                mttRewardVideoAd = null;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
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

                    }

                    @Override
                    public void onAdClose() {
                        // Commits with isAdvanced true only when onVideoComplete ran before the
                        // close.
                        if (isVideoOver) {
                            commitTask(bean, true);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        isVideoOver = true;
                    }


                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // This pair keeps mHasShowDownloadActive true from the first
                        // active-download callback until the SDK reports idle.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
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

        });
    }


    /**
     * 加载全屏视频广告
     */
    private void loadFullScreenVideoAd(String codeId, TaskBean bean) {
        showWaitDialog();
        //step3:创建AdSlot对象
        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }

        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show("获取视频失败，请稍后再试～");
            }


            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Same sequence as the rewarded video: store the ad and attach its listeners here,
                // then show it in onFullScreenVideoCached.
                mttFullVideoAd = ad;
                mIsLoaded = false;

                isVideoOver = false;
                dismissWaitDialog();
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // A skipped or unfinished full-screen video does not claim the task.
                        if (isVideoOver) {
                            commitTask(bean, true);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        isVideoOver = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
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

            @Override
            public void onFullScreenVideoCached() {
                mIsLoaded = true;
                dismissWaitDialog();
                //获取视频素材成功
                if (null != mttFullVideoAd && mIsLoaded) {
                    mttFullVideoAd.showFullScreenVideoAd(CashTaskActivity.this);
                    mttFullVideoAd = null;
                }
            }
        });

    }

    /**
     * 显示等待框
     */
    public void showWaitDialog() {
        // Each call adds one to the count, but the dialog is opened only if it is not already
        // visible.
        showDilaogFlag++;
        if (!progressDialog.isShowing()) {
            progressDialog.ShowWaitingDialog();
        }
    }

    /**
     * 取消等待框
     */

    public void dismissWaitDialog() {
        try {
            // The count never drops below 0, and the dialog closes only when the last outstanding
            // request finishes. Exceptions from the dialog are swallowed, for example when its
            // window is already gone.
            if (showDilaogFlag > 0 && --showDilaogFlag == 0 && progressDialog.isShowing()) {
                progressDialog.WaitingDialogCancle();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Posts the session id, task id and whether an ad was watched. A success that carries a task
     * shows the amount dialog, and a failure status shows the server's error text.
     */
    public void commitTask(TaskBean bean, boolean isAdvanced) {
        DoTaskReqBean reqBean = new DoTaskReqBean();
        // Reads the session id from the same cached user object that getTask uses.
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        reqBean.setSid(userBean.getSid());
        reqBean.setTid(bean.getTid());
        reqBean.setAdvanced(isAdvanced);

        OkHttpUtils
                .postString()
                .url("https://api.example/task/dotask")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(reqBean))
                .build()
                .execute(new ResponseCallBack<DoTaskRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(DoTaskRspBean data, int id) {
                        if (data.getStatus() == 0) {
                            TaskBean bean = data.getTaskBean();
                            if (bean != null) {
                                showAddGold(bean);
                            }
                        } else {
                            ToastUtils.show(data.getError());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("领取失败，请稍后再试～");
                    }
                });
    }

    public void showAddGold(TaskBean bean) {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FullScreen);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_cash, null);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(v);
        TextView addText = v.findViewById(R.id.cash_num_add);
        RelativeLayout express = v.findViewById(R.id.show_banner);
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0

        // The amount is also in hundredths; for example, 50 gives "+0.50元".
        String s = df.format((double) bean.getAmount() / 100);//返回的是String类型
        addText.setText("+" + s + "元");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ImageView image1 = v.findViewById(R.id.cash_dialog_bt1);
        AnimatorSet animSetXY1 = new AnimatorSet();
        ObjectAnimator x1 = ObjectAnimator.ofFloat(image1, "scaleX", 0.9f, 1.0f);
        ObjectAnimator y1 = ObjectAnimator.ofFloat(image1, "scaleY", 0.9f, 1.0f);
        animSetXY1.setDuration(500);
        animSetXY1.playTogether(x1, y1);

        AnimatorSet animSetXY2 = new AnimatorSet();
        ObjectAnimator x2 = ObjectAnimator.ofFloat(image1, "scaleX", 1.0f, 0.9f);
        ObjectAnimator y2 = ObjectAnimator.ofFloat(image1, "scaleY", 1.0f, 0.9f);
        animSetXY2.setDuration(500);
        animSetXY2.playTogether(x2, y2);
        final AnimatorSet animatorSet = new AnimatorSet();
        // Shrinks and then grows the button over 500 ms each. The end listener restarts the set,
        // so it pulses until a button removes the listener and cancels it.
        animatorSet.playSequentially(animSetXY2, animSetXY1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                animatorSet.start();
            }
        });
        animatorSet.start();
        // Stops the pulse, refetches the task state, and, if mBean still had more than one packet
        // left before this claim, loads the next rewarded video at once. mBean still holds the
        // pre-claim count here because getTask finishes asynchronously.
        image1.setOnClickListener(view -> {
            dialog.dismiss();
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            getTask();
            if(mBean.getCount()-1>0) {
                loadRewardVideoAdAd("YOUR_TT_REWARD_CODE_ID", mBean);
            }
        });

        ImageView backClose = v.findViewById(R.id.close_bt);
        // Closing refetches the task state but does not chain another ad.
        backClose.setOnClickListener(view -> {
            dialog.dismiss();
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            getTask();
        });

        // Requests a 320x220 dp banner into the dialog. No tip view is passed, so the countdown
        // branch in loadExpressAd is skipped.
        loadExpressAd(express, "YOUR_TT_BANNER_CODE_ID", 320, 220, null);
    }

    /**
     * 加载模板广告,把广告填充到container容器中
     */
    private void loadExpressAd(final ViewGroup container, String codeId, int expressViewWidth, int expressViewHeight, final View tip) {
        // Clears the container first, so a new banner replaces any earlier one.
        container.removeAllViews();
        //step3:创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .build();
        //step4:请求banner模板广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, message);
                if (null != tip) {
                    tip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or missing ad list leaves the container empty with no further action.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // Listeners are bound before render so that onRenderSuccess can add the rendered
                // view to the container.
                bindAdListener(mTTAd, container);
                if (null != mTTAd) {
                    mTTAd.render();
                }

                // Countdown on the tip view: after 2 s the stored 4 becomes 3 and is shown. It
                // then shows 2 and 1 one second apart, and at 0 shows "点击关闭" and becomes
                // clickable.
                if (null != tip) {
                    final List<Integer> time = new ArrayList<>();
                    time.add(4);
                    Runnable countDown = new Runnable() {
                        @Override
                        public void run() {
                            int m = time.get(0);
                            m--;
                            time.set(0, m);
                            if (m == 0) {
                                ((TextView) tip).setText("点击关闭");
                                tip.setClickable(true);
                            } else {
                                tip.setVisibility(View.VISIBLE);
                                tip.setClickable(false);
                                ((TextView) tip).setText(String.format("%d", m));
                                tip.postDelayed(this, 1000);
                            }
                        }
                    };
                    tip.postDelayed(countDown, 2000);
                }

            }
        });
    }

    /*************banner广告******************/
    private void bindAdListener(TTNativeExpressAd ad, final ViewGroup viewGroup) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告点击");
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
                // The banner becomes visible only once rendering succeeds, by adding its view
                // here.
                viewGroup.addView(view);
            }
        });
        //dislike设置，使用默认样式
        ad.setDislikeCallback(CashTaskActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Any dislike choice removes the banner from its container.
                viewGroup.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
        // 只有下载类广告需要下载监听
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when the withdrawal screen started with request code 10001 returns result
        // code 0 (Activity.RESULT_CANCELED).
        if (requestCode == 10001 && resultCode == 0) {
            getTask();
        }
    }

    @OnClick({R.id.back_bt, R.id.cash_bt, R.id.cash_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.cash_bt:
                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                // Withdrawal requires a cached user whose type has bit 0x10 set, loaded task data,
                // and a cash value of at least 100. Otherwise the user gets a toast or a login
                // prompt.
                if (userBean != null && (userBean.getType() & 0x10) > 0) {
                    if(cashTaskRspBean == null) {
                        ToastUtils.show("请稍后再来！");
                    } else if(cashTaskRspBean.getCash()<100) {
                        ToastUtils.show("你的金额不足，请满足后提现！");
                    } else {
                        Intent intent = new Intent(this, CashTXActivity.class);
                        // Passes the raw hundredths value, not the formatted string.
                        intent.putExtra("cash", cashTaskRspBean.getCash());
                        startActivityForResult(intent, 10001);
                    }
                } else {
                    AlertDialog dialog = new AlertDialog(this).builder().setTitle("请登录").setMsg("提现需要微信登录，请微信登录后提现！");
                    dialog.setPositiveButton("登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent intent = new Intent(CashTaskActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.cash_detail:
                startActivity(new Intent(this, CashDetailActivity.class));
                break;
        }
    }

    /**
     * Uses the qq.e reward SDK for the last packet. onADLoad shows the ad immediately, either
     * onReward or onVideoComplete marks the video as watched, and onADClose commits the task.
     */
    public void loadTXRewardVideoAD(String codeId, TaskBean bean) { //激励视频广告
        showWaitDialog();
        adLoaded = false;
        isVideoOver = false;
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                dismissWaitDialog();
                adLoaded = true;
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                Log.i(TAG, "onADShow");
            }

            @Override
            public void onADExpose() {
                Log.i(TAG, "onADExpose");
            }

            @Override
            public void onReward() {
                isVideoOver = true;
                Log.i(TAG, "onReward");
            }

            @Override
            public void onADClick() {
                Log.i(TAG, "onADClick");
            }

            @Override
            public void onVideoComplete() {
                isVideoOver = true;
                Log.i(TAG, "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.i(TAG, "onADClose");
                if (isVideoOver) {
                    commitTask(bean, true);
                }
            }

            @Override
            public void onError(AdError adError) {
                // Load failure only closes the wait dialog; unlike the TT flows, no toast is
                // shown.
                dismissWaitDialog();
            }
        };
        // A new ad object is created on each call, and the listener's onADLoad shows this latest
        // instance.
        rewardVideoAD = new RewardVideoAD(this, codeId, listener, true);
        rewardVideoAD.loadAD();
    }

}
