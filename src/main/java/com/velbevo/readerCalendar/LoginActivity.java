/*
 * Login screen that offers WeChat login and phone-number login, both allowed only while the
 * consent flag is set, plus a consent line whose two key phrases are coloured red and open
 * WebActivity when tapped. initData registers the activity with EventBus and onDestroy unregisters
 * it. In between, a MAIN-thread event carrying id 10011 and code 0 closes the screen; 10011 is the
 * same number passed to WXUtil when WeChat login starts.
 */
package com.velbevo.readerCalendar;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.velbevo.readerCalendar.bean.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends SwipeActivity {


    @BindView(R.id.ivLoginBack)
    ImageView bt_back;
    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.ivLoginBt)
    ImageView loginBt;
    @BindView(R.id.ivPhoneLogin)
    ImageView phoneLoginBt;
    @BindView(R.id.ivCheckImg)
    ImageView checkImg;
    @BindView(R.id.tvUserText)
    TextView tvUserText;

    /**
     * Consent flag read by both login buttons. initData resets it to true, and each tap on the
     * check icon flips it and swaps the icon to match.
     */
    boolean isCheck=true;


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).keyboardEnable(false).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy. EventBus rejects registering the same
        // subscriber twice, so initData must run once per instance.
        EventBus.getDefault().register(this);
        isCheck=true;
        checkImg.setImageDrawable(getResources().getDrawable(isCheck?R.drawable.ic_login_check:R.drawable.ic_login_no_check));
        // Appends the app name to whatever text the layout gave the view, so running this again
        // would append it a second time.
        tips.setText(tips.getText()+getResources().getString(R.string.app_name));
        String text=tvUserText.getText().toString();
        String key1=getResources().getString(R.string.privacy_tips_key1);
        String key2=getResources().getString(R.string.privacy_tips_key2);
        // Both phrases must occur in the consent text. indexOf gives -1 when one is missing, and
        // setSpan then throws. A phrase found at index 5 with length 6 gets spans over characters
        // 5 to 11.
        int key1Index=text.indexOf(key1);
        int key2Index=text.indexOf(key2);
        SpannableString spannableString= new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),key1Index,key1Index+key1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),key2Index,key2Index+key2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each click span opens WebActivity, passing the page title and address under the keys
        // tittle and url.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent =new Intent(LoginActivity.this,WebActivity.class);
                intent.putExtra("tittle","用户协议");
                intent.putExtra("url","http://app.example/user_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the underline. Not calling super also keeps ClickableSpan from repainting
                // the text in the link colour, so the red span above still shows.
                ds.setUnderlineText(false);
            }
        },key1Index,key1Index+key1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent =new Intent(LoginActivity.this,WebActivity.class);
                intent.putExtra("tittle","隐私政策");
                intent.putExtra("url","http://app.example/privacy_policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },key2Index,key2Index+key2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a tinted block from flashing behind a phrase when it is
        // tapped.
        tvUserText.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpans never receive touches.
        tvUserText.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserText.setText(spannableString);
    }

    /**
     * Reached through the debouncing listeners set up in LoginActivity_ViewBinding, told apart by
     * view id.
     */
    @OnClick({R.id.ivLoginBt, R.id.ivPhoneLogin, R.id.ivCheckImg, R.id.ivLoginBack})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLoginBack:
                finish();
                break;
            case R.id.ivLoginBt:
                if(isCheck){
                    // 10011 tags the WeChat request so that getWXData can recognise the matching
                    // result event.
                    WXUtil.getInstance().chechTokenAndGetWXUserInfo(10011);
                }else {
                    ToastUtils.show("请勾选《用户协议》和《隐私政策》");
                }
                break;
            case R.id.ivPhoneLogin:
                if(isCheck){
                    // The login screen finishes after handing over, so backing out of phone login
                    // does not return here.
                    startActivity(new Intent(this,PhoneLoginActivity.class));
                    finish();
                }else {
                    ToastUtils.show("请勾选《用户协议》和《隐私政策》");
                }
                break;
            case R.id.ivCheckImg:
                isCheck=!isCheck;
                checkImg.setImageDrawable(getResources().getDrawable(isCheck?R.drawable.ic_login_check:R.drawable.ic_login_no_check));
                break;
        }

    }
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void getWXData(EventMsg eventMsg) {
        // Events with any other id, or with a nonzero code, are ignored and the screen stays open.
        if(eventMsg.getId()==10011&&eventMsg.getCode()==0){
            finish();
        }
     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
