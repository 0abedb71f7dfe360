package com.velbevo.readerCalendar;

import android.widget.TextView;

import com.bd.okhttp.utils.FileCache;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.wechat.standin.WeChat;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the user's invite code and shares it through WeChat: to a chat ("flag" 0) or the moments
 * (1). The share's answer goes out as EventMsg 10020 with WeChat's code (0: shared).
 */
public class ShareCodeActivity extends SwipeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_code;
    }

    @Override
    protected void initData() {
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        String code = userBean == null ? "" : String.valueOf(userBean.getUid());
        ((TextView) findViewById(R.id.share_code)).setText(code);
        int scene = getIntent().getIntExtra("flag", 0);
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        findViewById(R.id.share_bt).setOnClickListener(v -> {
            int result = WeChat.share(this, scene, getString(R.string.app_name) + " " + getString(R.string.me_my_code) + " " + code);
            EventBus.getDefault().post(new EventMsg(10020, null, result));
            finish();
        });
    }
}
