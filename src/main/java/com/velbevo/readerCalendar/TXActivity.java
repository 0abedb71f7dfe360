/*
 * Withdrawal screen: the user picks a payout channel (Alipay, WeChat or phone) and one of four
 * fixed amounts, then tx_bt posts a JSON withdraw request. The cached UserBean stored under
 * "USER_BEAN_INFO" supplies the balance, the sid and the bind flags (bit 1 for phone, bit 0x0010
 * for WeChat). The Alipay name and account exist only in this activity's fields. checkTXType and
 * checkTXMoney keep tx_type and tx_money in step with the checked views. A successful response
 * updates the cache and the labels and posts an EventBus message, and a banner express ad is
 * loaded into show_banner at start.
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
import com.qoqogames.calendar.bean.UserBean;
import com.qoqogames.calendar.bean.WithdrawReqBean;
import com.qoqogames.calendar.bean.WithdrawRspBean;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.view.CheckableLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 提现
 */

public class TXActivity extends SwipeActivity {

    /**
     * Log tag used by the ad callbacks.
     */
    public static String TAG = "TXActivity";

    @BindView(R.id.tip_tx)
    TextView tip_tx;
    @BindView(R.id.tx_item1)
    CheckableLinearLayout tx_item1;
    @BindView(R.id.tx_item2)
    CheckableLinearLayout tx_item2;
    @BindView(R.id.tx_item3)
    CheckableLinearLayout tx_item3;

    /**
     * Four amount buttons. checkTXMoney maps them to 10, 30, 100 and 200, and initData writes the
     * same numbers into their labels.
     */
    @BindView(R.id.tx_bt_item1)
    CheckableLinearLayout tx_bt_item1;
    @BindView(R.id.tx_bt_item1_tv)
    TextView tx_bt_item1_tv;
    @BindView(R.id.tx_bt_item2)
    CheckableLinearLayout tx_bt_item2;
    @BindView(R.id.tx_bt_item2_tv)
    TextView tx_bt_item2_tv;
    @BindView(R.id.tx_bt_item3)
    CheckableLinearLayout tx_bt_item3;
    @BindView(R.id.tx_bt_item3_tv)
    TextView tx_bt_item3_tv;
    @BindView(R.id.tx_bt_item4)
    CheckableLinearLayout tx_bt_item4;
    @BindView(R.id.tx_bt_item4_tv)
    TextView tx_bt_item4_tv;


    /**
     * curGold shows the cached gold count, and curMoney shows the stored money divided by 100 with
     * two decimals.
     */
    @BindView(R.id.curGold)
    TextView curGold;

    @BindView(R.id.curMoney)
    TextView curMoney;

    /**
     * bd_tip and tip_img show whether the selected channel is bound or filled in. When it is not,
     * bd_tip also becomes the tap target that starts binding.
     */
    @BindView(R.id.bd_tip)
    TextView bd_tip;
    @BindView(R.id.tip_img)
    ImageView tip_img;
    @BindView(R.id.show_banner)
    RelativeLayout show_banner;

    /**
     * Created in initData and used by loadExpressAd, so an ad can only be requested after initData
     * has run.
     */
    private TTAdNative mTTAdNative;

    @Override
    public void initImmersionBar() {
        // titleBarMarginTop moves the R.id.tittle view below the status bar, and the bar is given
        // an explicit color to go with it.
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle) //使用该属性必须指定状态栏颜色，不然状态栏一片空白
                .statusBarColor("#FF9B0E")
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tixian_layout;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so getLoginData receives bind results for
        // as long as the screen lives.
        EventBus.getDefault().register(this);
        // Unlike checkTXType, this read has no null check, so opening the screen requires a cached
        // user.
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        curGold.setText(userBean.getGold() + "");
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        // The cast to double keeps the fraction: a stored 1234 gives 12.34, while integer division
        // would give 12.
        double money = (double) userBean.getMoney() / 100;
        curMoney.setText(df.format(money));
        // Alipay is selected by default. If bit 1 (phone bound) is set, phone replaces it, because
        // checkTXType unchecks the other channels first.
        checkTXType(tx_item1);
        if ((userBean.getType() & 1) > 0) {
            checkTXType(tx_item3);
        }
        // No amount is preselected, so tx_money stays 0 until a tap and tx_bt refuses to submit
        // before then.
        tx_bt_item1.setChecked(false);
        tx_bt_item2.setChecked(false);
        tx_bt_item3.setChecked(false);
        tx_bt_item4.setChecked(false);
        // These label amounts must stay equal to the values checkTXMoney assigns.
        tx_bt_item1_tv.setText(TextViewUtils.setNumColor(String.format("提现%d元", 10)));
        tx_bt_item2_tv.setText(TextViewUtils.setNumColor(String.format("提现%d元", 30)));
        tx_bt_item3_tv.setText(TextViewUtils.setNumColor(String.format("提现%d元", 100)));
        tx_bt_item4_tv.setText(TextViewUtils.setNumColor(String.format("提现%d元", 200)));
        //step2:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // Requests a banner 320 dp wide with height 0 and no close view, so the countdown branch
        // in loadExpressAd never runs here.
        loadExpressAd(show_banner, "AD_CODE_ID_PLACEHOLDER", 320, 0, null);
    }

    /**
     * Alipay payee details. They are set only by the dialog in showAliDialog and are kept only in
     * this instance.
     */
    private String name = null;
    private String account = null;

    /**
     * Makes v the only checked channel, sets tx_type (3 Alipay, 2 WeChat, 1 phone) and redraws the
     * bound-state hint from the cached user. v must be one of the three channel views, since it is
     * cast to CheckableLinearLayout.
     */
    public void checkTXType(View v) {
        tx_item1.setChecked(false);
        tx_item2.setChecked(false);
        tx_item3.setChecked(false);
        ((CheckableLinearLayout) v).setChecked(true);
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        // The checkmark is applied before this return, so with no cached user the view is checked
        // but tx_type and the hint keep their earlier values.
        if (userBean == null) return;
        boolean bind = false;
        switch (v.getId()) {
            case R.id.tx_item1:
                //支付宝提现
                tip_tx.setText("支付宝提现");
                tx_type = 3;
                // Alipay counts as ready only when both name and account are non-empty, so a
                // dialog confirmed with a blank field leaves the hint red.
                bind = name != null && !name.isEmpty() && account != null && !account.isEmpty();
                break;
            case R.id.tx_item2:
                //微信提现
                tip_tx.setText("微信提现");
                tx_type = 2;
                // Bit 0x0010 of the user type marks a bound WeChat account and bit 1 a bound
                // phone. tx_bt tests the same bits again before sending.
                bind = (userBean.getType() & 0x0010) > 0;
                break;
            case R.id.tx_item3:
                //手机号提现
                tip_tx.setText("手机号提现");
                tx_type = 1;
                bind = (userBean.getType() & 1) > 0;
                break;
        }
        tip_img.setImageResource(bind ? R.drawable.ic_ok : R.drawable.ic_error);
        if (bind) {
            bd_tip.setTextColor(this.getColor(R.color.green));
        } else {
            bd_tip.setTextColor(this.getColor(R.color.red));
        }
        // Each channel has its own wording: Alipay reports a filled-in account, phone a bound
        // number, and WeChat a bound account.
        if (tx_type == 3) {
            bd_tip.setText(bind ? "已填写账号" : "未填写账号");
        } else if (tx_type == 1) {
            bd_tip.setText(bind ? "已绑定手机号" : "未绑定手机号");
        } else {
            bd_tip.setText(bind ? "已绑定账号" : "未绑定账号");
        }
        if (!bind) {
            // The listener is attached only when the channel is not ready. It reads tx_type at
            // click time, while userBean is the snapshot taken in this call.
            bd_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // Phone opens PhoneLoginActivity and WeChat opens BindWXActivity, and their
                    // results come back through getLoginData. Alipay opens the in-page dialog
                    // instead.
                    if (tx_type == 1 && (userBean.getType() & 1) == 0) {
                        //进入手机号绑定界面
                        intent = new Intent(TXActivity.this, PhoneLoginActivity.class);
                        startActivity(intent);
                    } else if (tx_type == 2 && (userBean.getType() & 0x0010) == 0) {
                        //进入微信绑定界面
                        intent = new Intent(TXActivity.this, BindWXActivity.class);
                        startActivity(intent);
                    } else if (tx_type == 3) {
                        //填写支付宝账号
                        showAliDialog();
                    }
                }
            });
        }
    }

    /**
     * Any id other than the first three buttons falls through to 200, so v must be one of the four
     * amount buttons.
     */
    public void checkTXMoney(View v) {
        tx_bt_item1.setChecked(false);
        tx_bt_item2.setChecked(false);
        tx_bt_item3.setChecked(false);
        tx_bt_item4.setChecked(false);
        ((CheckableLinearLayout) v).setChecked(true);
        int id = v.getId();
        if (id == R.id.tx_bt_item1) {
            tx_money = 10;
        } else if (id == R.id.tx_bt_item2) {
            tx_money = 30;
        } else if (id == R.id.tx_bt_item3) {
            tx_money = 100;
        } else {
            tx_money = 200;
        }

    }

    /**
     * Delivered on the main thread so views can be updated. Id 10003 reselects WeChat and 10011
     * reselects phone, and either way the cache is reread and the hint refreshed. This activity
     * posts 10011 itself after a successful withdrawal, so a success also switches the selection
     * to phone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginData(EventMsg eventMsg) {
        if (eventMsg.getId() == 10003) {
            checkTXType(tx_item2);
        } else if (eventMsg.getId() == 10011) {
            checkTXType(tx_item3);
        }
    }

    /**
     * 0 means no channel has been chosen yet.
     */
    int tx_type = 0;

    /**
     * Held in whole yuan. The request and the balance checks multiply it by 100, so 30 becomes
     * 3000.
     */
    int tx_money = 0;

    /**
     * One handler routes the back, submit, channel, amount and record buttons by view id.
     */
    @OnClick({R.id.back_bt, R.id.tx_bt, R.id.tx_item1, R.id.tx_item2, R.id.tx_item3,
            R.id.tx_bt_item1, R.id.tx_bt_item2, R.id.tx_bt_item3, R.id.tx_bt_item4,
            R.id.bt_tx_recode,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.tx_item1:
            case R.id.tx_item2:
            case R.id.tx_item3:
                checkTXType(view);
                break;
            case R.id.tx_bt:
                // Checks run in order: channel, amount, balance, then binding. Each failure shows
                // a toast and stops at that point.
                if (tx_type == 0) {
                    ToastUtils.show("请选择提现方式～");
                    return;
                }
                if (tx_money == 0) {
                    ToastUtils.show("请选择提现金额");
                    return;
                }
                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                if (userBean != null) {
                    // The comparison is in hundredths: choosing 100 needs getMoney() of at least
                    // 10000.
                    if (userBean.getMoney() < tx_money * 100) {
                        ToastUtils.show("零钱不足");
                        return;
                    }
                    if (tx_type == 1 && (userBean.getType() & 1) == 0) {
                        ToastUtils.show("请绑定手机号");
                        return;
                    }
                    if (tx_type == 2 && (userBean.getType() & 0x0010) == 0) {
                        ToastUtils.show("请绑定微信");
                        return;
                    }
                    // Alipay needs both name and account non-empty, and both checks show the same
                    // message.
                    if (tx_type == 3) {
                        if (name == null || name.isEmpty()) {
                            ToastUtils.show("请填写支付宝账号信息");
                            return;
                        }
                        if (account == null || account.isEmpty()) {
                            ToastUtils.show("请填写支付宝账号信息");
                            return;
                        }
                    }
                } else {
                    return;
                }
                WithdrawReqBean withdrawReqBean = new WithdrawReqBean();
                withdrawReqBean.setSid(userBean.getSid());
                // The amount is sent in hundredths and the type as the channel code. Name and
                // account are added only for Alipay.
                withdrawReqBean.setMoney(tx_money * 100);
                withdrawReqBean.setType(tx_type);
                if (tx_type == 3) {
                    withdrawReqBean.setName(name);
                    withdrawReqBean.setAccount(account);
                }
                // Posts the Gson JSON of the request. A network failure shows "提现失败" and leaves
                // the selection as it is.
                OkHttpUtils.postString().url("https://api.example/user/withdraw").mediaType(MediaType.parse("application/json")).content(new Gson().toJson(withdrawReqBean)).build().execute(new ResponseCallBack<WithdrawRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("提现失败");
                    }

                    @Override
                    public void onResponse(WithdrawRspBean response, int id) {
                        // Status 0 means success. The reported amount is shown in yuan, the cached
                        // money is replaced by getCurMoney from the response, and the user is
                        // written back to the cache.
                        if (response.getStatus() == 0) {
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            ToastUtils.show(String.format("提现%s元成功", df.format((double) response.getMoney() / 100)));
                            UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                            userBean.setMoney(response.getCurMoney());
                            // Gold is redrawn from the cache unchanged; only money comes from the
                            // response.
                            curGold.setText(userBean.getGold() + "");
                            curMoney.setText(df.format((double) userBean.getMoney() / 100));
                            FileCache.getInstance().put("USER_BEAN_INFO", userBean);
                            // The amount selection and tx_money are cleared, so the next submit
                            // needs a new amount choice. tx_type is kept.
                            tx_bt_item1.setChecked(false);
                            tx_bt_item2.setChecked(false);
                            tx_bt_item3.setChecked(false);
                            tx_bt_item4.setChecked(false);
                            tx_money = 0;
                            EventBus.getDefault().post(new EventMsg(10011, 1));
                        } else {
                            // On a non-zero status, the balance snapshot read before the request
                            // decides between the low-balance message and a generic failure.
                            if (userBean.getMoney() < tx_money * 100) {
                                ToastUtils.show("零钱不足");
                                return;
                            }
                            ToastUtils.show("提现失败");
                        }
                    }
                });
                break;
            case R.id.tx_bt_item1:
            case R.id.tx_bt_item2:
            case R.id.tx_bt_item3:
            case R.id.tx_bt_item4:
                checkTXMoney(view);
                break;
            // Opens the withdrawal record list.
            case R.id.bt_tx_recode:
                //进入提现记录
                startActivity(new Intent(this, WithdrawRecodeActivity.class));
                break;
        }
    }

    /**
     * Shows a dialog with name and account fields. Confirming stores both strings as typed and
     * reruns checkTXType on Alipay, so the hint turns green only when both are non-empty.
     */
    public void showAliDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FullScreen);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_tx_amount, null);
        EditText name_ev = dialogView.findViewById(R.id.name_ev);
        EditText account_ev = dialogView.findViewById(R.id.account_ev);
        Button btn_enter = dialogView.findViewById(R.id.btn_enter);
        Button btn_exit = dialogView.findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                name = name_ev.getText().toString();
                account = account_ev.getText().toString();
                checkTXType(tx_item1);
            }
        });
        dialog.getWindow().setContentView(dialogView);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        // The dialog takes 80% of the display width, for example 864 px on a 1080 px screen.
        lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        // Outside touches do not close it, so only the two buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Clears adContainer and requests one banner express ad of the given dp size. The ad view is
     * added later, on render success in bindAdListener. closeView, when given, must be a TextView:
     * it is shown on error and drives the close countdown.
     */
    private void loadExpressAd(ViewGroup adContainer, String adId, int expressViewWidth, int expressViewHeight, View closeView) {
        adContainer.removeAllViews();
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告id
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .build();
        //step5:请求广告，调用信息流广告接口，请求广告后的结果通过callback回调，包括成功或失败
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, message);
                if (closeView != null) {
                    closeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the container empty, with no retry.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // Listeners are bound before render so that onRenderSuccess can add the view to
                // adContainer.
                bindAdListener(mTTAd, adContainer);
                if (mTTAd != null) {
                    mTTAd.render();
                }
                if (closeView != null) {
                    // A one-element list serves as a counter the anonymous Runnable can change,
                    // since captured locals must be effectively final.
                    List<Integer> timeList = new ArrayList<>();
                    timeList.add(4);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // With a start of 4, the runs at 2, 3 and 4 seconds after load show 3,
                            // 2 and 1 and keep the view unclickable. The run at 5 seconds reaches
                            // 0, switches the text to the close label, enables clicks and stops
                            // rescheduling.
                            int timer = timeList.get(0);
                            timeList.set(0, --timer);
                            if (timer == 0) {
                                ((TextView) closeView).setText("点击关闭");
                                closeView.setClickable(true);//可点击关闭
                            } else {
                                closeView.setVisibility(View.VISIBLE);
                                closeView.setClickable(false);//不可点击
                                ((TextView) closeView).setText(String.format("%d", timer));
                                closeView.postDelayed(this, 1000);
                            }
                        }
                    };
                    closeView.postDelayed(runnable, 2000);//2s后执行runnable
                }

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad, ViewGroup adContainer) {
        // The ad view enters adContainer only in onRenderSuccess. Choosing a dislike reason
        // empties the container again.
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
                adContainer.addView(view);
            }
        });
        //dislike设置
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
        // A download listener is attached only for ads whose interaction type is download, and all
        // of its callbacks are empty.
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
        // Removes the subscriber added in initData, after the base class has already unbound the
        // views.
        EventBus.getDefault().unregister(this);
    }
}
