/*
 * Lets a signed-in user turn gold coins into cash at a rate fetched from a rewards server.
 * initData loads the cached UserBean and, if there is one, shows the balance and requests the
 * rate. Only when the rate arrives does showRateInfo label it and attach the input watcher, so
 * text typed before then leaves exchange_num at 0. The watcher keeps exchange_num in step with the
 * field, clearing amounts above the balance and previewing their cash value, and onClick submits
 * that amount. A successful exchange updates and re-caches the UserBean, posts an EventMsg and
 * closes the screen.
 */
package com.velbevo.readerCalendar;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.ExchangeRateRspBean;
import com.qoqogames.calendar.bean.ExchangeReqBean;
import com.qoqogames.calendar.bean.ExchangeRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.bean.EventMsg;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends SwipeActivity {
    @BindView(R.id.rate_tx)
    TextView rate_tx;
    @BindView(R.id.tip_tx)
    TextView tip_tx;
    @BindView(R.id.curGold)
    TextView curGold;
    @BindView(R.id.ex_golg)
    EditText ex_golg;
    @BindView(R.id.ex_tip)
    TextView ex_tip;
    @BindView(R.id.ex_tip1)
    TextView ex_tip1;

    @BindView(R.id.exchange_vt)
    TextView exchange_vt;


    /**
     * Cached user; if it is null, no rate is requested and the watcher is never attached.
     */
    UserBean userBean;
    /**
     * Stays 0 until a rate reply with status 0 arrives.
     */
    int rete = 0;   //多少金币换1分钱
    /**
     * Changed only by the watcher, which resets it to 0 when the input exceeds the balance.
     */
    int exchange_num = 0;   //需要兑换的金币数量
    @Override
    protected int getLayoutId() {
        return R.layout.exchange_layout;
    }

    /**
     * Places the title bar below the status bar and colours the status bar; with
     * keyboardEnable(false), ImmersionBar does not adjust the layout for the soft keyboard.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tittle)
                .statusBarColor("#ff9b0e")
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void initData() {
        // Same key as the write after a successful exchange, so the next visit reads the updated
        // balance.
        userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if(userBean == null){
            return;
        }
        curGold.setText(""+userBean.getGold());
        getRate(userBean);
    }

    /**
     * Runs after each successful rate reply; it shows the rate and the multiple-of-rate hint and
     * adds a TextWatcher to ex_golg.
     */
    public void showRateInfo(){
        String rate = String.format("%d金币=0.01元", rete);
        rate_tx.setText(rate);
        ex_tip1.setText( String.format("仅能填入%d的整数倍", rete));
        ex_golg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(userBean == null){
                    return;
                }
                String tx = s.toString().trim();
                if(tx == null || tx.isEmpty()){
                    exchange_num = 0;
                }else {
                    try {
                        exchange_num = Integer.parseInt(s.toString().trim());
                    } catch (NumberFormatException e) {
                        exchange_num = Integer.MAX_VALUE;   //超出int的数目必然多于持有的金币
                    }
                }
                if(exchange_num > userBean.getGold()){
                    // setText fires this watcher again with "0", which sets exchange_num to 0 and
                    // shows 0.00 before this call continues; the next line keeps the value at 0.
                    ex_golg.setText("0");
                    exchange_num = 0;
                }
                if(exchange_num >= rete){
                    DecimalFormat df = new DecimalFormat("0.00");
                    // exchange_num/rete is integer division, so coins below one rate unit are
                    // dropped before fen are turned into yuan. With rete 100 and 250 coins:
                    // 250/100 = 2, then 2/100 = 0.02, shown as 可转换0.02元.
                    double money = exchange_num/rete;
                    ex_tip.setText("可转换"+df.format(money/100)+"元");
                }else {
                    ex_tip.setText("可转换0.00元");
                }
            }
        });

    }

    /**
     * Posts the session id as JSON. On status 0 it stores the rate and builds the rate display;
     * errors and other statuses leave rete at 0 and the watcher unattached.
     */
    public void getRate(UserBean userBean){
        ReqBean req = new ReqBean();
        req.setSid(userBean.getSid());
        OkHttpUtils.postString().url("https://rewards.example/user/exchangerate")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(req))
                .build()
                .execute(new ResponseCallBack<ExchangeRateRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(ExchangeRateRspBean response, int id) {
                        if(response.getStatus() == 0){
                            rete = response.getRate();
                            showRateInfo();
                        }

                    }
                });


    }
    @OnClick({R.id.back_bt,R.id.exchange_vt})
    public void onClick(View view){
        if(view.getId() == R.id.back_bt){
            finish();
        }else if(view.getId() == R.id.exchange_vt){
            //提交兑换
            if(exchange_num == 0 || exchange_num%rete != 0){
                // Reached when the amount is 0 or not a whole multiple of the rate. With rete 100,
                // 250 leaves a remainder of 50 and is refused, while 300 passes. The hint turns
                // red and its text is shown as a toast.
                ex_tip1.setTextColor(Color.RED);
                ToastUtils.show(ex_tip1.getText());
                return;
            }
            if(userBean == null){
                return;
            }
            ExchangeReqBean exchangeReqBean = new ExchangeReqBean();
            // Sends the validated amount; the new balances come from the server's reply.
            exchangeReqBean.setGold(exchange_num);
            exchangeReqBean.setSid(userBean.getSid());
            OkHttpUtils.postString().url("https://rewards.example/user/exchange")
                    .mediaType(MediaType.parse("application/json"))
                    .content(new Gson().toJson(exchangeReqBean))
                    .build()
                    .execute(new ResponseCallBack<ExchangeRspBean>(new JsonResponseCallback()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("兑换失败");
                        }

                        @Override
                        public void onResponse(ExchangeRspBean response, int id) {
                            if(response.getStatus() == 0){
                               //兑换成功
                                userBean.setMoney(response.getMoney());
                                userBean.setGold(response.getGold());
                                curGold.setText(response.getCurGold()+"");
                                ToastUtils.show("兑换成功");
                                FileCache.getInstance().put("USER_BEAN_INFO", userBean);
                                EventBus.getDefault().post(new EventMsg(10011, 1));
                                finish();
                            }else{
                                // Picks the message by comparing with the locally cached gold, not
                                // with anything in the reply.
                                if(exchange_num > userBean.getGold()){
                                    ToastUtils.show("金币不足");
                                }else {
                                    ToastUtils.show("兑换失败");
                                }
                            }
                        }
                    });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
