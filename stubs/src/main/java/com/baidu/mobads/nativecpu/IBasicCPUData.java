// Plain stand-in of the Baidu ad SDK (com.baidu.mobads), not the SDK itself: one item of the content feed.
package com.baidu.mobads.nativecpu;

import android.view.View;

public interface IBasicCPUData {

    String getTitle();

    /** URL of the item's image. */
    String getImage();

    /** URL of the item's page. */
    String getContentClickUrl();

    void handleClick(View view);

    void onImpression(View view);
}
