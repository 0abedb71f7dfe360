package com.velbevo.WheelPick;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velbevo.WheelPick.genview.WheelGeneralAdapter;
import com.velbevo.WheelPick.view.WheelView;

/**
 * Base of the wheel pickers: inflates the subclass's layout into itself and hooks each wheel to
 * the texts from convertData and to this picker's wheel callbacks.
 */
public abstract class BaseWheelPick extends LinearLayout implements WheelView.OnWheelListener {

    public BaseWheelPick(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayout(), this);
    }

    protected void setWheelListener(WheelView wheelView, Integer[] data, boolean isCyclic) {
        WheelGeneralAdapter viewAdapter = new WheelGeneralAdapter();
        viewAdapter.setData(convertData(wheelView, data));
        wheelView.setViewAdapter(viewAdapter);
        wheelView.setCyclic(isCyclic);
        wheelView.addWheelListener(this);
    }

    protected abstract String[] convertData(WheelView wheelView, Integer[] data);

    protected abstract int getLayout();

    protected abstract int getItemHeight();

    protected abstract void setData(Object[] data);
}
