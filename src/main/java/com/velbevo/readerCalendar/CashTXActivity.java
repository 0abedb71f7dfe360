/*
 * Shows the red-packet cash balance passed in by intent and lets the user pick one of three payout
 * methods and the single 200 amount. It then posts a JSON withdrawal request and finishes the
 * screen when the server reports status 0. initData fills in the balance and preselects the first
 * method. Taps route through onClick into checkTXType, checkTXMoney or the submit branch, which
 * rechecks balance and binding against the cached UserBean before sending. tx_type, tx_money,
 * cash, name and account are the state these steps share, and name and account come only from the
 * dialog opened by showAliDialog.
 */
package com.velbevo.readerCalendar;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.CashWithdrawReqBean;
import com.qoqogames.calendar.bean.CashWithdrawRspBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.view.CheckableLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class CashTXActivity extends SwipeActivity {
    public static String TAG = "CashTXActivity";
    @BindView(R.id.curMoney)
    TextView curMoney;
    @BindView(R.id.tx_item1)
    CheckableLinearLayout tx_item1;
    @BindView(R.id.tx_item2)
    CheckableLinearLayout tx_item2;
    @BindView(R.id.tx_item3)
    CheckableLinearLayout tx_item3;

    @BindView(R.id.tip_img)
    ImageView tip_img;
    @BindView(R.id.tip_tx)
    TextView tip_tx;
    @BindView(R.id.bd_tip)
    TextView bd_tip;

    /**
     * Payee name and account typed into the showAliDialog form; null until that form is confirmed,
     * and both must be non-empty for method 3, both in checkTXType and before submitting.
     */
    private String name = null;
    private String account = null;

    @BindView(R.id.tx_bt_item4)
    CheckableLinearLayout tx_bt_item4;
    @BindView(R.id.tx_bt_item4_tv)
    TextView tx_bt_item4_tv;
    @BindView(R.id.show_banner)
    RelativeLayout show_banner;
    private TTAdNative mTTAdNative;
    @Override
    public void initImmersionBar(){
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle)
                .statusBarColor("#ff9b0e").keyboardEnable(false)
                .init();
    }
    /**
     * Selected payout method: 0 means none yet; 1 is checked against user-type bit 0x01 with
     * PhoneLoginActivity as its binding screen; 2 is checked against bit 0x10 with BindWXActivity;
     * 3 is checked against the name and account fields. The value is also sent as the request
     * type.
     */
    int tx_type = 0;
    /**
     * Chosen amount in whole units, where 0 means none chosen; checkTXMoney can only set 200, and
     * it is multiplied by 100 wherever it is compared with cash.
     */
    int tx_money = 0;
    /**
     * Balance in cents from the launching intent's "cash" extra, defaulting to 0 when the extra is
     * absent.
     */
    int cash = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.cash_tixian_layout;
    }

    @Override
    protected void initData() {
        cash = getIntent().getIntExtra("cash",0);
        DecimalFormat df = new DecimalFormat("0.00");
        // Cents are shown with two decimals, so a cash extra of 12345 displays as ￥123.45.
        curMoney.setText("￥"+df.format(cash/100d));
        // Preselects method 3 (tx_item1); with no cached user this only ticks the item, and
        // tx_type stays 0.
        checkTXType(tx_item1);
        // The amount starts unticked, so tx_money stays 0 and submitting is refused until the
        // amount item is tapped.
        tx_bt_item4.setChecked(false);
        tx_bt_item4_tv.setText(TextViewUtils.setNumColor(String.format("提现%d元",200)));
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // Width 320 and height 0 are passed as the accepted express view size, and no countdown
        // view is given here.
        loadExpressAd(show_banner, "YOUR_BANNER_CODE_ID", 320, 0,null);
    }
    /**
     * Ticks only the tapped method item. If a user is cached, it then sets tx_type and shows
     * whether that method is ready, with the icon, the colour and the text of bd_tip all following
     * the same bind flag.
     */
    public void checkTXType(View v){
        this.tx_item1.setChecked(false);
        this.tx_item2.setChecked(false);
        this.tx_item3.setChecked(false);
        ((CheckableLinearLayout)v).setChecked(true);
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        // Without a cached user the switch is skipped, so tx_type keeps its previous value and the
        // status views are not refreshed.
        if(userBean == null){
            return;
        }
        boolean bind = false;
        switch (v.getId()){
            case R.id.tx_item1:
                tip_tx.setText("支付宝提现");
                tx_type = 3;
                bind = name != null && !name.isEmpty() && account != null && !account.isEmpty();
                break;
            case R.id.tx_item2:
                tip_tx.setText("微信提现");
                tx_type = 2;
                // Example: a user type of 0x11 has both bits set, so methods 1 and 2 both count as
                // bound, while a type of 0x01 binds only method 1.
                bind = (userBean.getType()&0x10) > 0;
                break;
            case R.id.tx_item3:
                tip_tx.setText("手机号提现");
                tx_type = 1;
                bind = (userBean.getType() & 0x01) > 0;
                break;
        }
        tip_img.setImageResource(bind?R.drawable.ic_ok:R.drawable.ic_error);
        if(bind) {bd_tip.setTextColor(getColor(R.color.green));}
        else {bd_tip.setTextColor(getColor(R.color.red));}
        if(tx_type == 3) {
            bd_tip.setText(bind?"已填写账号":"未填写账号");
        }
        else if(tx_type == 1) {
            bd_tip.setText(bind?"已绑定手机号":"未绑定手机号");
        }
        else {
            bd_tip.setText(bind?"已绑定账号":"未绑定账号");
        }

        // The listener is attached only when the method is unbound, and it reads tx_type at tap
        // time, so it acts on whichever method is selected when bd_tip is tapped. For methods 1
        // and 2 it rechecks the flag on the userBean captured here; for method 3 it always opens
        // the dialog.
        if(!bind) {
            bd_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tx_type == 1 && (userBean.getType()&0x01) == 0){
                        Intent intent = new Intent(CashTXActivity.this, PhoneLoginActivity.class);
                        CashTXActivity.this.startActivity(intent);
                    } else if(tx_type == 2 && (userBean.getType()&0x10) == 0){
                        Intent intent = new Intent(CashTXActivity.this, BindWXActivity.class);

                        CashTXActivity.this.startActivity(intent);
                    }
                    else if(tx_type == 3){
                        showAliDialog();
                    }
                }
            });
        }
    }
    /**
     * Only one amount exists, so any tap sets tx_money to 200 and ticks the tapped item after
     * clearing tx_bt_item4.
     */
    public void checkTXMoney(View v){
        this.tx_bt_item4.setChecked(false);
        tx_money = 200;
        ((CheckableLinearLayout)v).setChecked(true);
    }
    @OnClick({R.id.tx_item1,R.id.tx_item2,R.id.tx_item3,R.id.tx_bt_item4,R.id.tx_bt,R.id.back_bt,R.id.bt_tx_recode})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_bt:
                finish();
                break;
            case R.id.bt_tx_recode:
                startActivity(new Intent(CashTXActivity.this, WithdrawRecodeActivity.class));
                break;
            case R.id.tx_bt:
                // Checks run in a fixed order: method, amount, cached user, balance, then binding
                // for the chosen method. The first failure shows its toast and stops the submit.
                if(tx_type == 0){
                    ToastUtils.show("请选择提现方式～");
                    return;
                }
                if(tx_money == 0){
                    ToastUtils.show("请选择提现金额");
                    return;
                }
                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                if(userBean != null){
                    // The red-packet cash is compared in cents: 200 yuan needs at least 20000.
                    if(cash < tx_money*100){
                        ToastUtils.show("你的红包现金不足");
                        return;
                    }
                    if(tx_type == 1 && (userBean.getType() & 0x01) == 0){
                        ToastUtils.show("请绑定手机号");
                        return;
                    }
                    if(tx_type == 2 && (userBean.getType() & 0x10) == 0){
                        ToastUtils.show("请绑定微信");
                        return;
                    }
                    if(tx_type == 3 && (name == null || name.isEmpty() || account == null || account.isEmpty())){
                        ToastUtils.show("请填写支付宝账号信息");
                        return;
                    }
                } else {
                    // With no cached user there is no sid, so no request is sent and nothing is
                    // shown.
                    return;
                }
                // Reached only with a cached user, whose sid the request carries.
                CashWithdrawReqBean reqBean = new CashWithdrawReqBean();
                reqBean.setSid(userBean.getSid());
                // The amount goes out in cents, the same unit as cash.
                reqBean.setCash(tx_money*100);
                reqBean.setType(tx_type);
                // Name and account are attached to the request only for method 3.
                if(tx_type == 3) {
                    reqBean.setName(name);
                    reqBean.setAccount(account);
                }
                OkHttpUtils.postString().url("https://api.example/user/cashwithdraw").mediaType(MediaType.parse("application/json"))
                        .content(new Gson().toJson(reqBean))
                        .build()
                        .execute(new ResponseCallBack<CashWithdrawRspBean>(new JsonResponseCallback()) {
                            @Override
                            public void onResponse(CashWithdrawRspBean response, int id) {
                                // Status 0 means success. The returned cash and curCash are in
                                // cents, so 20000 shows as 200.00, and the screen then closes.
                                if(response.getStatus() == 0) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    ToastUtils.show(String.format("提现%s元成功",df.format(response.getCash()/100d)));
                                    curMoney.setText(df.format(response.getCurCash()/100d));
                                    tx_money = 0;
                                    setResult(0);
                                    finish();
                                }else{
                                    // On failure, the returned cash is compared with the requested
                                    // cents to choose between the low-balance toast and the
                                    // generic failure toast.
                                    if(response.getCash() < (tx_money*100)){
                                        ToastUtils.show("你的红包现金不足");
                                    }else {
                                        ToastUtils.show("提现失败");
                                    }
                                }
                            }
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Transport or parse errors give the generic failure toast and
                                // leave all state unchanged.
                                ToastUtils.show("提现失败");
                            }
                        });
                break;
            case R.id.tx_bt_item4:
                checkTXMoney(v);
                break;
            case R.id.tx_item1:
            case R.id.tx_item2:
            case R.id.tx_item3:
                checkTXType(v);
                break;
        }
    }
    /**
     * Collects the payee name and account in a dialog. Only the confirm button stores them, and it
     * then reruns checkTXType on tx_item1 so that method 3 is selected and its status recomputed.
     */
    public void showAliDialog(){
        final Dialog dialog = new Dialog(this, R.style.Dialog_FullScreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tx_amount, null);
        EditText name_ev = view.findViewById(R.id.name_ev);
        EditText account_ev = view.findViewById(R.id.account_ev);
        Button btnenter = view.findViewById(R.id.btn_enter);
        Button btnexit = view.findViewById(R.id.btn_exit);

        //取消按钮
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确认按钮
        btnenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Values are stored exactly as typed, without trimming, so whitespace-only input
                // still counts as non-empty.
                name = name_ev.getText().toString();
                account = account_ev.getText().toString();
                checkTXType(tx_item1);
            }
        });
        //设置对话框布局
        dialog.getWindow().setContentView(view);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is 80% of the display width: a 1080 px wide display gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * Clears the container and requests one banner express ad for codeId; once it loads, it binds
     * listeners and renders the ad. The ad view is added to the container only when rendering
     * succeeds. A countView, when given, is shown on error or driven by the countdown below.
     */
    private void loadExpressAd(final ViewGroup container, String codeId, int expressViewWidth, int expressViewHeight, final View countView) {
        container.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight) //期望模板广告view的size
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,message);
                if(countView != null) countView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list == null || list.size() == 0) {
                    return;
                }


                TTNativeExpressAd mTTAd = list.get(0);
                // Listeners are bound before render() so that the render callbacks, which add the
                // view to the container, are already in place.
                bindAdListener(mTTAd, container);
                if (mTTAd != null) {
                    mTTAd.render();
                }

                // 倒计时结束后才允许点击关闭
                if(countView != null){
                    // A one-element list holds the counter because the Runnable can capture only
                    // effectively final locals. Trace: the first run, after 2 s, shows 3; then 2
                    // and 1 follow a second apart; at 5 s the count reaches 0, the text switches
                    // to the close label and the view becomes clickable.
                    final List<Integer> sec = new ArrayList<>();
                    sec.add(4);
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            sec.set(0,sec.get(0) - 1);
                            if(sec.get(0) == 0){
                                ((TextView)countView).setText("点击关闭");
                                countView.setClickable(true);
                                return;
                            }
                            countView.setVisibility(View.VISIBLE);
                            countView.setClickable(false);
                            ((TextView)countView).setText(String.format("%d",sec.get(0)));
                            countView.postDelayed(this,1000);
                        }
                    };
                    countView.postDelayed(r,2000);
                }
            }
        });
    }
    /**
     * Adds the rendered ad view to the container when rendering succeeds, and removes all views
     * when a dislike reason is chosen; clicks, impressions and render failures are only logged.
     */
    private void bindAdListener(TTNativeExpressAd ad, final ViewGroup container) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG,"广告点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG,"广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG,"广告展示失败");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.addView(view);
            }
        });
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String msg) {
                //用户选择不喜欢原因后，移除广告展示
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {

            }
        });

        // Download callbacks are attached only to ads whose interaction type is download.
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
