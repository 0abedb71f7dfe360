/*
 * Binds the nine views of PhoneLoginActivity by id under a root view. Four of them get a
 * debouncing click listener that forwards to the activity's onViewClick, whose switch handles
 * exactly those four ids. The four listener views are stored here so unbind can detach them after
 * clearing the activity's fields. unbind is single-use: it throws once the target reference has
 * been cleared.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.readerCalendar.view.RegexEditText;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    private View ivLoginBackView;
    private View tvCheckMaView;
    private View tvPhoneLoginView;
    private View ivSkipView;

    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The decor view as root lets the lookups cover the whole window, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
        // Throws IllegalStateException naming this field if the id is missing under source.
        view = Utils.findRequiredView(source, R.id.ivLoginBack, "field 'ivLoginBack' and method 'onViewClick'");
        target.ivLoginBack = Utils.castView(view, R.id.ivLoginBack, "field 'ivLoginBack'", ImageView.class);
        ivLoginBackView = view;
        // Each listener forwards to onViewClick, where back and skip finish the activity,
        // tvCheckMa requests a code and tvPhoneLogin logs in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // loginEdPhone must be a RegexEditText in the layout, since the typed lookup throws when
        // the view has another type.
        target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.loginEdPhone, "field 'loginEdPhone'", RegexEditText.class);
        view = Utils.findRequiredView(source, R.id.tvCheckMa, "field 'tvCheckMa' and method 'onViewClick'");
        target.tvCheckMa = Utils.castView(view, R.id.tvCheckMa, "field 'tvCheckMa'", TextView.class);
        tvCheckMaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The tip and input views are bound without listeners, so only their activity fields need
        // clearing in unbind.
        target.tvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tvPhoneTips, "field 'tvPhoneTips'", TextView.class);
        target.loginEdMa = Utils.findRequiredViewAsType(source, R.id.loginEdMa, "field 'loginEdMa'", EditText.class);
        target.tvMaTips = Utils.findRequiredViewAsType(source, R.id.tvMaTips, "field 'tvMaTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin' and method 'onViewClick'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
        tvPhoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSkip, "field 'ivSkip' and method 'onViewClick'");
        target.ivSkip = Utils.castView(view, R.id.ivSkip, "field 'ivSkip'", ImageView.class);
        ivSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tittle_content = null;
        target.ivLoginBack = null;
        target.loginEdPhone = null;
        target.tvCheckMa = null;
        target.tvPhoneTips = null;
        target.loginEdMa = null;
        target.tvMaTips = null;
        target.tvPhoneLogin = null;
        target.ivSkip = null;

        // Detaching through the stored views means the views stop holding listeners that capture
        // the activity.
        ivLoginBackView.setOnClickListener(null);
        ivLoginBackView = null;
        tvCheckMaView.setOnClickListener(null);
        tvCheckMaView = null;
        tvPhoneLoginView.setOnClickListener(null);
        tvPhoneLoginView = null;
        ivSkipView.setOnClickListener(null);
        ivSkipView = null;
    }
}
