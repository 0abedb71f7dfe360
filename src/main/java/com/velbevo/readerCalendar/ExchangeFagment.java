/*
 * Lists the signed-in user's money-detail records, reusing WithdrawRecodeActivity's adapter and
 * loader with the moneydetail endpoint instead of the withdrawal list. The list starts empty and
 * fills when the request answers; event 10011, which WXUtil.autoLogin posts after caching a new
 * user, triggers a reload.
 */
package com.velbevo.readerCalendar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.readerCalendar.bean.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cash detail tab of GoldDetailActivity: the user's small-change records; reloads on event 10011.
 */
public class ExchangeFagment extends BaseFragment {

    WithdrawRecodeActivity.RecodeAdapter recodeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        // The list starts as null; loadRecode fills it only when a user is cached and the server
        // answers with status 0.
        recodeAdapter = new WithdrawRecodeActivity.RecodeAdapter(getActivity(), null, R.layout.golddetail_layout);
        recyclerview.setAdapter(recodeAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        initMoney();
        // Registered after the first load and unregistered in onDestroy, so events arrive only
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    public void initMoney() {
        WithdrawRecodeActivity.loadRecode("https://api.example/user/moneydetail", recodeAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(EventMsg msg) {
        if (msg.getId() == 10011) {
            initMoney();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
