/*
 * Fills the fragment's container with a full-size content ad view and forwards lifecycle and
 * back-key events to it. initData picks a user id, either from a cached user object or a random
 * one, builds the request parameters and adds the view. mCpuView exists only after initData, which
 * is why the lifecycle callbacks check it for null.
 */
package com.velbevo.readerCalendar;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;
import com.bd.okhttp.utils.FileCache;
import com.gyf.immersionbar.ImmersionBar;
import com.qoqogames.calendar.bean.UserBean;

import java.util.UUID;

public class VideoFragment extends BaseImmersionFragment {

    /**
     * Filled by VideoFragment_ViewBinding and set back to null when that binding is unbound.
     */
    @BindView(R.id.cpu_video_container)
    RelativeLayout mVideoContainer;
    private static final String APP_ID = "YOUR_APP_ID";
    private static final int CHANNEL_ID = 1085;
    String VIDEO_URL = "https://cpu.baidu.com/1085/YOUR_APP_ID?scid=75587";
    private CpuAdView mCpuView;
    /**
     * Read only once, when the request parameters are built, so changing this or isDarkMode later
     * leaves the existing view unchanged.
     */
    private CpuLpFontSize mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR;
    private boolean isDarkMode = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).init();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        String userId;
        // With no cached user, a random id is used, so a different id is sent on each initData
        // call.
        if (userBean != null) {
            userId = "" + userBean.getUid();
        } else {
            // The 32 hex digits of a UUID without dashes are cut to 16; for example,
            // 123e4567-e89b-12d3-a456-426614174000 gives 123e4567e89b12d3.
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(mDefaultCpuLpFontSize)
                .setLpDarkMode(isDarkMode)
                .setCustomUserId(userId)
                .build();
        // The view is created here rather than in initView, so it stays null until initData has
        // run.
        mCpuView = new CpuAdView(getActivity(), APP_ID, CHANNEL_ID, adRequestParam);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The view already fills the container, so centring only matters if the container sizes it
        // smaller.
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        mVideoContainer.addView(mCpuView, p);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the ad view resume along with the fragment.
        if (mCpuView != null)
            mCpuView.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            return mCpuView.onKeyBackDown(keyCode, event);
        }
        return false;
    }

    /**
     * Makes the fragment's root view focusable and handles back there by the same rule as
     * onKeyDown. getView() must be non-null, so this can only run once the view exists.
     */
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    return mCpuView.onKeyBackDown(keyCode, event);
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCpuView != null)
            mCpuView.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad view when the fragment is destroyed, if initData ever created it.
        super.onDestroy();
        if (mCpuView != null) {
            mCpuView.onDestroy();
        }
    }

}
