/*
 * Sends the text typed in feedback_text to the user/feedback endpoint as a JSON body holding
 * content and, when a user is cached, its sid. Blank input is refused locally with a toast. A
 * status 0 answer closes the screen, any other status shows the server's error text and keeps the
 * screen open so the text can be sent again, and a network error shows a generic failure toast.
 */
package com.velbevo.readerCalendar;

import android.widget.EditText;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.RspBean;
import com.qoqogames.calendar.bean.UserBean;

import okhttp3.Call;
import okhttp3.MediaType;

/** A text box and a send button: posts the text with the user's sid to user/feedback. */
public class FeedbackActivity extends SwipeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        findViewById(R.id.back_bt).setOnClickListener(v -> finish());
        EditText text = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(v -> send(text.getText().toString()));
    }

    private void send(String content) {
        // Whitespace-only text counts as empty, so nothing is sent for it.
        if (content.trim().isEmpty()) {
            ToastUtils.show("请填写反馈内容");
            return;
        }
        JsonObject body = new JsonObject();
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        // Without a cached user the body carries only content, and the request is still sent.
        if (userBean != null)
            body.addProperty("sid", userBean.getSid());
        body.addProperty("content", content);
        OkHttpUtils.postString()
                .url("https://api.example/user/feedback")
                .mediaType(MediaType.parse("application/json"))
                .content(body.toString())
                .build()
                .execute(new ResponseCallBack<RspBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("提交失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(RspBean response, int id) {
                        if (response.getStatus() == 0) {
                            ToastUtils.show("感谢您的反馈");
                            finish();
                        } else {
                            ToastUtils.show(response.getError());
                        }
                    }
                });
    }
}
