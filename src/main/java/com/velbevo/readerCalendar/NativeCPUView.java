/*
 * Builds one news-feed row in code rather than from a layout file: a title taking the spare width
 * beside a fixed-size image, filled per item by setItemData.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.mobads.nativecpu.IBasicCPUData;

/**
 * One row of the news feed: the item's title on the left, its image on the right, loaded with
 * AQuery.
 */
public class NativeCPUView extends LinearLayout {

    private final TextView mTitleView;
    private final ImageView mImageView;

    public NativeCPUView(Context context) {
        super(context);
        // Sizes are given in dp and turned into pixels by this factor: with density 2.0 the 12dp
        // padding becomes 24px and the image 220 by 148px.
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(16);
        mTitleView.setMaxLines(3);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the title take whatever width the image and padding leave.
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams imageParams = new LayoutParams((int) (110 * density), (int) (74 * density));
        imageParams.leftMargin = padding;
        addView(mImageView, imageParams);
    }

    public void setItemData(IBasicCPUData data, AQuery aq) {
        mTitleView.setText(data.getTitle());
        // AQuery loads the item's image URL into this same view each time setItemData is called.
        aq.id(mImageView).image(data.getImage());
    }
}
