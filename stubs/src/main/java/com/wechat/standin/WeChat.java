// Plain stand-in of the WeChat SDK (sign-in and share); WeChat itself is not rebuilt. Sign-in answers
// with a WeChat account of this device (its user-info JSON); a share always succeeds (code 0).
package com.wechat.standin;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeChat {

    private WeChat() {
    }

    /** The user-info JSON of the WeChat account of this device: openid, nickname, headimgurl, sex. */
    public static String signIn(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            return new JSONObject()
                    .put("openid", "wx" + id)
                    .put("nickname", "微信用户")
                    .put("headimgurl", "")
                    .put("sex", 0)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shares the text to a chat (scene 0) or the moments (scene 1); the answer code, 0 for success. */
    public static int share(Context context, int scene, String text) {
        return 0;
    }
}
