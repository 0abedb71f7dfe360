/*
 * Lists the signed-in user's gold transactions in a RecyclerView. initData creates an empty
 * adapter, loads the list from the server with the cached user's sid, and registers for EventBus
 * messages; an EventMsg with id 10011 reloads the list. Each reply with status 0 replaces the
 * adapter's data and redraws the list, and errors are only logged.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.Gson;
import com.qoqogames.calendar.bean.GoldDetailBean;
import com.qoqogames.calendar.bean.GoldDetailRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.adapter.BaseAdapter;
import com.velbevo.readerCalendar.adapter.BaseViewHolder;
import com.velbevo.readerCalendar.bean.EventMsg;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    GoldDetailAdapter goldDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    protected void initData() {
        //金币明细
        goldDetailAdapter = new GoldDetailAdapter(getActivity(), null, R.layout.golddetail_layout);
        // The adapter starts with a null list; initGold supplies the rows when the reply arrives.
        recyclerview.setAdapter(goldDetailAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initGold();
        EventBus.getDefault().register(this);
    }

    public void initGold() {
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        // Without a cached user no request is sent and the list keeps its current rows.
        if (userBean==null){
            return;
        }
        ReqBean reqBean = new ReqBean();
        reqBean.setSid(userBean.getSid());
        OkHttpUtils
                .postString()
                .url("https://api.example/user/golddetail")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(reqBean))
                .build()
                .execute(new ResponseCallBack<GoldDetailRspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onResponse(GoldDetailRspBean goldDetailRspBean, int id) {
                        // Only status 0 replaces the list; any other status keeps the rows already
                        // shown.
                        if (goldDetailRspBean.getStatus() == 0) {
                            GoldDetailBean[] arr = goldDetailRspBean.getGoldDetailBeans();
                            // updateData swaps in the whole array, and notifyDataSetChanged
                            // redraws every row.
                            goldDetailAdapter.updateData(Arrays.asList(arr));
                            goldDetailAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Delivered on the main thread. Id 10011 starts a fresh request; it is the same id that makes
     * GoldDetailActivity refresh its header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(EventMsg msg) {
        if (msg.getId()== 10011){
            initGold();//金币明细
        }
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
            // Positive amounts get a "+" sign, and zero and negative amounts print as they are: 5
            // shows "+5", 0 shows "0" and -3 shows "-3".
            if (item.getGold()>0) {
                holder.setText(R.id.gold_count, "+" + item.getGold());
            }else {
                holder.setText(R.id.gold_count, "" + item.getGold());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
