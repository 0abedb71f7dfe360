// Plain stand-in of the GDT ad SDK (com.qq.e), not the SDK itself: an express reward video that always loads;
// when shown, its listener hears what a fully watched video gives: shown, reward, completed, closed.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressRewardVideoAD {

    private final ExpressRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onExpose();
                listener.onReward();
                listener.onVideoComplete();
                listener.onClose();
            }
        });
    }
}
