/*
 * Binds LoginActivity's views to its fields and routes taps on the back, WeChat login, phone login
 * and check icons to onViewClick. unbind reverses both, and a second call throws.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View backClickView;
  private View loginBtClickView;
  private View phoneLoginClickView;
  private View checkImgClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when the id is absent, and castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLoginBack, "field 'bt_back' and method 'onViewClick'");
    target.bt_back = Utils.castView(view, R.id.ivLoginBack, "field 'bt_back'", ImageView.class);
    backClickView = view;
    // The debouncing wrapper drops a tap that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLoginBt, "field 'loginBt' and method 'onViewClick'");
    target.loginBt = Utils.castView(view, R.id.ivLoginBt, "field 'loginBt'", ImageView.class);
    loginBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoneLogin, "field 'phoneLoginBt' and method 'onViewClick'");
    target.phoneLoginBt = Utils.castView(view, R.id.ivPhoneLogin, "field 'phoneLoginBt'", ImageView.class);
    phoneLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheckImg, "field 'checkImg' and method 'onViewClick'");
    target.checkImg = Utils.castView(view, R.id.ivCheckImg, "field 'checkImg'", ImageView.class);
    checkImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvUserText gets no click binding; its taps are handled by the spans LoginActivity puts on
    // its text.
    target.tvUserText = Utils.findRequiredViewAsType(source, R.id.tvUserText, "field 'tvUserText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.bt_back = null;
    target.icon = null;
    target.tips = null;
    target.loginBt = null;
    target.phoneLoginBt = null;
    target.checkImg = null;
    target.tvUserText = null;

    // Removing the listeners drops their references to target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    loginBtClickView.setOnClickListener(null);
    loginBtClickView = null;
    phoneLoginClickView.setOnClickListener(null);
    phoneLoginClickView = null;
    checkImgClickView.setOnClickListener(null);
    checkImgClickView = null;
  }
}
