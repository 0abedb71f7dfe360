/*
 * Lists the signed-in user's withdrawal records and shares its loader and adapter with other
 * screens. initData sets the title from getTittle, builds an empty RecodeAdapter and calls
 * loadRecode with getUrl; a subclass can override those two methods to list other records with the
 * same code. loadRecode posts the cached sid as JSON and hands the returned records to the
 * adapter, whose convert shows each amount, stored in cents, as yuan with a sign.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.qoqogames.calendar.bean.GoldDetailBean;
import com.qoqogames.calendar.bean.GoldDetailRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 提现记录: the user's withdrawals, in the form of GoldFragment's list (amounts in cents).
 */
public class WithdrawRecodeActivity extends SwipeActivity {

    RecyclerView recyclerview;
    RecodeAdapter recodeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.gold_record_list;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor("#ff9b0e").keyboardEnable(false).init();
    }

    /**
     * Title hook that initData reads once; the default is "提现记录", the withdrawal record.
     */
    protected String getTittle() {
        return "提现记录";
    }

    protected String getUrl() {
        return "https://api.example/user/withdrawlist";
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tittle_content)).setText(getTittle());
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        recyclerview = findViewById(R.id.recyclerview);
        recodeAdapter = new RecodeAdapter(this, null, R.layout.golddetail_layout);
        recyclerview.setAdapter(recodeAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        loadRecode(getUrl(), recodeAdapter);
    }

    /**
     * Posts the cached user's sid to url and lists the records it returns.
     */
    public static void loadRecode(String url, RecodeAdapter adapter) {
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        // With no cached user nothing is requested, and the adapter keeps its current rows.
        if (userBean == null) {
            return;
        }
        ReqBean reqBean = new ReqBean();
        reqBean.setSid(userBean.getSid());
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(reqBean))
                .build()
                .execute(new ResponseCallBack<GoldDetailRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onResponse(GoldDetailRspBean rspBean, int id) {
                        // Rows are updated only on status 0 with a record array; other answers,
                        // and network errors, which are only logged, leave the list as it was.
                        if (rspBean.getStatus() == 0 && rspBean.getGoldDetailBeans() != null) {
                            adapter.updateData(Arrays.asList(rspBean.getGoldDetailBeans()));
                        }
                    }
                });
    }

    /**
     * A record whose amount is in cents, shown in yuan with its sign.
     */
    public static class RecodeAdapter extends BaseAdapter<GoldDetailBean> {
        public RecodeAdapter(Context context, List<GoldDetailBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(Context context, BaseViewHolder holder, GoldDetailBean item) {
            holder.setText(R.id.name, item.getName());
            holder.setText(R.id.time, item.getTime());
            // Cents become yuan with two decimals: 1234 shows as 12.34元 and -500 as -5.00元.
            String money = new DecimalFormat("0.00").format((double) item.getGold() / 100) + "元";
            // Only positive amounts get a plus sign added; negatives already carry the minus from
            // the format, and zero shows as 0.00元 with no sign.
            holder.setText(R.id.gold_count, item.getGold() > 0 ? "+" + money : money);
        }
    }
}
