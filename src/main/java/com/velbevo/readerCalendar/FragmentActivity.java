/*
 * Hosts the app's main screen: a five-tab bottom navigation bar whose menu ids map through
 * NavHelper to fragments placed in the content frame. During initView it wires tab selection, adds
 * a day-of-month badge to the first tab, asks for storage permission, shows the privacy dialog
 * until it is accepted, and checks the server for a newer version. An accepted update binds
 * DownloadService, and the binding is released when the service reports the final progress value
 * or when the activity is destroyed. Other components switch tabs by posting EventMsg id 30000 on
 * EventBus.
 */
package com.velbevo.readerCalendar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.qoqogames.calendar.bean.AppUpdateRspBean;
import com.qoqogames.calendar.bean.ReqBean;
import com.qoqogames.calendar.bean.UserBean;
import com.umeng.analytics.MobclickAgent;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.server.DownloadService;
import com.velbevo.readerCalendar.utils.VersionUtils;
import com.velbevo.readerCalendar.view.PrivacyDialog;
import com.velbevo.readerCalendar.view.WeartherFregment;
import com.velbevo.readerCalendar.view.dialog.AlertDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class FragmentActivity extends BaseActivity implements NavHelper.OnTabChangeListener {

    /**
     * Butter Knife fills these views through FragmentActivity_ViewBinding, so they must stay
     * non-private and keep their layout ids.
     */
    @BindView(R.id.tab_buttom)
    BottomNavigationViewEx tab_buttom;
    @BindView(R.id.content)
    FrameLayout content;

    private NavHelper mNavHelper;
    private CalendarFragment calendarFragment;
    private LunarFragment lunarFragment;
    private WeartherFregment weartherFregment;
    private VideoFragment findFragment;
    private ToolFragment toolFragment;
    /**
     * Storage key for whether the privacy terms were accepted; read in initView and written by the
     * privacy dialog buttons.
     */
    private String SP_PRIVACY = "sp_privacy";
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private static final String TAG = "FragmentActivity";
    private AlertDialog progressDialog;
    /**
     * True only while a bindService call has succeeded and no unbind has followed, so
     * unbindService is called at most once per bind.
     */
    private boolean isBindService;
    /**
     * Passes the download URL and package name as extras and binds with BIND_AUTO_CREATE, which
     * creates the service if it is not running; the bind result is kept so later unbinds can be
     * guarded.
     */
    public void connectService(String pkg, String url) {
        Intent loadintent = new Intent(this, DownloadService.class);
        loadintent.putExtra("download_url", url);
        loadintent.putExtra("download_pkg", pkg);
        isBindService = this.bindService(loadintent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * On connection, casts the binder to DownloadService.DownloadBinder and registers a progress
     * listener that unbinds this activity once the download finishes.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            binder.getService().setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    // the service reports 2 as its final progress value; unbind then
                    if (progress == 2f) {
                        if (isBindService) {
                            unbindService(conn);
                            isBindService = false;
                        }

                    }
                }

            });
        }

        // Called when the service process goes away unexpectedly; the flag is cleared so onDestroy
        // does not unbind a dead connection.
        public void onServiceDisconnected(ComponentName componentName) {
            isBindService = false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {


        tab_buttom.enableAnimation(false);
        tab_buttom.enableShiftingMode(false);
        tab_buttom.enableItemShiftingMode(false);

        // Each tab is keyed by its bottom-menu id and its fragment is shown inside R.id.content
        // through the support fragment manager; this activity receives tab-change callbacks.
        mNavHelper = new NavHelper<>(this, R.id.content, getSupportFragmentManager(), this);
        mNavHelper.add(R.id.tab_calendar, new NavHelper.Tab<>(CalendarFragment.class, R.string.tab_calendar));
        mNavHelper.add(R.id.tab_luner, new NavHelper.Tab<>(LunarDetailFragment.class, R.string.tab_luner));
        mNavHelper.add(R.id.tab_wearther, new NavHelper.Tab<>(WeartherH5.class, R.string.tab_wearther));
        mNavHelper.add(R.id.tab_find, new NavHelper.Tab<>(VideoFragment.class, R.string.tab_find));
        mNavHelper.add(R.id.tab_tool, new NavHelper.Tab<>(PersonFragment.class, R.string.tab_tool));


        // Selecting a tab recolours the date badge and then asks NavHelper to show the matching
        // fragment.
        tab_buttom.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The badge is created by initMenuBadge, which runs after this listener is set, so
                // a selection can arrive before calendar_date exists.
                if (null != calendar_date) {
                    if (item.getItemId() == R.id.tab_calendar) {
                        calendar_date.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        calendar_date.setTextColor(getResources().getColor(R.color.grey));
                    }
                }

                // The returned value tells BottomNavigationView whether to display the item as
                // selected.
                return mNavHelper.performClickMenu(item.getItemId());
            }
        });
        // Registration is paired with unregister in onDestroy; getCalendarData receives the
        // events.
        EventBus.getDefault().register(this);

        Menu menu = tab_buttom.getMenu();

        // Opens the calendar tab on start and marks the first menu item checked.
        menu.performIdentifierAction(R.id.tab_calendar, 0);
        menu.getItem(0).setChecked(true);
        initMenuBadge();
        checkPermission();
        // The flag is absent or false until the user taps the accept button, so the dialog appears
        // on every launch until then.
        if (!AESCache.getInstance(getBaseContext()).getBoolean(SP_PRIVACY, false)) {
            showPrivacy();
        }
        checkUpdata();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTabChange(NavHelper.Tab oldTab, NavHelper.Tab newTab) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the storage request made in checkPermission and is handled here;
        // results for every other code are forwarded to each attached fragment.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is offered first to each BaseImmersionFragment; the first that returns true
        // consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            if (fragments != null) {
                for (Fragment fragment : fragments) {

                    if (fragment != null && fragment instanceof BaseImmersionFragment) {
                        if (((BaseImmersionFragment) fragment).onKeyDown(keyCode, event)) {
                            return true;
                        }
                    }
                }
            }
            // Exit needs two presses within 2000 ms. Example: a press at t=10000 with mExitTime 0
            // gives a gap above 2000, so a toast is shown and mExitTime becomes 10000; a press at
            // 11500 gives 1500, so the activity finishes.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show("再按一次退出APP");
                mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private TextView calendar_date;

    public void initMenuBadge() {
        // Item 0 is the calendar tab. The badge is inflated with attachToRoot false and then added
        // by hand, and its text is today's day of month from Joda's LocalDate, e.g. "7".
        BottomNavigationItemView bottomNavigationItemView = tab_buttom.getBottomNavigationItemView(0);
        View badge = LayoutInflater.from(this).inflate(R.layout.menu_badge, bottomNavigationItemView, false);
        bottomNavigationItemView.addView(badge);
        calendar_date = badge.findViewById(R.id.calendar_date);
        calendar_date.setText("" + new LocalDate().getDayOfMonth());

    }

    /**
     * Runs on the main thread for each posted EventMsg. Id 30000 must carry an Integer tab
     * position, e.g. 2 selects the third tab; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCalendarData(EventMsg eventMsg) {
        int id = eventMsg.getId();
        Object message = eventMsg.getObject();
        switch (id) {
            case 30000:
                int position = (int) eventMsg.getObject();
                Menu menu = tab_buttom.getMenu();
                MenuItem item = menu.getItem(position);
                tab_buttom.setCurrentItem(position);
                break;
        }
    }

    private void checkPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int checkPermission = ContextCompat.checkSelfPermission(this, permission);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            boolean isAlwaysDenied = true;
            // Below Android M the flag stays true, so the permission is requested directly. From M
            // on, shouldShowRequestPermissionRationale returning false leads to a direct request,
            // and returning true shows a dialog that can open this app's system settings page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isAlwaysDenied = !shouldShowRequestPermissionRationale(permission);
            }
            if (isAlwaysDenied) {
                // Request code 1 is matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
            } else {
                AlertDialog dilaog = new AlertDialog(this);
                dilaog.builder().setMsg("权限被拒绝，请在-应用设置-权限-中允许").setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", FragmentActivity.this.getPackageName(), null));
                        startActivityForResult(i, 100);
                    }
                }).setNegativeButton("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dilaog.dismiss();
                    }
                }).show();
            }
        }
    }

    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        TextView privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);

        TextView exit = dialog.findViewById(R.id.btn_exit);
        TextView enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String content = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both key strings must occur in privacy_tips, because these indices feed setSpan
        // directly, and each key gets a red colour span and a click span over the same range.
        int mindex1 = content.indexOf(key1);
        int mindex2 = content.indexOf(key2);
        SpannableString ss = new SpannableString(content);

        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), mindex1, mindex1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), mindex2, mindex2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Tapping the first key opens WebActivity with a title and a URL; updateDrawState removes
        // the default link underline so only the red colour marks it.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(FragmentActivity.this, WebActivity.class);
                intent.putExtra("tittle", "用户协议");
                intent.putExtra("url", "http://docs.app-site.example/user_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, mindex1, mindex1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(FragmentActivity.this, WebActivity.class);
                intent.putExtra("tittle", "隐私政策");
                intent.putExtra("url", "http://docs.app-site.example/privacy_policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, mindex2, mindex2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The transparent highlight hides the tint on tapped links, and LinkMovementMethod is what
        // routes taps to the ClickableSpans.
        privacy_tips.setHighlightColor(Color.TRANSPARENT);
        privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        privacy_tips.setText(ss);

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is sized to 80% of the display width, e.g. 1080 px gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);

        // Declining stores false and closes the activity, so the dialog shows again on the next
        // launch.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AESCache.getInstance(getBaseContext()).putBoolean(SP_PRIVACY, false);
                finish();
            }
        });
        // Accepting stores true, which skips the dialog on later launches.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AESCache.getInstance(getBaseContext()).putBoolean(SP_PRIVACY, true);

            }
        });


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs only when a UserBean is cached under "USER_BEAN_INFO"; its sid is posted as JSON and
     * the response is parsed into AppUpdateRspBean.
     */
    public void checkUpdata() {
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if (null != userBean) {

            ReqBean req = new ReqBean();
            req.setSid(userBean.getSid());
            OkHttpUtils.postString()
                    .url("https://api.app-site.example/user/updateversion")
                    .mediaType(MediaType.parse("application/json"))
                    .content(new Gson().toJson(req))
                    .build()
                    .execute(new ResponseCallBack<AppUpdateRspBean>(new JsonResponseCallback()) {
                        @Override
                        public void onResponse(final AppUpdateRspBean appUpdateRspBean, int id) {
                            // A status of 0 marks a usable reply; the dialog is offered when
                            // VersionUtils.compareVersions of the installed version name against
                            // the reported version returns a positive value.
                            if (appUpdateRspBean.getStatus() == 0) {
                                String currentVersion = AppUtil.getAppVersionName(FragmentActivity.this);
                                if (VersionUtils.compareVersions(currentVersion, appUpdateRspBean.getVersion()) > 0) {
                                    doUpdate(appUpdateRspBean);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }

    }

    /**
     * Builds a modal dialog showing the reported version; outside touches do not close it, and the
     * positive button starts the download binding before dismissing.
     */
    public void doUpdate(final AppUpdateRspBean updateRspBean) {
        final AlertDialog dilaog = new AlertDialog(this);
        dilaog.builder();
        dilaog.setTitle("检测更新");
        dilaog.setCanceledOnTouchOutside(false);
        dilaog.setMsg("新版本为：" + updateRspBean.getVersion());
        dilaog.setPositiveButton("更新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectService("com.cytx.calendar", updateRspBean.getUrl());
                dilaog.dismiss();
            }
        });
        dilaog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dilaog.dismiss();
            }
        });
        dilaog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so the analytics library sees each time this screen is
        // visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases a binding that the download listener has not already released.
        if (isBindService) {
            unbindService(conn);
            isBindService = false;
        }
    }
}
