// Plain stand-in of the Baidu ad SDK (com.baidu.mobads), not the SDK itself: the content feed; loadAd answers a page of
// items (title, image URL, page URL) of that page and channel on the main thread.
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String message, int code);

        void onNoAd(String message, int code);

        void onAdClick();

        void onAdStatusChanged(String label);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final String appId;
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Ignored here; the SDK applies these settings to its requests.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /**
     * Unlike the SDK, which fetches the feed over the network, this builds pageSize made-up items
     * for the page and channel. It always answers through onAdLoaded, never onAdError or onNoAd.
     */
    public void loadAd(int pageIndex, int channelId, boolean isShowImage) {
        final List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 1; i <= pageSize; i++) {
            String id = channelId + "/" + pageIndex + "/" + i;
            items.add(new Item("频道" + channelId + " 第" + pageIndex + "页 第" + i + "条",
                    "https://cpu.baidu.com/img/" + id + ".jpg",
                    "https://cpu.baidu.com/" + channelId + "/" + appId + "/detail/" + pageIndex + "-" + i));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(items);
            }
        });
    }

    private class Item implements IBasicCPUData {
        private final String title;
        private final String image;
        private final String clickUrl;

        Item(String title, String image, String clickUrl) {
            this.title = title;
            this.image = image;
            this.clickUrl = clickUrl;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getContentClickUrl() {
            return clickUrl;
        }

        @Override
        public void handleClick(View view) {
            listener.onAdClick();
        }

        @Override
        public void onImpression(View view) {
        }
    }
}
