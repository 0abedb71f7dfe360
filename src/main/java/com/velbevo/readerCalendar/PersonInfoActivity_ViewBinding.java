/*
 * Wires a PersonInfoActivity to its layout: the constructor looks up each required view by id
 * under a root view and stores it in the activity's field. Nine of these views also get a
 * debouncing click listener that forwards to the activity's single onViewClick handler. Those nine
 * views are kept in this object's own fields so that unbind can detach their listeners after
 * clearing every activity field and the target reference. Construction must come before any use of
 * the activity's view fields, and unbind may run only once.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null value is what marks the bindings as already released.
     */
    private PersonInfoActivity target;

    /**
     * Each of these holds the raw view that received a click listener. It is kept so unbind can
     * remove the listener even after the activity's typed field has been nulled.
     */
    private View backBtView;
    private View personEtNameView;
    private View personNoView;
    private View personNameSaveView;
    private View personLoginView;
    private View reWeiContainerView;
    private View rePhoneContainerView;
    private View reBirthContainerView;
    private View reSexContainerView;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the window's decor view as root so the id lookups search the whole activity window;
        // the window must already hold the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // this description string is what appears in that message.
        view = Utils.findRequiredView(source, R.id.back_bt, "field 'back_bt' and method 'onViewClick'");
        // castView fails with an error naming this field if the found view is not an ImageView.
        target.back_bt = Utils.castView(view, R.id.back_bt, "field 'back_bt'", ImageView.class);
        backBtView = view;
        // Every listener in this class calls the same onViewClick, so the activity must tell
        // clicks apart by the view's id. The debouncing base drops a rapid repeat click instead of
        // forwarding it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so nothing about
        // them is stored for unbind.
        target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personEtName, "field 'personEtName' and method 'onViewClick'");
        target.personEtName = Utils.castView(view, R.id.personEtName, "field 'personEtName'", EditText.class);
        personEtNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personNo, "field 'personNo' and method 'onViewClick'");
        target.personNo = Utils.castView(view, R.id.personNo, "field 'personNo'", ImageView.class);
        personNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personNameSave, "field 'personNameSave' and method 'onViewClick'");
        target.personNameSave = Utils.castView(view, R.id.personNameSave, "field 'personNameSave'", TextView.class);
        personNameSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These four views are looked up only for display and carry no click handling of their
        // own.
        target.personSex = Utils.findRequiredViewAsType(source, R.id.personSex, "field 'personSex'", TextView.class);
        target.personBirth = Utils.findRequiredViewAsType(source, R.id.personBirth, "field 'personBirth'", TextView.class);
        target.personPhone = Utils.findRequiredViewAsType(source, R.id.personPhone, "field 'personPhone'", TextView.class);
        target.phoneWei = Utils.findRequiredViewAsType(source, R.id.phoneWei, "field 'phoneWei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personLogin, "field 'personLogin' and method 'onViewClick'");
        target.personLogin = Utils.castView(view, R.id.personLogin, "field 'personLogin'", TextView.class);
        personLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The container rows, not the text views inside them, receive the clicks, so a tap
        // anywhere on a row reaches onViewClick with the container's id.
        view = Utils.findRequiredView(source, R.id.reWeiContainer, "field 'reWeiContainer' and method 'onViewClick'");
        target.reWeiContainer = Utils.castView(view, R.id.reWeiContainer, "field 'reWeiContainer'", RelativeLayout.class);
        reWeiContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rePhoneContainer, "field 'rePhoneContainer' and method 'onViewClick'");
        target.rePhoneContainer = Utils.castView(view, R.id.rePhoneContainer, "field 'rePhoneContainer'", RelativeLayout.class);
        rePhoneContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reBirthContainer, "field 'reBirthContainer' and method 'onViewClick'");
        target.reBirthContainer = Utils.castView(view, R.id.reBirthContainer, "field 'reBirthContainer'", RelativeLayout.class);
        reBirthContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reSexContainer, "field 'reSexContainer' and method 'onViewClick'");
        target.reSexContainer = Utils.castView(view, R.id.reSexContainer, "field 'reSexContainer'", RelativeLayout.class);
        reSexContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The avatar must be a CircleImageView in the layout, or the type check fails during
        // construction.
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
        target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A second call finds target already null and throws, so unbind is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call even if a step
        // below throws.
        this.target = null;

        // All 17 view fields of the activity are released here, including the eight that never had
        // a listener.
        target.back_bt = null;
        target.tittle_content = null;
        target.personEtName = null;
        target.personNo = null;
        target.personNameSave = null;
        target.personSex = null;
        target.personBirth = null;
        target.personPhone = null;
        target.phoneWei = null;
        target.personLogin = null;
        target.reWeiContainer = null;
        target.rePhoneContainer = null;
        target.reBirthContainer = null;
        target.reSexContainer = null;
        target.iv_avatar = null;
        target.edit_layout = null;
        target.uid = null;

        // Listeners are detached through the stored views rather than the activity fields, which
        // were already nulled above.
        backBtView.setOnClickListener(null);
        backBtView = null;
        personEtNameView.setOnClickListener(null);
        personEtNameView = null;
        personNoView.setOnClickListener(null);
        personNoView = null;
        personNameSaveView.setOnClickListener(null);
        personNameSaveView = null;
        personLoginView.setOnClickListener(null);
        personLoginView = null;
        reWeiContainerView.setOnClickListener(null);
        reWeiContainerView = null;
        rePhoneContainerView.setOnClickListener(null);
        rePhoneContainerView = null;
        reBirthContainerView.setOnClickListener(null);
        reBirthContainerView = null;
        reSexContainerView.setOnClickListener(null);
        reSexContainerView = null;
    }
}
