/*
 * Wraps one RecyclerView row view and lets adapters fill it through chained setters. Every setter
 * first resolves its child through getView, which looks the id up in a per-holder SparseArray and
 * calls findViewById only on a miss, so later binds of a recycled row skip the view-tree search.
 * Each setter returns this so several calls can be chained, and the cast to the expected widget
 * type happens at the call site.
 */
package com.velbevo.readerCalendar.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The row root that getView searches; it is public so adapters can change clickability on the
     * whole row directly.
     */
    public View mItemView;
    /**
     * Child views keyed by resource id and filled lazily; the cache lives as long as the holder,
     * which is reused across the items it binds.
     */
    SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * 获得控件 可以基类调用
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // A lookup that findViewById cannot resolve stores null, so a later call with the same id
        // searches again instead of caching the failure.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides T, so an id naming a different kind of
        // view fails with ClassCastException where the result is assigned.
        return (T) view;
    }


    /**
     * Checks the box only when s equals jishu; s must be non-null because equals is called on it,
     * while a null jishu just leaves the box unchecked.
     */
    public BaseViewHolder setCheckBox(int viewId, String s, String jishu){
        CheckBox v = getView(viewId);
        if (s.equals(jishu))
        {
            v.setChecked(true);

        }
        else {
            v.setChecked(false);
        }
        return this;
    }
    /**
     * Same comparison as the three-argument form, but it also swaps the label: text1 when checked
     * and text otherwise, e.g. s "2" and jishu "2" shows text1.
     */
    public BaseViewHolder setCheckBox(int viewId, String s, String jishu, String text, String text1){
        CheckBox v = getView(viewId);
        if (s.equals(jishu))
        {
            v.setChecked(true);
            v.setText(text1);
        }
        else {
            v.setChecked(false);
            v.setText(text);
        }
        return this;
    }
    /**
     * 给textview赋值
     * @param viewId
     * @param text
     * @return
     */
    public BaseViewHolder setText(int viewId, int text) {
        // The int goes to TextView.setText(int), so it is read as a string resource id, not a
        // number to display; pass String.valueOf to show digits.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
    /**
     * 给textview赋值
     * @param viewId
     * @param text
     * @return
     */
    public BaseViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setText(int viewId, SpannableStringBuilder builder){
        TextView view = getView(viewId);
        view.setText(builder);
        return this;
    }
    /**
     * 给imageview设置图片
     * @param viewId
     * @param resId
     * @return
     */
    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置图片
     * @param viewId
     * @param bm
     * @return
     */
    public BaseViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    /**
     * 设置图片
     * @param viewId
     * @param draw
     * @return
     */
    public BaseViewHolder setImageDrawable(int viewId, Drawable draw) {
        ImageView view = getView(viewId);
        view.setImageDrawable(draw);
        return this;
    }
    /**
     * 设置背景颜色
     * @param viewId
     * @param color
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置背景图片
     * @param viewId
     * @param backgroundRes
     */
    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 设置文字颜色
     * @param viewId
     * @param textColor
     */
    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * 设置透明度
     * @param viewId
     * @param value
     */
    public BaseViewHolder setAlpha(int viewId, float value) {
        // View.setAlpha exists from API 11; below that, a zero-length AlphaAnimation with
        // fillAfter keeps the view drawn at the given alpha after the animation ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * 设置是否可见boolean转int
     * @param viewId
     * @param visible
     * @return
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }

    /**
     * 设置tag
     * @param viewId
     * @param o
     * @return
     */
    public BaseViewHolder setTag(int viewId, Object o) {
        View view = getView(viewId);
        view.setTag(o);
        return this;
    }

    /**
     * 设置多个tag
     * @param viewId
     * @param key
     * @param tag
     * @return
     */
    public BaseViewHolder setTag(int viewId, int key, Object tag) {
        // View.setTag(int, Object) requires the key to be an application resource id; other keys
        // make it throw IllegalArgumentException.
        View view = getView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * 设置checkbox
     * @param viewId
     * @param value
     * @return
     */
    public BaseViewHolder setChecked(int viewId, boolean value) {
        // Any Checkable works here, not only CheckBox, unlike setCheckBox and
        // setOnCheckedChangeListener, which cast to CheckBox.
        Checkable view = getView(viewId);
        view.setChecked(value);
        return this;
    }

    /**
     * 添加监听
     * @param viewId
     * @param listener
     * @return
     */
    public BaseViewHolder setOnClickListener(int viewId,
                                                  View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId,
                                                      View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }
    public BaseViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener){
        CheckBox v = getView(viewId);
        v.setOnCheckedChangeListener(listener);
        return this;
    }



}
