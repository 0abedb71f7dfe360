/*
 * Profile screen that shows the user record cached under "USER_BEAN_INFO" and lets the user change
 * name, gender and birthday, open the WeChat or phone binding screens, or log out. initData fills
 * the views from the cache and registers with EventBus, and onDestroy undoes that registration.
 * getLoginData updates the binding labels when events arrive. onViewClick handles every tap,
 * switching on the view id. Each handler reads the cached user again instead of keeping a copy.
 * Edits change that fresh copy and pass it to commitUserInfo, which posts it to the server and
 * writes it back to the cache only when the server reports success.
 */
package com.velbevo.readerCalendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.bd.okhttp.utils.FileCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.qoqogames.calendar.bean.EditReqBean;
import com.qoqogames.calendar.bean.EditRspBean;
import com.qoqogames.calendar.bean.UserBean;
import com.velbevo.WheelPick.DatePickDialog;
import com.velbevo.WheelPick.OnSureLisener;
import com.velbevo.WheelPick.bean.DateType;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.view.MenuDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class PersonInfoActivity extends SwipeActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.personPhone)
    TextView personPhone;
    @BindView(R.id.personLogin)
    TextView personLogin;
    @BindView(R.id.personEtName)
    EditText personEtName;
    @BindView(R.id.personNo)
    ImageView personNo;
    @BindView(R.id.personSex)
    TextView personSex;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.reSexContainer)
    RelativeLayout reSexContainer;

    @BindView(R.id.rePhoneContainer)
    RelativeLayout rePhoneContainer;
    @BindView(R.id.phoneWei)
    TextView phoneWei;
    @BindView(R.id.reWeiContainer)
    RelativeLayout reWeiContainer;

    @BindView(R.id.personBirth)
    TextView personBirth;
    @BindView(R.id.reBirthContainer)
    RelativeLayout reBirthContainer;
    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.personNameSave)
    TextView personNameSave;

    /**
     * titleBarMarginTop pushes the view with id tittle below the status bar. keyboardEnable(false)
     * leaves ImmersionBar's keyboard handling off.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle)
                .keyboardEnable(false).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_person;
    }

    /**
     * Registering here is paired with unregistering in onDestroy. If no user is cached, the views
     * keep their layout defaults, but the name focus listener is still attached.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
        if (userBean != null) {
            personEtName.setText(userBean.getName());
            // A gender of 1 or 2 selects the matching label; every other value, 0 included, keeps
            // the fallback label.
            String genderString = "未知";
            if (userBean.getGender() == 1) {
                genderString = "男";
            } else if (userBean.getGender() == 2) {
                genderString = "女";
            }
            personSex.setText(genderString);
            // A null birthday leaves whatever text the layout gives personBirth.
            if ((userBean.getBirthday() != null)) {
                personBirth.setText(userBean.getBirthday());
            }
            // The account type picks both labels: 17 shows the WeChat-bound label and the mobile
            // number; 16 shows the WeChat-bound label and the bind-phone prompt; 1 shows the
            // bind-WeChat prompt and the mobile number; any other type shows both prompts. The
            // same type values decide below whether the binding rows open anything.
            if (userBean.getType() == 17) {
                phoneWei.setText("已绑定微信");
                personPhone.setText(userBean.getMobile());
            } else if (userBean.getType() == 16) {
                phoneWei.setText("已绑定微信");
                personPhone.setText("绑定手机号");

            } else if (userBean.getType() == 1) {
                phoneWei.setText("绑定微信");
                personPhone.setText(userBean.getMobile());
            } else {
                phoneWei.setText("绑定微信");
                personPhone.setText("绑定手机号");
            }
            // Concatenating with an empty string turns the uid into text before it is shown.
            uid.setText(userBean.getUid() + "");
            if (userBean.getAvatarUrl() != null && !userBean.getAvatarUrl().isEmpty()) {
                // Glide delivers the drawable to this target once loading finishes, and the target
                // places it in the avatar view. A null or empty URL skips loading and keeps the
                // default image.
                Glide.with(this).load(userBean.getAvatarUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        iv_avatar.setImageDrawable(resource);
                    }
                });
            }
        }
        // edit_layout is shown only while the name field has focus. INVISIBLE, not GONE, keeps its
        // space, so the rows below do not move when focus changes.
        personEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    edit_layout.setVisibility(View.VISIBLE);
                } else {
                    edit_layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * EventBus calls this on the main thread, so the views can be changed directly. Event 10003
     * changes the WeChat label only when its code is 0. Event 10011 sets a placeholder phone label
     * first, then replaces it with the cached mobile number if a user is cached. Any other id is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginData(EventMsg eventMsg) {
        if (eventMsg.getId() == 10003 && eventMsg.getCode() == 0) {
            phoneWei.setText("已绑定微信");
        } else if (eventMsg.getId() == 10011) {
            personPhone.setText("已绑定手机号");
            UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
            if (userBean != null) {
                personPhone.setText(userBean.getMobile());
            }
        }
    }


    @OnClick({R.id.back_bt, R.id.personLogin, R.id.personNameSave, R.id.personPhone,
            R.id.reWeiContainer, R.id.reSexContainer, R.id.rePhoneContainer, R.id.reBirthContainer, R.id.personNo})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.personLogin:
                // The menu has a single entry, so choosing any item logs out.
                List<String> ls = new ArrayList<>();
                ls.add("退出");
                new MenuDialog.Builder(this)
                        .setTittle("确定要退出吗？")
                        .setList(ls)
                        .setListener(new MenuDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, Object object) {
                                //logout
                                AESCache.getInstance(PersonInfoActivity.this).putBoolean("isLogin", false);
                                // Setting sid to 0 and storing the user again keeps the profile
                                // in the cache while dropping the session id.
                                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                                if (userBean != null) {
                                    userBean.setSid(0L);
                                    FileCache.getInstance().put("USER_BEAN_INFO", userBean);
                                }
                                // The activity closes after the cache and flag are updated, so the
                                // user does not return to a screen showing the old account.
                                WXUtil.getInstance().userLogout();
                                finish();
                            }
                        })
                        .show();
                break;
            case R.id.personNameSave:
                //保存名字
                String name = personEtName.getText().toString();
                if (name.isEmpty()) {
                    ToastUtils.show("请输入姓名～");
                } else {
                    UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                    // If no user is cached, the name is neither sent nor stored, and no message is
                    // shown.
                    if (userBean != null) {
                        userBean.setName(name);
                        commitUserInfo(userBean);
                    }

                }
                break;
            case R.id.personNo:
                // This only clears the field; nothing is saved until the save view is tapped.
                personEtName.setText("");
                break;
            case R.id.reWeiContainer:
                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                if (userBean != null) {
                    // Types 17 and 16 are the ones whose label reads as WeChat-bound in initData,
                    // so for those the row opens nothing.
                    if (userBean.getType() != 17 && userBean.getType() != 16) {
                        startActivity(new Intent(this, BindWXActivity.class));
                    }
                }
                break;
            case R.id.rePhoneContainer:
                UserBean userBean1 = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                if (userBean1 != null) {
                    // Types 17 and 1 are the ones that show a mobile number, so only other types
                    // open PhoneLoginActivity, with flag 1 in the intent.
                    if (userBean1.getType() != 17 && userBean1.getType() != 1) {
                        Intent intent = new Intent(this, PhoneLoginActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.reSexContainer:
                List<String> lg = new ArrayList<>();
                lg.add("男");
                lg.add("女");
                new MenuDialog.Builder(this)
                        .setTittle("请选择性别")
                        .setList(lg)
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String object) {
                                UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                                if (userBean != null) {
                                    // list position is 0-based, stored gender is 1 (male) or 2 (female)
                                    if (position + 1 != userBean.getGender()) {
                                        personSex.setText(object);
                                        userBean.setGender(position + 1);
                                        commitUserInfo(userBean);
                                    }
                                }
                            }
                        }).show();

                break;
            case R.id.reBirthContainer:
                // TYPE_ALL asks for both a date and a time, and the picker starts at today.
                DatePickDialog pickDialog = new DatePickDialog(PersonInfoActivity.this, DateType.TYPE_ALL);
                pickDialog.setStartDate(new LocalDate().toDate());
                pickDialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate localDate, LocalTime localTime) {
                        UserBean userBean = (UserBean) FileCache.getInstance().getAsObject("USER_BEAN_INFO");
                        // Seconds are always 0. For example, 1990-05-12 at 08:30 becomes
                        // 1990-05-12T08:30:00.000, and it is stored and shown as 1990-05-12
                        // 08-30-00.
                        LocalDateTime localDateTime = new LocalDateTime(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth(), localTime.getHourOfDay(), localTime.getMinuteOfHour(), 0);
                        // The stored birthday is compared with LocalDateTime.toString(), which is
                        // ISO format, but a new birthday is stored in "yyyy-MM-dd HH-mm-ss" form.
                        // A stored birthday of null is always replaced.
                        if (userBean != null && (userBean.getBirthday() == null || userBean.getBirthday().compareTo(localDateTime.toString()) != 0)) {
                            personBirth.setText(localDateTime.toString("yyyy-MM-dd HH-mm-ss"));
                            userBean.setBirthday(localDateTime.toString("yyyy-MM-dd HH-mm-ss"));
                            commitUserInfo(userBean);
                        }
                    }
                });
                pickDialog.show();
                break;
        }
    }


    /**
     * Copies sid, name, birthday and gender into an EditReqBean, serializes it with Gson, and
     * posts it as JSON. The sid is whatever is cached, so after a logout it is 0. Callers have
     * already changed userBean, and some have already updated the visible labels, before calling
     * this. The cache keeps its old value unless the server answers with status 0.
     */
    public void commitUserInfo(UserBean userBean) {
        EditReqBean editReqBean = new EditReqBean();
        editReqBean.setSid(userBean.getSid());
        editReqBean.setName(userBean.getName());
        editReqBean.setBirthday(userBean.getBirthday());
        editReqBean.setGender(userBean.getGender());
        OkHttpUtils
                .postString()
                .url("https://api.example/user/edit")
                .mediaType(MediaType.parse("application/json"))
                .content(new Gson().toJson(editReqBean))
                .build()
                .execute(new ResponseCallBack<EditRspBean>(new JsonResponseCallback()) {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // On a network error the cache is left as it was, though labels
                                 // the caller already changed stay changed.
                                 ToastUtils.show("更新失败");
                             }

                             @Override
                             public void onResponse(EditRspBean response, int id) {
                                 // A non-zero status shows the same failure toast as a network
                                 // error.
                                 if (response.getStatus() == 0) {
                                     // The old entry is removed and then the edited bean is
                                     // stored, so later reads of "USER_BEAN_INFO" see the edit.
                                     FileCache.getInstance().remove("USER_BEAN_INFO");
                                     FileCache.getInstance().put("USER_BEAN_INFO", userBean);
                                     ToastUtils.show("更新成功");
                                 } else {
                                     ToastUtils.show("更新失败");
                                 }
                             }
                         }
                );
    }

    /**
     * Unregistering stops EventBus from delivering events to this activity after it is destroyed,
     * which pairs with the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
