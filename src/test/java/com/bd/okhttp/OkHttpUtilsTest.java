/*
 * Checks, under Robolectric against the local server that LocalServer.install() sets up, how a
 * posted string body reaches the callback. A good reply is parsed into AppUpdateRspBean and passed
 * to onResponse, and an unknown path goes to onError; both are delivered on the main thread. The
 * callback records its thread and its result in shared lists, and await() polls those lists while
 * running the main looper, where the callback is posted.
 */
package com.bd.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.qoqogames.calendar.bean.AppUpdateRspBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import okhttp3.Call;
import okhttp3.MediaType;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private final List<Object> results = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    @Before
    public void setUp() {
        LocalServer.install();
    }

    /**
     * Both paths record into the same lists, so a test sees exactly one outcome, whichever method
     * ran.
     */
    private ResponseCallBack<AppUpdateRspBean> callback() {
        return new ResponseCallBack<AppUpdateRspBean>(new JsonResponseCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                threads.add(Thread.currentThread());
                results.add(e);
            }

            @Override
            public void onResponse(AppUpdateRspBean response, int id) {
                threads.add(Thread.currentThread());
                results.add(response);
            }
        };
    }

    private void await() throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. Each round runs the tasks queued on the main
        // looper, where the callback is delivered, so without the idle the lists would stay empty.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        // The recorded thread must be the main looper's, which shows the reply was handed back
        // there and not on the network thread.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void postStringBodyBecomesTheTypeArgumentOnTheMainThread() throws Exception {
        OkHttpUtils.postString()
                .url("http://api.app-site.example/user/updateversion")
                .mediaType(MediaType.parse("application/json"))
                .content("{}")
                .build()
                .execute(callback());
        await();
        AppUpdateRspBean bean = (AppUpdateRspBean) results.get(0);
        // Status 0 and a present version show that the JSON reply was parsed into the type
        // argument given to ResponseCallBack.
        assertEquals(0, bean.getStatus());
        assertNotNull(bean.getVersion());
    }

    @Test
    public void aFailedReplyGoesToOnError() throws Exception {
        OkHttpUtils.postString()
                .url("http://api.app-site.example/no/such")
                .mediaType(MediaType.parse("application/json"))
                .content("{}")
                .build()
                .execute(callback());
        await();
        assertTrue(results.get(0) instanceof Exception);
    }
}
