package com.velbevo.WheelPick.genview;

/**
 * The texts a WheelView shows, one per item; setting new data redraws the wheel that uses it.
 */
public class WheelGeneralAdapter {
    private String[] data = new String[0];
    private Runnable observer;

    public void setData(String[] data) {
        this.data = data;
        if (observer != null) {
            observer.run();
        }
    }

    public int getItemsCount() {
        return data.length;
    }

    public String getItem(int index) {
        return data[index];
    }

    public void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
