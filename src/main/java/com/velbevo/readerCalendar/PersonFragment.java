/*
 * Renders the profile tab: a collapsing header with avatar, name, gold and money totals, a daily
 * sign-in step bar, a sectioned task list and a strip of video reward slots. initData reads the
 * cached login flag and user after layout, fetches the task list, wires the app-bar offset
 * listener that moves or fades the header, and prefetches one ad per slot type. Task rows, dialogs
 * and EventBus messages feed into commitTask or doneTask, and ad callbacks finish with commitTask
 * or commitAdResult. Shared mutable state (userBean, isLogin, curBean, adBeanMap, isMore,
 * isVideoOver, showDilaogFlag) links these paths, so any callback may act on whatever another path
 * last stored.
 */
package com.velbevo.readerCalendar;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.EncryptUtil;
import com.bd.okhttp.utils.FileCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.AdBean;
import com.qoqogames.calendar.bean.AdReqBean;
import com.qoqogames.calendar.bean.AdResultReqBean;
import com.qoqogames.calendar.bean.AdRspBean;
import com.qoqogames.calendar.bean.AddFriendReqBean;
import com.qoqogames.calendar.bean.AddFriendRspBean;
import com.qoqogames.calendar.bean.DoTaskReqBean;
import com.qoqogames.calendar.bean.DoTaskRspBean;
import com.qoqogames.calendar.bean.GetUserInfoReqBean;
import com.qoqogames.calendar.bean.GetUserInfoRspBean;
import com.qoqogames.calendar.bean.LoginReqBean;
import com.qoqogames.calendar.bean.LoginRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.RspBean;
import com.qoqogames.calendar.bean.TaskBean;
import com.qoqogames.calendar.bean.TaskRspBean;
import com.qoqogames.calendar.bean.UserBean;
import com.qoqogames.calendar.bean.VideoBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.VideoAdapter;
import com.velbevo.readerCalendar.adapter.VideoTextAdapter;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.utils.ViewUtil;
import com.velbevo.readerCalendar.view.GoldDialog;
import com.velbevo.readerCalendar.view.dialog.WaitProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import params.com.stepview.StatusViewScroller;

/**
 * Implements RWSection.ClickListener so rows in the task sections built by getTask call back into
 * onItemRootViewClicked with their section and row index.
 */
public class PersonFragment extends BaseImmersionFragment implements RWSection.ClickListener{
    static final String TAG = PersonFragment.class.getSimpleName();

    /**
     * Avatar sizes in dp for the fully expanded and fully collapsed header; the offset listener
     * interpolates between them, e.g. finalOffset 0.5 gives 64 - (64 - 25) * 0.5 = 44.5 dp.
     */
    private static final float EXPAND_AVATAR_SIZE_DP = 64f;
    private static final float COLLAPSED_AVATAR_SIZE_DP = 25f;

    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.iv_avatar)
    CircleImageView circleImageView;
    @BindView(R.id.todayGold)
    TextView todayGold;
    @BindView(R.id.totolGold)
    TextView totolGold;
    @BindView(R.id.statusViewScroller)
    StatusViewScroller statusViewScroller;

    @BindView(R.id.zq_bt)
    ImageView zq_bt;

    @BindView(R.id.tip_text)
    TextView tip_text;

    @BindView(R.id.ani_root)
    RelativeLayout ani_root;

    @BindView(R.id.title_container)
    RelativeLayout title_container;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Looping pulse on zq_bt, built once by initAni inside initData's posted runnable;
     * initImmersionBar restarts it when it already exists and onDestroy strips its listeners and
     * cancels it.
     */
    AnimatorSet animatorSet=null;

    @BindView(R.id.appbar)
    AppBarLayout appbar;


    @BindView(R.id.user_small_name)
    TextView user_small_name;

    @BindView(R.id.user_big_name)
    TextView user_big_name;

    @BindView(R.id.sign_days)
    TextView sign_days;

    @BindView(R.id.sign_bt)
    ImageView sign_bt;

    /**
     * Kept invisible; only its on-screen position matters, since initPosition records it as the
     * point the avatar travels to when the header collapses.
     */
    @BindView(R.id.space)
    CircleImageView space;


    @BindView(R.id.sign_layout)
    LinearLayout sign_layout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.dlhl)
    ImageView dlhl;

    private SectionedRecyclerViewAdapter sectionedAdapter;

    @BindView(R.id.videoLayout)
    LinearLayout videoLayout;

    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;

    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;

    @BindView(R.id.money)
    TextView money;
    /**
     * Daily task of type 3001 that getTask pulls out of the list; showAddGold and showSignGold
     * offer it as an extra video while isMore is set.
     */
    TaskBean moreBean;

    /**
     * Daily task with tid 21, removed from the list by getTask and shown through initVideoLayout
     * instead; commitTask replaces it with the server's updated copy.
     */
    TaskBean videoBean = null;

    VideoTextAdapter videoTextAdapter;

    VideoAdapter videoAdapter;



    /**
     * Count of outstanding showWaitDialog calls; the progress dialog is hidden only when
     * dismissWaitDialog brings this back to zero.
     */
    private int showDilaogFlag = 0;
    boolean isLogin = false;
    UserBean userBean = null;
    /**
     * Task type remembered when a share activity is launched from onItemRootViewClicked; event
     * 10020 with code 0 completes that type through doneTask, and any 10020 result clears it.
     */
    int wx_task_id=0;

    /**
     * Called by the base fragment to set up bar insets; it also restarts the pulse animation,
     * which is still null before initData's posted work has run, and refreshes user info from the
     * server when a logged-in user is cached.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tool_bar)
                .keyboardEnable(false)
                .init();
        if(animatorSet!=null) {
            animatorSet.start();
        }
        if((userBean!=null)&&(isLogin)){
            initUserInfo();
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; getWXData receives the login, logout and
        // task messages.
        EventBus.getDefault().register(this);

        progressDialog =new WaitProgressDialog(getActivity());

        // Posted to the root view so the body runs after layout: initPosition reads on-screen
        // coordinates that are only meaningful once views have been measured and placed.
        getView().post(new Runnable() {
            @Override
            public void run() {

                // Login flag and cached user are read together; getTask and getAd return early
                // when no user is cached, so a first start without one shows an empty task list
                // and prefetches nothing.
                isLogin= AESCache.getInstance(getContext()).getBoolean("isLogin",false);

                userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");


                // When isLogin is true, setParallaxValues below calls getTask as well, so a
                // logged-in start sends two task-list requests; each response rebuilds the
                // sections from scratch.
                getTask();

                // Initialize the size of the scale.
                mUserNameSize = user_big_name.getTextSize();

                initPosition();

                setParallaxValues(isLogin);

                sectionedAdapter = new SectionedRecyclerViewAdapter();

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                recyclerView.setAdapter(sectionedAdapter);

                // AppBarLayout reports verticalOffset as 0 when fully expanded and down to
                // -getTotalScrollRange() when fully collapsed, so alpha_radio below runs from 0 to
                // -1.
                appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                        // Example: a scroll range of 400 px with offset -200 gives alpha_radio
                        // -0.5.
                        float alpha_radio=((float) verticalOffset)/((float) appbar.getTotalScrollRange());
                        // Status bar and toolbar share the same color with alpha |ratio| + 0.3, so
                        // they are never fully transparent; at ratio -0.5 the fraction 0.8 becomes
                        // alpha 204 in changeAlpha, and from ratio -0.7 on it is capped at 255.
                        getActivity().getWindow().setStatusBarColor(changeAlpha(getResources().getColor(R.color.home_tittle),Math.abs(alpha_radio)+0.3f));

                        toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.home_tittle),Math.abs(alpha_radio)+0.3f));

                        // While collapsing, the hint fades out as the title fades in: at ratio
                        // -0.5 tip_text gets alpha 0 and title_container gets 1.0; the else branch
                        // is reached only at offset 0, where it gives 1.5 and -0.5.
                        if(verticalOffset<0) {

                            tip_text.setAlpha(alpha_radio + 0.5f);

                            title_container.setAlpha(Math.abs(alpha_radio) + 0.5f);

                        }else{
                            tip_text.setAlpha(1.5f-alpha_radio);

                            title_container.setAlpha(alpha_radio-0.5f);
                        }

                        // Logged-in header moves the avatar and name toward the toolbar; the guest
                        // branch below only fades them.
                        if(isLogin) {

                            // Scaled by 1.8 and capped at 1, so the move completes after about 56%
                            // of the scroll range (1 / 1.8); ratio -0.25 gives 0.45.
                            float finalOffset = Math.abs(alpha_radio) * 1.8f;

                            if(finalOffset>1.0f){
                                finalOffset=1.0f;
                            }

                            // Current avatar diameter in pixels: 64 dp at finalOffset 0, 25 dp at
                            // 1, 44.5 dp at 0.5, converted with UIUtil.dip2px.
                            float avatarSize = UIUtil.dip2px(getActivity(), EXPAND_AVATAR_SIZE_DP - (EXPAND_AVATAR_SIZE_DP - COLLAPSED_AVATAR_SIZE_DP) * finalOffset);

                            // Always the expanded diameter in pixels; the difference from
                            // avatarSize is how far the avatar has shrunk, which shifts the target
                            // so the smaller circle still lands on the space marker.
                            float interpolatedAvatarSize = UIUtil.dip2px(getActivity(), EXPAND_AVATAR_SIZE_DP);

                            // Compute avatar final position when collapsed.
                            float interpolatedAlignedX = (mSpacePoint[0] - mAvatarPoint[0]);
                            // Vertical distance from the recorded avatar origin to the marker,
                            // reduced by the amount already shrunk; multiplying by finalOffset
                            // moves it proportionally.
                            float interpolatedAlignedY = (mSpacePoint[1] - mAvatarPoint[1] - (interpolatedAvatarSize - avatarSize));

                            float avatarTranslationY = interpolatedAlignedY * finalOffset;


                            // Size is written straight into the layout params in rounded pixels,
                            // so the circle shrinks as the translation grows.
                            circleImageView.getLayoutParams().width = Math.round(avatarSize);
                            circleImageView.getLayoutParams().height = Math.round(avatarSize);

                            // Horizontal target subtracts half of the shrink so the avatar's
                            // centre, not its left edge, follows the path toward the marker.
                            circleImageView.setTranslationX((interpolatedAlignedX-(interpolatedAvatarSize-avatarSize)/2.0f)*finalOffset);
                            circleImageView.setTranslationY(avatarTranslationY);

                            // Name size interpolates from the expanded size to the toolbar name
                            // size; with 48 px and 30 px at finalOffset 0.5 this gives 39 px.
                            float nameTextSize = mUserNameSize - (mUserNameSize - user_small_name.getTextSize()) * finalOffset;

                            Paint paint = new Paint(user_big_name.getPaint());

                            paint.setTextSize(nameTextSize);
                            float currentNameWidth = ViewUtil.getTextWidth(paint, user_big_name.getText().toString());
                            paint.setTextSize(mUserNameSize);
                            float expandNameWidth = ViewUtil.getTextWidth(paint, user_big_name.getText().toString());


                            // Translation toward the toolbar name position recorded by
                            // initPosition, less half the text-size reduction so the shrinking
                            // text stays aligned; both axes scale with finalOffset.
                            float nameTransitionX = ((mToolbarTextPoint[0] - mTitleTextViewPoint[0]) - (mUserNameSize - nameTextSize) / 2) * finalOffset;
                            float nameTransitionY = (mToolbarTextPoint[1] - mTitleTextViewPoint[1]) * finalOffset;


                            // COMPLEX_UNIT_PX is required because mUserNameSize came from
                            // getTextSize, which returns pixels; the default unit would treat the
                            // value as sp.
                            user_big_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,nameTextSize);

                            user_big_name.setTranslationX(nameTransitionX);

                            user_big_name.setTranslationY(nameTransitionY);
                        }else{
                            // Guests keep the avatar and name in place and fade them with the same
                            // formula as tip_text.
                            if(verticalOffset<0) {
                                circleImageView.setAlpha(alpha_radio + 0.5f);
                                user_big_name.setAlpha(alpha_radio + 0.5f);
                            }else{
                                circleImageView.setAlpha(1.5f-alpha_radio);
                                user_big_name.setAlpha(1.5f-alpha_radio);
                            }
                        }

                    }
                });

                // Builds the pulse only once; initAni leaves the set unstarted, so it is started
                // here.
                if(animatorSet==null) {
                    initAni();
                    animatorSet.start();
                }

                // Prefetches one ad per slot type into adBeanMap so task and video-slot clicks can
                // start playback without a server round trip.
                getAd(3);

                getAd(4);

                // Fallback used by task type 2001 when no prefetched ad exists: provider 1 with
                // type 4 makes playVideoAd take the loadRewardVideoAdAd path, and id 0 is what
                // commitAdResult later reports.
                deaultBean=new AdBean();

                deaultBean.setId(0);
                deaultBean.setProvider(1);
                deaultBean.setType(4);
                deaultBean.setCode("YOUR_CSJ_VIDEO_CODE_ID");

            }
        });

        // Runs immediately rather than in the posted runnable, so mTTAdNative exists before any ad
        // can be requested from a click or dialog.
        initAd();
    }


    /**
     * Screen coordinates filled by initPosition with current translations removed, used by the
     * offset listener as the base for its translations.
     */
    private float[] mAvatarPoint = new float[2];
    private float[] mSpacePoint = new float[2];

    private float[] mToolbarTextPoint = new float[2];
    float mUserNameSize;

    private float[] mTitleTextViewPoint = new float[2];

    /**
     * Records where the avatar, space marker, toolbar name and big name sit on screen, subtracting
     * any translation already applied so the values describe the untransformed layout.
     */
    public void initPosition(){

        float collapsedAvatarSize = UIUtil.dip2px(getContext(), COLLAPSED_AVATAR_SIZE_DP);
        float expandedAvatarSize = UIUtil.dip2px(getContext(), EXPAND_AVATAR_SIZE_DP);
        int avatarOnScreen[] = new int[2];
        circleImageView.getLocationOnScreen(avatarOnScreen);
        // The avatar origin is moved by half the expanded-minus-collapsed size; at density 3 that
        // is (192 - 75) / 2 = 58.5 px.
        mAvatarPoint[0] = avatarOnScreen[0] - circleImageView.getTranslationX() - (expandedAvatarSize - collapsedAvatarSize)/2;
        mAvatarPoint[1] = avatarOnScreen[1] - circleImageView.getTranslationY() - (expandedAvatarSize - collapsedAvatarSize)/2;

        int spaceOnScreen[] = new int[2];
        space.getLocationOnScreen(spaceOnScreen);
        mSpacePoint[0] = spaceOnScreen[0];
        mSpacePoint[1] = spaceOnScreen[1];

        int toolbarTextOnScreen[] = new int[2];
        user_small_name.getLocationOnScreen(toolbarTextOnScreen);
        mToolbarTextPoint[0] = toolbarTextOnScreen[0];
        mToolbarTextPoint[1] = toolbarTextOnScreen[1];

        // At the call from initData, mUserNameSize equals the current text size, so both widths
        // are equal and the X adjustment below is 0.
        Paint paint = new Paint(user_big_name.getPaint());
        float currentNameWidth = ViewUtil.getTextWidth(paint, user_big_name.getText().toString());
        paint.setTextSize(mUserNameSize);
        float expandNameWidth = ViewUtil.getTextWidth(paint, user_big_name.getText().toString());

        int titleTextViewOnScreen[] = new int[2];
        user_big_name.getLocationOnScreen(titleTextViewOnScreen);
        // When the view is wider than the text, the X origin is shifted left by the width gap
        // between expanded and current text; otherwise no shift.
        mTitleTextViewPoint[0] = titleTextViewOnScreen[0] - user_big_name.getTranslationX() -
                (user_big_name.getWidth() > currentNameWidth ? (expandNameWidth - currentNameWidth) : 0);
        // Adds half the height difference between the big and small name views so the name's
        // vertical centre is what lines up with the toolbar name.
        mTitleTextViewPoint[1] = titleTextViewOnScreen[1] - user_big_name.getTranslationY() +
                (user_big_name.getHeight() - user_small_name.getHeight()) / 2.0f;
    }


    /**
     * Switches the header between guest and logged-in presentation and applies one parallax
     * multiplier to both the avatar and the big name: the guest view borrows tip_text's
     * multiplier, the logged-in view uses 1.0.
     */
    public void setParallaxValues(boolean isLogin) {

        float AnimatedParallaxMultiplier=1.0f;

        if(!isLogin) {

            AnimatedParallaxMultiplier = ((CollapsingToolbarLayout.LayoutParams) tip_text.getLayoutParams()).getParallaxMultiplier();

            space.setVisibility(View.VISIBLE);
            user_small_name.setVisibility(View.VISIBLE);
            user_big_name.setText("游客");
            tip_text.setVisibility(View.VISIBLE);
            circleImageView.setImageDrawable(null);
            sign_layout.setVisibility(View.VISIBLE);

            dlhl.setVisibility(View.GONE);
            space.setVisibility(View.INVISIBLE);
            // A guest with a cached user still sees that user's totals; money is stored in
            // hundredths, so 1234 is shown as "12.34".
            if(userBean!=null) {
                todayGold.setText(userBean.getTodayGold() +"");
                DecimalFormat df = new DecimalFormat("0.00");
                double amount = 1.0 * userBean.getMoney() / 100.0;
                money.setText(df.format(amount) + "");
                totolGold.setText(userBean.getGold()+"");
            }else{
                todayGold.setText("0");
                money.setText("0");
                totolGold.setText("0");
            }
        }else{

            // initUserInfo dereferences userBean, so this branch relies on a cached user being
            // present whenever isLogin is true.
            initUserInfo();

            getTask();

            AnimatedParallaxMultiplier = 1.0f;
            sign_layout.setVisibility(View.VISIBLE);
            dlhl.setVisibility(View.GONE);
            space.setVisibility(View.INVISIBLE);

            // Alpha is reset because the guest fade in the offset listener may have left the
            // avatar and name partly transparent.
            user_small_name.setVisibility(View.INVISIBLE);
            circleImageView.setAlpha(1f);
            user_big_name.setAlpha(1f);
            if(userBean!=null){
                user_big_name.setText(userBean.getNickname());
                tip_text.setVisibility(View.INVISIBLE);
                // Glide delivers the drawable into a SimpleTarget that sets it on the circle view
                // directly.
                Glide.with(this)
                        .load(userBean.getAvatarUrl())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                              circleImageView.setImageDrawable(resource);
                            }
                        });
            }
        }

        CollapsingToolbarLayout.LayoutParams avatarLayoutParams = (CollapsingToolbarLayout.LayoutParams) circleImageView.getLayoutParams();
        avatarLayoutParams.setParallaxMultiplier(AnimatedParallaxMultiplier);
        // requestLayout is needed for CollapsingToolbarLayout to pick up the changed parallax
        // multiplier.
        circleImageView.requestLayout();

        CollapsingToolbarLayout.LayoutParams nameLayoutParams = (CollapsingToolbarLayout.LayoutParams) user_big_name.getLayoutParams();
        nameLayoutParams.setParallaxMultiplier(AnimatedParallaxMultiplier);
        user_big_name.requestLayout();


    }

    /**
     * The gold and money tiles open GoldDetailActivity with type 1 for today's gold, 2 for total
     * gold and 3 for money; guests are sent to login instead. Avatar, name and hint expand the bar
     * and open login or profile; zq_bt collapses the bar.
     */
    @OnClick({R.id.dlhl,R.id.iv_avatar,R.id.money_layout,R.id.order,R.id.tip_text,R.id.setting,R.id.spcase_text,R.id.user_big_name,R.id.totolGold_layout,R.id.todayGold_layout,R.id.zq_bt})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.todayGold_layout:
            case R.id.totolGold_layout:
            case R.id.money_layout:
                if(!isLogin){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    return;
                }

                Intent intent=new Intent(getActivity(),GoldDetailActivity.class);
                int flag=1;
                if(view.getId()==R.id.totolGold_layout){
                    flag=2;
                }else if(view.getId()==R.id.money_layout){
                    flag=3;
                }
                intent.putExtra("type",flag);
                startActivity(intent);
                break;
            case R.id.tip_text:
            case R.id.dlhl:
            case R.id.user_big_name:
            case R.id.iv_avatar:
                appbar.setExpanded(true);
                if(!isLogin){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                }
                break;
            case R.id.order:
                startActivity(new Intent(getActivity(),OrderQueryActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.spcase_text:
                startActivity(new Intent(getActivity(),FeedbackActivity.class));
                break;
            case R.id.zq_bt:
                appbar.setExpanded(false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for every EventMsg and dispatches on the message id; each branch
     * updates isLogin, userBean or task counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXData(EventMsg msg) {
        // Id 10003 with code 0 carries a profile JSON string; with no cached user it falls back to
        // WXUtil.autoLogin, otherwise it sends a login request that combines the cached sid with
        // the profile fields and device identifiers.
        if(msg.getId()== 10003&&msg.getCode()==0){

            String wxUserInfo = (String) msg.getObject();

            try {
                JSONObject jsonObject = new JSONObject(wxUserInfo);

                userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");

                if(userBean==null){
                    WXUtil.getInstance().autoLogin();
                }else {

                    LoginReqBean loginReqBean = new LoginReqBean();

                    loginReqBean.setSid(userBean.getSid());

                    loginReqBean.setAvatarUrl(jsonObject.getString("headimgurl"));

                    loginReqBean.setNickname(jsonObject.getString("nickname"));

                    loginReqBean.setGender(jsonObject.getInt("sex"));

                    loginReqBean.setAccount(jsonObject.getString("openid"));

                    // The cached bean is changed only in memory here; a successful login response
                    // replaces userBean entirely.
                    userBean.setAvatarUrl(jsonObject.getString("headimgurl"));

                    userBean.setName(jsonObject.getString("nickname"));

                    userBean.setGender(jsonObject.getInt("sex"));

                    loginReqBean.setLoginType(6);

                    // The channel is added only when the lookup returns a non-empty string.
                    String channelString = WXUtil.getInstance().getChannel("CYTX_CHANNEL");
                    if (channelString != null && !channelString.isEmpty())
                        loginReqBean.setChannel(Integer.parseInt(channelString));

                    loginReqBean.setUdid(EncryptUtil.getInstance(getContext()).getKey());
                    loginReqBean.setMac(SystemInfoReader.getWifiMacString(getContext()));
                    loginReqBean.setImei(SystemInfoReader.getIMEIString(getContext()));
                    loginReqBean.setImsi(SystemInfoReader.getIMSIString(getContext()));
                    loginReqBean.setModel(android.os.Build.MODEL);
                    OkHttpUtils.postString().url("https://api.example/user/login")
                            .mediaType(MediaType.parse("application/json"))
                            .content(new Gson().toJson(loginReqBean))
                            .build()
                            .execute(new ResponseCallBack<LoginRspBean>(new JsonResponseCallback()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("autoLogin", e.toString());
                                }

                                @Override
                                public void onResponse(LoginRspBean response, int id) {
                                    // Status 0 with a user caches it, persists the login flag,
                                    // redraws the header and posts event 10011, which this
                                    // fragment also receives, so the 10011 branch reloads the user
                                    // and redraws once more.
                                    if (response.getStatus() == 0) {

                                        userBean = response.getUserBean();

                                        if (userBean != null) {

                                            FileCache.getInstance().put("USER_BEAN_INFO", userBean);

                                            isLogin = true;
                                            AESCache.getInstance(getContext()).putBoolean("isLogin", isLogin);

                                            setParallaxValues(isLogin);

                                            EventBus.getDefault().post(new EventMsg(10011,1));

                                        }
                                    }
                                }
                            });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(msg.getId()== 10010){
            isLogin=false;
            AESCache.getInstance(getContext()).putBoolean("isLogin",isLogin);
            userBean=(UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
            setParallaxValues(isLogin);
        }else if(msg.getId()== 10011){
            isLogin=true;
            userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
            AESCache.getInstance(getContext()).putBoolean("isLogin",isLogin);
            setParallaxValues(isLogin);
            if((userBean.getType()==17)||(userBean.getType()==1)){
                doneTask(1007);
                doneTask(1009);
            }
        }else if(msg.getId()==20000){
            doneTask((int)msg.getObject());
        }else if(msg.getId()==10020){
            if((msg.getCode()==0)){
                if(wx_task_id!=0){
                    doneTask(wx_task_id);
                    wx_task_id=0;
                    return;
                }
            }
            wx_task_id=0;
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * id is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getActivity().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static final String BD_AD_PLACE_ID = "YOUR_BD_AD_PLACE_ID";

    /**
     * Turns the tid-21 task's config into one VideoBean per entry of its "awards" array and shows
     * them in two four-column grids; an entry counts as done when its index is below signInDays,
     * e.g. signInDays 2 marks positions 0 and 1.
     */
    public void initVideoLayout() {

        if(videoBean!=null) {

            videoLayout.setVisibility(View.VISIBLE);

            final String config = videoBean.getConfig();

            List<VideoBean> list=new ArrayList<>();

            try {
                JSONObject jsonObject=new JSONObject(config);
                JSONArray jsonArray = jsonObject.getJSONArray("awards");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    VideoBean videoBean=new VideoBean();

                    videoBean.setPos(i);
                    videoBean.setAward(jsonObject1.getInt("award"));
                    videoBean.setType(jsonObject1.getInt("type"));
                    videoBean.setDetail(jsonObject1.getString("detail"));
                    // this.videoBean is the TaskBean field; the local VideoBean declared above
                    // shadows the plain name inside the loop.
                    videoBean.setDone(i<this.videoBean.getSignInDays());

                    list.add(videoBean);
                }

                // The text grid adapter is created on the first call only and never given a newer
                // list; the slot grid gets setData on later calls.
                if(videoTextAdapter==null) {
                    videoTextAdapter = new VideoTextAdapter(getActivity(), list, R.layout.video_text);

                    recyclerview2.setAdapter(videoTextAdapter);

                    recyclerview2.setLayoutManager(new GridLayoutManager(getContext(), 4));
                }

                if(videoAdapter==null) {

                    videoAdapter = new VideoAdapter(getActivity(), list, R.layout.video_sign);

                    recyclerview1.setAdapter(videoAdapter);

                    recyclerview1.setLayoutManager(new GridLayoutManager(getContext(), 4));
                }else{
                    videoAdapter.setData(list);
                }

                // Highlight index equals signInDays, the next slot to play.
                videoAdapter.setIndex(this.videoBean.getSignInDays());

                videoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Here videoBean is the TaskBean field again, read at click time, so an
                        // update stored by commitTask takes effect without rebinding. All slots
                        // used means signInDays equals signInCycles.
                        if(videoBean.getSignInDays()==videoBean.getSignInCycles()){
                            ToastUtils.show("今日礼包已经发放完,请明日再来！");
                            return;
                        }

                        // Slots must be played in order: only the position equal to signInDays is
                        // accepted.
                        if(position!=videoBean.getSignInDays()){
                            ToastUtils.show("请按照顺序播放哦！");
                            return;
                        }

                        if(isFastDoubleClick())
                            return;


                        // Takes the prefetched type-4 ad and removes it so it is used once; with
                        // no ad nothing plays, but getAd(4) still asks for the next one.
                        curBean = adBeanMap.get(4);
                        adBeanMap.remove(4);

                        if (curBean != null) {
                            playVideoAd(curBean, videoBean);
                            // isMore lets the gold dialog that follows a successful commit offer
                            // moreBean as an extra video.
                            isMore=true;
                        }

                        getAd(4);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Requires a cached user. On status 0 it caches the response, splits out special daily tasks,
     * rebuilds the two sections, auto-completes tasks whose conditions already hold, and redraws
     * the sign-in bar and button.
     */
    public void getTask(){
        if(userBean==null)
            return;

        ReqBean reqBean = new ReqBean();
        reqBean.setSid(userBean.getSid());

        Log.d(TAG, "getTask:"+new Gson().toJson(reqBean));

        OkHttpUtils.postString().url("https://api.example/task/tasklist")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(reqBean))
                .build()
                .execute(new ResponseCallBack<TaskRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(final TaskRspBean response, int id) {

                        if (response.getStatus() == 0) {

                            Log.d(TAG, new Gson().toJson(response));

                            FileCache.getInstance().put("TASK_LIST",response);

                            List<TaskBean> newManTask = response.getNoviceTaskBeans();
                            List<TaskBean> dailyTask = response.getDailyTaskBeans();

                            // An Iterator is used because tasks are removed while walking the
                            // list; removing inside a for-each loop would throw
                            // ConcurrentModificationException.
                            Iterator<TaskBean> it = dailyTask.iterator();

                            while(it.hasNext()){

                                TaskBean taskBean= it.next();

                                // tid 21 goes to the video layout, type 3001 becomes moreBean,
                                // type 2010 is dropped; none of them appear in the daily section.
                                if(taskBean.getTid()==21){

                                    videoBean=taskBean;

                                    it.remove();

                                    initVideoLayout();

                                    continue;

                                }else if(taskBean.getType()==3001){
                                    moreBean=taskBean;
                                    it.remove();
                                    continue;
                                }else if(taskBean.getType()==2010){
                                    it.remove();
                                    continue;

                                }
                            }

                            // Sections are cleared first so repeated calls, including the second
                            // one from setParallaxValues, do not stack duplicates.
                            sectionedAdapter.removeAllSections();

                            sectionedAdapter.addSection(new RWSection("新手任务", newManTask, PersonFragment.this));

                            sectionedAdapter.addSection(new RWSection("日常任务", dailyTask, PersonFragment.this));

                            sectionedAdapter.notifyDataSetChanged();

                            // Novice tasks whose condition is already met are marked locally: 1008
                            // when coarse location is granted, 1009 when the user type is
                            // non-zero.
                            for(TaskBean taskBean :newManTask){

                                if(taskBean.getType()==1008){
                                    if(checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION))
                                        doneTask(taskBean.getType());
                                }

                                if(taskBean.getType()==1009){
                                    if(userBean.getType()!=0)
                                        doneTask(taskBean.getType());
                                }

                            }

                            TaskBean signTaskBean = response.getSignInTaskBean();

                            // Shows signed days and cycle length through the sign_tip_format
                            // string resource.
                            sign_days.setText(String.format(getString(R.string.sign_tip_format),signTaskBean.getSignInDays(),signTaskBean.getSignInCycles()));

                            int award = 0;

                            String config = signTaskBean.getConfig();

                           // Each step label is the award times five, and today's award is the
                           // entry at index signInDays; awards [10, 20, 30] with 1 day signed give
                           // "+50", "+100", "+150" and award 20. Any failure leaves the labels
                           // unchanged and award at 0.
                           try {

                               List<String> statusList=new ArrayList<>();

                               JSONObject jsonObject = new JSONObject(config);
                               JSONArray jsonArray = jsonObject.getJSONArray("awards");
                               for (int i = 0; i < jsonArray.length(); i++) {

                                           statusList.add("+"+jsonArray.getInt(i)*5);
                                           if (i == signTaskBean.getSignInDays())
                                               award = jsonArray.getInt(i);

                               }
                               statusViewScroller.getStatusView().setStatusList(statusList);
                           }catch (Throwable e){
                               e.printStackTrace();
                           }

                            // Steps are 1-based, so the current step is signInDays + 1.
                            statusViewScroller.getStatusView().setStepCount(signTaskBean.getSignInCycles());
                            statusViewScroller.getStatusView().setCurrentCount(signTaskBean.getSignInDays()+1);

                            // Scrolled after layout so the step positions exist; only when more
                            // than two days are signed, to step signInDays - 2, e.g. 5 days scroll
                            // to step 3.
                            statusViewScroller.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if(signTaskBean.getSignInDays()-2>0)
                                            statusViewScroller.scrollToStep(signTaskBean.getSignInDays()-2);
                                        }
                                    }
                            );

                            // count 0 means today's sign-in is done: the button shows the signed
                            // image and is disabled, and the current step is drawn in the
                            // incomplete-line color.
                            if (signTaskBean.getCount() == 0){
                                sign_bt.setImageResource(R.mipmap.signed);
                                sign_bt.setClickable(false);
                                int color =statusViewScroller.getStatusView().getLineColorIncomplete();
                                statusViewScroller.getStatusView().setLineColorCurrent(color);
                                statusViewScroller.getStatusView().setCircleStrokeColorCurrent(color);
                                statusViewScroller.getStatusView().setCircleFillColorCurrent(color);
                            }
                            else {
                                statusViewScroller.getStatusView().setCurrentCount(signTaskBean.getSignInDays()+1);
                                final int finalAward = award;
                                // Not signed yet: the click opens the sign dialog with today's
                                // award computed above.
                                sign_bt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                            showSignAdDialog(signTaskBean, finalAward);
                                        }
                                });
                            }

                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, e.toString());
                    }
                });

    }

    /**
     * Full-screen sign dialog offering two rewards: bt1 commits the plain sign-in, bt2 plays the
     * rewarded video with TXRW_ID and commits with advanced set only after the reward fires. The
     * banner loader gets quit_btn so it can run a close countdown.
     */
    public void showSignAdDialog(TaskBean bean, int award) {

        // Set before either choice so the gold dialog shown after the commit offers moreBean.
        isMore=true;

        final Dialog BDR_dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_sign, null);
        // requestFeature must be called before setContentView; the platform Window throws if a
        // feature is requested after content is set.
        BDR_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去除title
        BDR_dialog.getWindow().setContentView(dialogView);
        TextView quit_btn = dialogView.findViewById(R.id.tip_text);
        TextView good_view = dialogView.findViewById(R.id.bt1);
        LinearLayout ad_playv_btn = dialogView.findViewById(R.id.bt2);

        TextView tv1 = dialogView.findViewById(R.id.tv1);

        TextView tv2 = dialogView.findViewById(R.id.tv2);

        tv1.setText("+"+award);

        // The second choice is labelled with five times the award, the same multiple used in the
        // step labels.
        tv2.setText("+"+award*5);

        final RelativeLayout ly_container = dialogView.findViewById(R.id.show_banner);


        BDR_dialog.setCanceledOnTouchOutside(false);
        BDR_dialog.show();

        // Window attributes are resized after show() to the full display size in pixels so the
        // dialog covers the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = BDR_dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        BDR_dialog.getWindow().setAttributes(params);

        quit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDR_dialog.dismiss();
            }
        });
        good_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDR_dialog.dismiss();
                commitTask(bean,false);
            }
        });

        ad_playv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTXRewardVideoAD(TXRW_ID,bean);

                BDR_dialog.dismiss();
            }
        });

        loadExpressAd(ly_container, "YOUR_CSJ_BANNER_CODE_ID", 320,0,quit_btn);

    }


    /**
     * Dialog for entering an invite code: empty input only shows a toast; otherwise the code and
     * sid are posted and a success response marks the given task type done locally. The dialog
     * closes right after sending, without waiting for the reply.
     */
    public void showEditCode(int tid) {

        final GoldDialog dialog = new GoldDialog(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gign_code, null);

        final EditText editText=view.findViewById(R.id.edit_code);

        TextView textView=view.findViewById(R.id.sure_bt);
        ImageView imageView=view.findViewById(R.id.bt_close);



        dialog.getWindow().setContentView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String s=editText.getText().toString();

                if((s==null)||(s.isEmpty())){
                    ToastUtils.show("请填写邀请码");
                    return;
                }

                AddFriendReqBean bean=new AddFriendReqBean();

                bean.setSid(userBean.getSid());

                bean.setShardCode(s);

                OkHttpUtils.postString()
                        .mediaType(MediaType.parse("application/json"))
                        .url("https://api.example/user/addfriend")
                        .content(new Gson().toJson(bean)).build().execute(new ResponseCallBack<AddFriendRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(AddFriendRspBean response, int id) {
                        if (response.getStatus() == 0) {
                            ToastUtils.show("你已填写了好友 "+response.getFriendBean().getNickname()+"的邀请码");
                            doneTask(tid);
                        } else {
                            ToastUtils.show("邀请码错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

                dialog.dismiss();

                dialog.setCanceledOnTouchOutside(true);

            }
        });

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Anchored to the top with a 300-pixel offset, so the dialog sits above where the keyboard
        // opens.
        params.y = 300;
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Claims a task on the server; advanced marks the claim that follows a watched video. A type-2
     * response is a sign-in and updates the step bar and shows showSignGold; any other shows
     * showAddGold and updates the matching row; both paths end by refreshing user info.
     */
    public void commitTask(TaskBean bean,boolean advanced){
        DoTaskReqBean doTaskReqBean=new DoTaskReqBean();

        doTaskReqBean.setSid(userBean.getSid());

        doTaskReqBean.setTid(bean.getTid());

        doTaskReqBean.setAdvanced(advanced);

        OkHttpUtils.postString().url("https://api.example/task/dotask")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(doTaskReqBean))
                .build()
                .execute(new ResponseCallBack<DoTaskRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(DoTaskRspBean response, int id) {
                        if (response.getStatus() == 0) {
                            TaskBean taskBean = response.getTaskBean();

                            if (taskBean != null) {
                                if (taskBean.getType() == 2) {
                                    changeSignView();
                                    sign_bt.setImageResource(R.mipmap.signed);
                                    sign_days.setText(String.format(getString(R.string.sign_tip_format),taskBean.getSignInDays(),taskBean.getSignInCycles()));
                                    showSignGold(taskBean);
                                }
                                else {
                                    showAddGold(taskBean);

                                    // The tid-21 result feeds the video strip, which has no row in
                                    // the sections, so it returns before the section search.
                                    if (taskBean.getTid() == 21) {
                                        videoBean = taskBean;
                                        initVideoLayout();
                                        initUserInfo();
                                        return;
                                    }

                                    // Each section is searched by tid; a row whose count reached 0
                                    // is removed, otherwise replaced, and the inner loop stops at
                                    // the first match in that section.
                                    for (int i = 0; i < sectionedAdapter.getSectionCount(); i++) {
                                        RWSection rwSection = (RWSection) sectionedAdapter.getSection(i);

                                        for (int j = 0; j < rwSection.getTaskList().size(); j++) {
                                            if (rwSection.getTaskList().get(j).getTid() == taskBean.getTid()) {
                                                if (taskBean.getCount() == 0)
                                                    rwSection.getTaskList().remove(j);
                                                else
                                                    rwSection.getTaskList().set(j, taskBean);
                                                sectionedAdapter.notifyDataSetChanged();
                                                break;
                                            }
                                        }

                                    }

                                }

                                initUserInfo();
                            }
                        } else {
                            ToastUtils.show(response.getError());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("提交失败，请稍后再试～");
                    }
                });
    }

    /**
     * Advances the step bar by one after a successful sign-in and recolors the current step; the
     * scroll uses the count before the increment, e.g. p 6 makes step 7 current and scrolls to
     * step 4.
     */
    public void  changeSignView(){

        sign_bt.setClickable(false);

        int p = statusViewScroller.getStatusView().getCurrentCount();
        statusViewScroller.getStatusView().setCurrentCount(p+1);
        int color = statusViewScroller.getStatusView().getLineColorIncomplete();
        statusViewScroller.getStatusView().setLineColorCurrent(color);
        statusViewScroller.getStatusView().setCircleStrokeColorCurrent(color);
        statusViewScroller.getStatusView().setCircleFillColorCurrent(color);

        statusViewScroller.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if(p-2>0)
                            statusViewScroller.smoothScrollToStep(p-2);
                    }
                }
        );

    }

    /**
     * Returns the color with alpha set from fraction times 255, truncated and clamped: 0.5 gives
     * 127, 0.8 gives 204, 1.3 gives 255 and any negative gives 0.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha_byte_00 = 0;
        int alpha_byte_FF = 255;
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        int alpha_byte_num = (int) (alpha_byte_FF * fraction);
        if (fraction < 0) {
            alpha_byte_num = alpha_byte_00;
        }
        if(alpha_byte_num>255){
            alpha_byte_num=255;
        }
        return Color.argb(alpha_byte_num, red, green, blue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_layout;
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel because cancelling an AnimatorSet also ends it, and
        // the end listener from initAni would restart the loop.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by all instances through a static timestamp; returns true for any call within 3000 ms
     * of the last accepted one, and only accepted calls reset the timestamp, e.g. accepted at
     * 10000, rejected at 12000, accepted at 13500.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();

        if (time - lastClickTime < 3000) {
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

    private static long lastClickTime;

    AdBean deaultBean;

    /**
     * A done task is claimed with commitTask; a task with no remaining count is ignored; otherwise
     * the task type chooses an activity, dialog, permission request or video ad.
     */
    @Override
    public void onItemRootViewClicked(RWSection rwSection, int position) {

        TaskBean taskBean=rwSection.getTaskList().get(position);

        if(taskBean.isDone()){
            isMore=true;
            commitTask(taskBean,false);
            return;
        }

        if(taskBean.getCount()<=0)
            return;

        switch (taskBean.getType()){
            case 1002:{

                Intent intent=new Intent(getActivity(), ShareCodeActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);

                // Share tasks store their type so the 10020 event can complete it when the share
                // reports success.
                wx_task_id=1002;

                break;
            }

            case 1003:{
                Intent intent=new Intent(getActivity(), ShareCodeActivity2.class);
                intent.putExtra("flag",1);

                wx_task_id=1003;

                startActivity(intent);
                break;
            }

            case 1004:{
                showEditCode(1004);

                break;
            }
            case 1007:{
                Intent intent=new Intent(getActivity(), PhoneLoginActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
            }
            case 1009:
                // A guest is sent to phone login; a logged-in user claims the task directly.
                if(!isLogin){
                    Intent intent=new Intent(getActivity(), PhoneLoginActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                    return;
                }

                commitTask(taskBean,false);

                break;

            case 1008:{
                requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            }

            // Video task: tid 19 uses the type-3 prefetched ad and any other tid uses type 4,
            // falling back to deaultBean, then refills the prefetch. The wait counter goes 1 here,
            // 2 in the loader, back to 1 at the dismiss below, and 0 when the ad callback
            // dismisses.
            case 2001:{

                if(isFastDoubleClick())
                    return;

                showWaitDialog();

                if(taskBean.getTid()==19){

                    curBean = adBeanMap.get(3);
                    adBeanMap.remove(3);

                    isMore=true;
                    if(curBean!=null) {
                        playVideoAd(curBean,taskBean);
                    }else{
                        curBean=deaultBean;
                        playVideoAd(curBean,taskBean);
                    }


                    getAd(3);
                }else{

                    curBean = adBeanMap.get(4);
                    adBeanMap.remove(4);
                    isMore=true;

                    if(curBean!=null) {
                        playVideoAd(curBean, taskBean);
                    }else{
                        curBean=deaultBean;
                        playVideoAd(curBean,taskBean);

                    }

                    getAd(4);
                }

                dismissWaitDialog();

                break;
            }

            case 2003: {

                Intent intent=new Intent(getActivity(), ShareCodeActivity1.class);
                intent.putExtra("flag",0);
                startActivity(intent);
                wx_task_id=2003;

                break;

            }

            case 2005:{
                Intent intent=new Intent(getActivity(), ShareCodeActivity1.class);
                intent.putExtra("flag",1);
                startActivity(intent);

                wx_task_id=2005;
                break;

            }

            default:
                break;
        }

    }

    /**
     * Builds a shrink (1.0 to 0.9) and a grow (0.9 back to 1.0) of 500 ms each on zq_bt, played in
     * sequence; the end listener starts the set again, making the pulse loop until onDestroy
     * cancels it.
     */
    public void initAni(){

        AnimatorSet bigAnimatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(zq_bt, "scaleX", 0.9f,1.0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(zq_bt, "scaleY", 0.9f,1.0f);
        bigAnimatorSet.setDuration(500);
        bigAnimatorSet.playTogether(objectAnimator, objectAnimator2);
        //创建大变小动画集合
        AnimatorSet smallAnimatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(zq_bt, "scaleX", 1.0f,0.9f);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(zq_bt, "scaleY", 1.0f,0.9f);
        smallAnimatorSet.setDuration(500);
        smallAnimatorSet.playTogether(objectAnimator3, objectAnimator4);
        //创建动画集合
        animatorSet = new AnimatorSet();
        //实现显示循环效果
        animatorSet.playSequentially(smallAnimatorSet, bigAnimatorSet);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                //重复执行动画播放
                animatorSet.start();
            }
        });
    }

    /**
     * Fetches the current user's own record and makes it the cached user, keeping the old sid;
     * requires userBean to be non-null.
     */
    public void initUserInfo(){

        GetUserInfoReqBean getUserInfoReqBean=new GetUserInfoReqBean();
        getUserInfoReqBean.setSid(userBean.getSid());

        getUserInfoReqBean.setUids( new ArrayList<Integer>( Arrays.asList(userBean.getUid() ) ) );

        OkHttpUtils.postString().url("https://api.example/user/getuserinfo")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(getUserInfoReqBean))
                .build()
                .execute(new ResponseCallBack<GetUserInfoRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(GetUserInfoRspBean response, int id) {

                        if (response.getStatus() == 0) {

                            UserBean bean=response.getUserBeans().get(0);

                            if(bean!=null){

                                bean.setSid(userBean.getSid());

                                // Name and avatar are taken from the server only when the cached
                                // user had no avatar URL; otherwise setParallaxValues already set
                                // them.
                                if((userBean.getAvatarUrl()==null)&&isLogin){
                                    user_big_name.setText(bean.getNickname());
                                    tip_text.setVisibility(View.INVISIBLE);
                                    Glide.with(PersonFragment.this)
                                            .load(bean.getAvatarUrl())
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    circleImageView.setImageDrawable(resource);
                                                }
                                            });
                                }
                                userBean=bean;
                                FileCache.getInstance().put("USER_BEAN_INFO",userBean);

                                todayGold.setText(bean.getTodayGold() +"");

                                DecimalFormat df = new DecimalFormat("0.00");

                                // Money arrives in hundredths and is shown with two decimals, e.g.
                                // 50 becomes "0.50".
                                double amount = 1.0 * bean.getMoney() / 100.0;

                                money.setText(df.format(amount) + "");

                                totolGold.setText(bean.getGold()+"");

                                // Same rule as event 10011: user types 17 and 1 mark tasks 1007
                                // and 1009 done locally.
                                if((bean.getType()==17)||(bean.getType()==1)){

                                    doneTask(1007);
                                    doneTask(1009);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Full-screen reward dialog showing the granted amount. When isMore is set and moreBean
     * exists, tip_text plays a type-4 ad for moreBean and tip_text2 closes; otherwise tip_text
     * just closes. The banner has no countdown view.
     */
    public void showAddGold(TaskBean bean){

        final Dialog BDR_dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_gold_new, null);

        BDR_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去除title

        BDR_dialog.getWindow().setContentView(dialogView);
        TextView text = dialogView.findViewById(R.id.tip_text);
        TextView text2 = dialogView.findViewById(R.id.tip_text2);

        TextView textView = dialogView.findViewById(R.id.num_string);

        textView.setText(String.format("+%d",bean.getAmount()));

        final RelativeLayout ly_container = dialogView.findViewById(R.id.show_banner);


        BDR_dialog.setCanceledOnTouchOutside(false);
        BDR_dialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = BDR_dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        BDR_dialog.getWindow().setAttributes(params);

        BDR_dialog.setCanceledOnTouchOutside(false);
        BDR_dialog.show();
        if(isMore&&(moreBean!=null)){
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BDR_dialog.dismiss();

                    curBean = adBeanMap.get(4);
                    adBeanMap.remove(4);

                    // isMore is cleared only when an ad was actually available, so a missing
                    // prefetch keeps the offer for the next dialog.
                    if (curBean != null) {
                        playVideoAd(curBean, moreBean);
                        isMore=false;
                    }

                    getAd(4);
                }
            });

            text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BDR_dialog.dismiss();
                }
            });
        }else{
            text2.setVisibility(View.GONE);

            text.setText("点击继续");

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BDR_dialog.dismiss();
                }
            });
        }

        loadExpressAd(ly_container, "YOUR_CSJ_BANNER_CODE_ID", 320,0,null);

    }

    /**
     * Sign-in version of showAddGold using the sign layout; the same moreBean offer and isMore
     * rule apply.
     */
    public void showSignGold(TaskBean bean){

        final Dialog BDR_dialog = new Dialog(getActivity(), R.style.Dialog_FullScreen);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_gold_new, null);

        BDR_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去除title

        BDR_dialog.getWindow().setContentView(dialogView);
        TextView text = dialogView.findViewById(R.id.tip_text);
        TextView text2 = dialogView.findViewById(R.id.tip_text2);

        final RelativeLayout ly_container = dialogView.findViewById(R.id.show_banner);

        TextView textView = dialogView.findViewById(R.id.num_string);

        textView.setText(String.format("+%d",bean.getAmount()));

        BDR_dialog.setCanceledOnTouchOutside(false);
        BDR_dialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = BDR_dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        BDR_dialog.getWindow().setAttributes(params);

        BDR_dialog.setCanceledOnTouchOutside(false);
        BDR_dialog.show();
        if(isMore&&(moreBean!=null)){
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BDR_dialog.dismiss();

                    curBean = adBeanMap.get(4);
                    adBeanMap.remove(4);

                    if (curBean != null) {
                        playVideoAd(curBean, moreBean);
                        isMore=false;
                    }

                    getAd(4);

                }
            });

            text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BDR_dialog.dismiss();
                }
            });
        }else{
            text2.setVisibility(View.GONE);

            text.setText("点击继续");

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BDR_dialog.dismiss();
                }
            });
        }

        loadExpressAd(ly_container, "YOUR_CSJ_BANNER_CODE_ID", 320,0,null);

    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On API 23 and up, when the platform says a rationale should be shown, a dialog offers to
     * open this app's settings page; otherwise the permission is requested with request code 2.
     */
    public void requestPermission(String permission) {
        boolean showRequestPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showRequestPermission = shouldShowRequestPermissionRationale(permission);
        }
        if (!showRequestPermission) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 2);
        } else {
            new AlertDialog.Builder(getActivity()).setMessage("权限被拒绝，请在-应用设置-权限-中允许")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
    }


    /**
     * Any granted coarse-location entry marks task type 1008 done; the index check guards against
     * a results array shorter than the permissions array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                doneTask(1008);
        }
    }

    /**
     * Takes a task type, not a tid. In each section the first row of that type that is not done
     * has its count reduced by one, and reaching 0 marks it done, so a later click claims it;
     * count 2 needs two calls. This is only local state.
     */
    public void doneTask(int type){
        for (int i = 0; i < sectionedAdapter.getSectionCount(); i++) {
            RWSection rwSection = (RWSection) sectionedAdapter.getSection(i);

            for (int j = 0; j < rwSection.getTaskList().size(); j++) {
                TaskBean bean = rwSection.getTaskList().get(j);
                if (bean.getType()==type) {
                    if(bean.isDone())
                        break;
                    int count=bean.getCount()-1;
                    bean.setCount(count);
                    if(count==0)
                        bean.setDone(true);
                    rwSection.getTaskList().set(j, bean);
                    sectionedAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    private TTAdNative mTTAdNative;


    /**
     * Creates the native ad loader from the application context; every TT loader below uses
     * mTTAdNative.
     */
    public void initAd(){

        TTAdManager ttAdManager = TTAdManagerHolder.get();

        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());

        mTTAdNative = ttAdManager.createAdNative(getActivity().getApplicationContext());
    }

    /**
     * Rewarded video through the TT loader; mIsExpress is false, so the plain slot is built. The
     * ad is shown from onRewardVideoCached; the load callback stores it, resets isVideoOver and
     * attaches listeners. Ad results go to commitAdResult with 2 for load failure, 0 for
     * completion and 3 for closing early.
     */
    private void loadRewardVideoAdAd(String codeId,TaskBean taskBean) {

        showWaitDialog();

        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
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
                commitAdResult(curBean,2);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;
                dismissWaitDialog();
                mttRewardVideoAd.showRewardVideoAd(getActivity());
                mttRewardVideoAd = null;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                mIsLoaded = false;
                isVideoOver=false;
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

                    // Closing after a completed video claims the task with advanced set; closing
                    // earlier only reports status 3 for curBean.
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        if(isVideoOver) {
                            commitTask(taskBean,true);
                        }else{
                            commitAdResult(curBean,3);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        isVideoOver=true;
                        commitAdResult(curBean,0);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }


                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
    }

    /**
     * Full-screen video with the same reporting as loadRewardVideoAdAd; it is shown from the
     * cached callback only while the stored ad is non-null and marked loaded.
     */
    private void loadFullScreenVideoAd(String codeId,TaskBean taskBean) {
        showWaitDialog();

        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int code, String message) {
                dismissWaitDialog();
                ToastUtils.show("获取视频失败，请稍后再试～");
                commitAdResult(curBean,2);
            }


            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");

                mttFullVideoAd = ad;
                mIsLoaded = false;
                isVideoOver=false;
                dismissWaitDialog();
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        if(isVideoOver) {
                            commitTask(taskBean,true);
                        }else{
                            commitAdResult(curBean,3);
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        isVideoOver=true;
                        commitAdResult(curBean,0);

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }

                });

                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");

                mIsLoaded = true;
                dismissWaitDialog();
                if (mttFullVideoAd != null && mIsLoaded) {
                    mttFullVideoAd.showFullScreenVideoAd(getActivity());
                    mttFullVideoAd = null;
                }

            }


        });
    }


    /**
     * Maps the SDK's reward-video type code to a log label, with a fallback for unknown codes.
     */
    private String getAdType(int type){
        switch (type){
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                //代表Playable激励视频
                return  "Playable激励视频，type=" + type;
            case 2:
                //代表纯Playable
                return "纯Playable，type=" + type;
            default:
                return  "未知类型+type=" + type;
        }

    }

    /**
     * Requests two draw-feed ads at 1080 by 1920; the wait dialog is dismissed on error or on an
     * empty result.
     */
    private void loadDrawNativeAd(String codeId) {

        showWaitDialog();

        //feed广告请求类型参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .setAdCount(2)
                .build();

        mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                dismissWaitDialog();
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    dismissWaitDialog();
                    return;
                }

            }
        });
    }


    /**
     * Counting lets overlapping loaders share one progress dialog: it is shown on the first call
     * and hidden only after the matching number of dismissals.
     */
    public void showWaitDialog(){
        showDilaogFlag++;
        if(!progressDialog.isShowing()){
            progressDialog.ShowWaitingDialog();
        }
    }

    /**
     * Extra calls at zero are ignored, and an exception while hiding is swallowed.
     */
    public void dismissWaitDialog(){

        try {
            if(showDilaogFlag>0) {
                showDilaogFlag--;
                if (showDilaogFlag == 0) {
                    if (progressDialog.isShowing()) {
                        progressDialog.WaitingDialogCancle();
                    }
                }
            }
        }catch (Exception e){
            return;
        }
    }

    private boolean adLoaded;

    private RewardVideoAD rewardVideoAD;
    private ExpressRewardVideoAD mRewardVideoAD;

    /**
     * Position id used by the sign dialog's video choice.
     */
    private String TXRW_ID="YOUR_GDT_REWARD_POS_ID";

    /**
     * Rewarded video through RewardVideoAD: shown as soon as it loads; either onReward or
     * onVideoComplete sets isVideoOver, and close claims the task with advanced set only then.
     * This loader reports no results through commitAdResult.
     */
    public void loadTXRewardVideoAD(String pid, TaskBean taskBean) {
        showWaitDialog();
        adLoaded = false;
        isVideoOver=false;

        RewardVideoADListener rewardVideoADListener=new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                dismissWaitDialog();

                adLoaded = true;
                rewardVideoAD.showAD();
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
                isVideoOver=true;
                Log.i(TAG, "onReward");
            }

            @Override
            public void onADClick() {
                Log.i(TAG, "onADClick");

            }

            @Override
            public void onVideoComplete() {
                //观看全部完成
                isVideoOver=true;
                Log.i(TAG, "onVideoComplete");

            }

            @Override
            public void onADClose() {
                Log.i(TAG, "onADClose");
                if(isVideoOver) {
                    commitTask(taskBean,true);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onError(AdError adError) {
                dismissWaitDialog();
            }
        };
        rewardVideoAD = new RewardVideoAD(getActivity(), pid, rewardVideoADListener,true);
        rewardVideoAD.loadAD();
    }

    /**
     * Express variant of the same flow; completion reports status 0 and closing early reports 3.
     */
    public void loadTXExpressRewardVideoAD(String pid, TaskBean taskBean) {
        showWaitDialog();
        adLoaded = false;
        isVideoOver=false;

        ExpressRewardVideoAdListener rewardVideoADListener=new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                dismissWaitDialog();

                adLoaded = true;
                mRewardVideoAD.showAD(null);
            }

            @Override
            public void onShow() {
                Log.i(TAG, "onADShow");
            }

            @Override
            public void onExpose() {
                Log.i(TAG, "onADExpose");
                dismissWaitDialog();
                ToastUtils.show("获取视频失败，请稍后再试～");
            }

            @Override
            public void onReward() {
                isVideoOver=true;
                Log.i(TAG, "onReward");
            }

            @Override
            public void onClick() {
                Log.i(TAG, "onADClick");

            }

            @Override
            public void onVideoComplete() {
                //观看全部完成
                isVideoOver=true;
                Log.i(TAG, "onVideoComplete");
                commitAdResult(curBean,0);

            }

            @Override
            public void onClose() {
                Log.i(TAG, "onADClose");
                if(isVideoOver) {
                    commitTask(taskBean,true);
                }else{
                    commitAdResult(curBean,3);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onError(AdError adError) {
                dismissWaitDialog();

               ToastUtils.show("获取视频失败，请稍后再试～");
            }
        };
        mRewardVideoAD = new ExpressRewardVideoAD(getActivity(), pid, rewardVideoADListener);
        mRewardVideoAD.loadAD();
    }


    public RewardVideoAd mRewardVideoAd;
    /**
     * Rewarded video through RewardVideoAd: shown once its video has downloaded and isReady is
     * true; completion reports 0, failure 2 and closing early 3, and close claims the task only
     * after completion.
     */
    private void loadBDRewardVideoAd(String AdId,TaskBean taskBean) {

        showWaitDialog();
        adLoaded = false;
        isVideoOver=false;

        RewardVideoAd.RewardVideoAdListener videoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdClose(float v) {
                if(isVideoOver) {
                    commitTask(taskBean,true);
                }else{
                    commitAdResult(curBean,3);
                }
            }

            @Override
            public void onAdFailed(String s) {
                dismissWaitDialog();
                commitAdResult(curBean,2);
                ToastUtils.show("获取视频失败，请稍后再试～");
            }

            @Override
            public void onVideoDownloadSuccess() {
                if (mRewardVideoAd.isReady()) {
                    mRewardVideoAd.show();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void playCompletion() {

                Log.i(TAG, "playCompletion");
                isVideoOver=true;
                commitAdResult(curBean,0);
            }

        };

        // 激励视频广告加载者
        mRewardVideoAd = new RewardVideoAd(getActivity(), AdId, videoAdListener, true);

        // 激励视频请求广告
        mRewardVideoAd.load();

    }

    /**
     * Loads one banner of the given dp size into container, clearing old views first; the rendered
     * view is added by bindAdListener. When view is given it is the dialog's close text, revealed
     * at once if loading fails.
     */
    private void loadExpressAd(ViewGroup container,String codeId,int width,int height,View view) {
        container.removeAllViews();
        // 设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) // 广告位id
                .setAdCount(1) // 请求广告数量
                .setExpressViewAcceptedSize(width,height) // 期望模板广告view的size,单位dp
                .build();



        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, message);
                if(view!=null) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                bindAdListener(mTTAd, container);
                if (mTTAd != null) {
                    mTTAd.render();
                }


                if (view != null) {
                    // A one-element list holds the counter because the anonymous Runnable can only
                    // capture effectively final locals.
                    List<Integer> delay=new ArrayList<>();
                    delay.add(4);

                    // Count down on the close text before it becomes clickable.
                    Runnable runnable = new Runnable() {
                        // The first tick comes 2000 ms after load and shows 3, then 2 and 1 at
                        // one-second steps; at 5000 ms the text reads close and the view becomes
                        // clickable. The cast requires view to be a TextView.
                        @Override
                        public void run() {
                            int num=delay.get(0);
                            num=num-1;
                            delay.set(0,num);
                            if (num == 0) {
                                ((TextView) view).setText("点击关闭");
                                view.setClickable(true);
                            } else {
                                view.setVisibility(View.VISIBLE);
                                view.setClickable(false);
                                ((TextView) view).setText(String.format("%d", num));
                                view.postDelayed(this, 1000);
                            }
                        }
                    };
                    view.postDelayed(runnable, 2000);
                }

            }
        });
    }


    /**
     * Adds the banner view to container on render success, clears container when the user dislikes
     * it, and attaches a download listener only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad, ViewGroup container) {
        //设置广告互动监听回调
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
                //在渲染成功的回调时展示广告
                container.addView(view);
            }
        });
        //dislike设置
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //移除广告view
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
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
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }


    /**
     * At most one prefetched ad per slot type; consumers remove the entry so each ad is played
     * once. listMap holds the full lists from getAllAd.
     */
    Map<Integer,AdBean> adBeanMap=new HashMap<>();
    Map<Integer,List<AdBean>> listMap=new HashMap<>();

    /**
     * Returns early when an ad for the type is already stored or no user is cached; a response
     * keeps only the first ad.
     */
    public void getAd(int type){

        if(adBeanMap.get(type)!=null)
            return;

        if(userBean==null)
            return;

        AdReqBean reqBean=new AdReqBean();

        reqBean.setSid(userBean.getSid());

        reqBean.setType(type);

        OkHttpUtils.postString().url("https://api.example/ad/getad")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(reqBean))
                .build()
                .execute(new ResponseCallBack<AdRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(AdRspBean response, int id) {
                        if(response.getAdBeans()!=null&&!response.getAdBeans().isEmpty()) {

                            adBeanMap.put(type,response.getAdBeans().get(0));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, e.toString());
                    }
                });

    }

    /**
     * Only for logged-in users; stores the whole list for the type, replacing any earlier one.
     */
    public void getAllAd(int type){
        Log.e(TAG,"getAllAd  :"+type);
        Log.e(TAG,"isLogin  :"+isLogin);
        if(isLogin){
            AdReqBean reqBean=new AdReqBean();
            reqBean.setSid(userBean.getSid());
            reqBean.setType(type);

            OkHttpUtils.postString().url("https://api.example/ad/getallad")
                    .mediaType(MediaType.parse("application/json"))
                    .content(new Gson().toJson(reqBean))
                    .build()
                    .execute(new ResponseCallBack<AdRspBean>(new JsonResponseCallback()) {
                        @Override
                        public void onResponse(AdRspBean response, int id) {

                            Log.e(TAG, new Gson().toJson(response));

                            if(response.getAdBeans()!=null)
                                listMap.put(type,response.getAdBeans());

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, e.toString());
                        }
                    });
        }

    }

    /**
     * Ad currently being played; ad callbacks read it when they fire, so results are reported
     * against whatever was stored last.
     */
    AdBean curBean;

    /**
     * Type 3 ads play only through provider 1 as full-screen video; other types pick the loader by
     * provider 1, 2 or 3. Any other combination does nothing and shows no wait dialog.
     */
    public void playVideoAd(AdBean bean,TaskBean taskBean){

        if(bean.getType()==3){
            if(bean.getProvider()==1)
                loadFullScreenVideoAd(bean.getCode(),taskBean);
        }else {
            switch (bean.getProvider()) {
                case 1:
                    loadRewardVideoAdAd(bean.getCode(), taskBean);
                    break;
                case 2:
                    loadTXRewardVideoAD(bean.getCode(), taskBean);
                    break;
                case 3:
                    loadBDRewardVideoAd(bean.getCode(), taskBean);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Reports a playback outcome for an ad id under the user's sid; a null bean is ignored and the
     * response is not used.
     */
    public void commitAdResult(AdBean bean,int status){

        if(bean==null)
            return;

        AdResultReqBean reqBean=new AdResultReqBean();
        reqBean.setSid(userBean.getSid());
        reqBean.setId(bean.getId());
        reqBean.setStatus(status);

        OkHttpUtils.postString().url("https://api.example/ad/adresult")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(reqBean))
                .build()
                .execute(new ResponseCallBack<RspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onResponse(RspBean response, int id) {


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Set when a video or sign flow starts; the gold dialogs offer moreBean while it is true and
     * clear it once that extra ad starts.
     */
    boolean isMore=false;

    private boolean mHasShowDownloadActive = false;

    private TTFullScreenVideoAd mttFullVideoAd;

    private TTRewardVideoAd mttRewardVideoAd;

    private boolean mIsLoaded = false;

    private String mHorizontalCodeId;

    private String mVerticalCodeId = "YOUR_CSJ_VIDEO_CODE_ID";

    /**
     * False, so every TT slot above is built without an express view size.
     */
    private boolean mIsExpress = false; //是否请求模板广告

    /**
     * Reset by each loader, set on completion or reward, and read at close to choose between
     * commitTask and a status-3 report.
     */
    private boolean isVideoOver=false;
    private long startTime = 0L;
    private WaitProgressDialog progressDialog;

}
