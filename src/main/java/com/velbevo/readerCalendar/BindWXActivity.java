package com.velbevo.readerCalendar;

import com.velbevo.readerCalendar.bean.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds WeChat to the signed-in user: asks WXUtil for the WeChat account (EventMsg 10003, which the
 * me page sends to user/login type 6 with the user's sid) and closes once the user is signed in
 * again (EventMsg 10011).
 */
public class BindWXActivity extends SwipeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        findViewById(R.id.bind_wx_bt).setOnClickListener(v -> WXUtil.getInstance().chechTokenAndGetWXUserInfo(10011));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXData(EventMsg eventMsg) {
        if (eventMsg.getId() == 10011 && eventMsg.getCode() == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
