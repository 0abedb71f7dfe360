/*
 * Connects a QueryDetailActivity to its layout. The constructor looks up each view id under a root
 * view and assigns it, checked against the field's type, to the matching field. unbind drops the
 * target and sets all those fields back to null, and it may run only once. The slot list, the date
 * and the description are not handled here; initData builds them after binding.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;

/**
 * {@link QueryDetailActivity} 视图绑定
 */

public class QueryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it as the guard against
     * being called twice.
     */
    private QueryDetailActivity target;

    public QueryDetailActivity_ViewBinding(QueryDetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set as
        // the content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QueryDetailActivity_ViewBinding(QueryDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.back_bt = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'back_bt'", ImageView.class);
        target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
        target.cs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'cs'", TextView.class);
        target.jsyq = Utils.findRequiredViewAsType(source, R.id.jsyq, "field 'jsyq'", TextView.class);
        target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", TextView.class);
        target.xsyj = Utils.findRequiredViewAsType(source, R.id.xsyj, "field 'xsyj'", TextView.class);
        // Each of the twelve slot views is bound one by one here; initData later gathers sc1 to
        // sc12 into one list.
        target.sc1 = Utils.findRequiredViewAsType(source, R.id.sc1, "field 'sc1'", TextView.class);
        target.sc2 = Utils.findRequiredViewAsType(source, R.id.sc2, "field 'sc2'", TextView.class);
        target.sc3 = Utils.findRequiredViewAsType(source, R.id.sc3, "field 'sc3'", TextView.class);
        target.sc4 = Utils.findRequiredViewAsType(source, R.id.sc4, "field 'sc4'", TextView.class);
        target.sc5 = Utils.findRequiredViewAsType(source, R.id.sc5, "field 'sc5'", TextView.class);
        target.sc6 = Utils.findRequiredViewAsType(source, R.id.sc6, "field 'sc6'", TextView.class);
        target.sc7 = Utils.findRequiredViewAsType(source, R.id.sc7, "field 'sc7'", TextView.class);
        target.sc8 = Utils.findRequiredViewAsType(source, R.id.sc8, "field 'sc8'", TextView.class);
        target.sc9 = Utils.findRequiredViewAsType(source, R.id.sc9, "field 'sc9'", TextView.class);
        target.sc10 = Utils.findRequiredViewAsType(source, R.id.sc10, "field 'sc10'", TextView.class);
        target.sc11 = Utils.findRequiredViewAsType(source, R.id.sc11, "field 'sc11'", TextView.class);
        target.sc12 = Utils.findRequiredViewAsType(source, R.id.sc12, "field 'sc12'", TextView.class);
        target.shenershen = Utils.findRequiredViewAsType(source, R.id.shenershen, "field 'shenershen'", TextView.class);
        target.erba = Utils.findRequiredViewAsType(source, R.id.erba, "field 'erba'", TextView.class);
        target.taishen = Utils.findRequiredViewAsType(source, R.id.taishen, "field 'taishen'", TextView.class);
        target.lunar_tv = Utils.findRequiredViewAsType(source, R.id.lunar_tv, "field 'lunar_tv'", TextView.class);
        target.lunar_riqi = Utils.findRequiredViewAsType(source, R.id.lunar_riqi, "field 'lunar_riqi'", TextView.class);
        target.ji_text = Utils.findRequiredViewAsType(source, R.id.ji_text, "field 'ji_text'", TextView.class);
        target.yi_text = Utils.findRequiredViewAsType(source, R.id.yi_text, "field 'yi_text'", TextView.class);
        target.button_tell = Utils.findRequiredViewAsType(source, R.id.button_tell, "field 'button_tell'", ShadowLayout.class);
    }

    @Override
    public void unbind() {
        QueryDetailActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, any later code in the activity that touches the views, such as
        // setData, would hit null fields.
        target.back_bt = null;
        target.tittle_content = null;
        target.wx = null;
        target.cs = null;
        target.jsyq = null;
        target.zs = null;
        target.xsyj = null;
        target.sc1 = null;
        target.sc2 = null;
        target.sc3 = null;
        target.sc4 = null;
        target.sc5 = null;
        target.sc6 = null;
        target.sc7 = null;
        target.sc8 = null;
        target.sc9 = null;
        target.sc10 = null;
        target.sc11 = null;
        target.sc12 = null;
        target.shenershen = null;
        target.erba = null;
        target.taishen = null;
        target.lunar_tv = null;
        target.lunar_riqi = null;
        target.ji_text = null;
        target.yi_text = null;
        target.button_tell = null;
    }
}
