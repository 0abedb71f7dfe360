/*
 * Base activity for screens that close by swiping. onCreate registers the instance with
 * AppManager, inflates the layout from getLayoutId, attaches a SwipeBackLayout and binds
 * ButterKnife views. It then calls the hooks initImmersionBar, initData and initView in that
 * order, so subclasses can already use bound views in initData. onDestroy unbinds the views and
 * deregisters from AppManager, and onResume and onPause report to MobclickAgent.
 */
package com.velbevo.readerCalendar;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.velbevo.readerCalendar.view.SwipeBackLayout;

public abstract class SwipeActivity extends AppCompatActivity {

    protected Activity mActivity;

    private SwipeBackLayout swipeBackLayout;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mActivity = this;
        // The layout is set first so that it exists when SwipeBackLayout attaches and when
        // ButterKnife looks up the annotated views.
        setContentView(getLayoutId());
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity(this);
        unbinder = ButterKnife.bind(this);
        // Portrait is requested on every API level except 26 (O). Any Throwable from the request
        // is printed and swallowed, so creation continues.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        initImmersionBar();
        initData();
        initView();
    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate before the instance is dropped from AppManager.
        unbinder.unbind();
        AppManager.getInstance().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected void initView() {

    }
    /**
     * Default look is a transparent status bar with navigation bar handling off. TXActivity
     * replaces it with a solid colored bar.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 侧滑返回
     *
     * @param enable
     */
    public void setSwipeBack(boolean enable) {
        // This and the two setters below delegate to the layout built in onCreate, so they must
        // not be called before onCreate.
        swipeBackLayout.setSwipeBack(enable);
    }

    /**
     * 设置侧滑关闭时渐变色的深浅度
     *
     * @param alpha
     */
    public void setBackgroundAlphaRange(int alpha) {
        swipeBackLayout.setBackgroundAlphaRange(alpha);
    }

    /**
     * @param swipe 是否需要支持沉浸式状态栏
     */
    public void swipeStatusBar(boolean swipe) {
        swipeBackLayout.swipeStatusBar(swipe);
    }
}
