/*
 * Plays the Unity host. The system properties imei, imsi and url feed the shadowed phone IDs and
 * the request, and ShadowLog echoes the stub's messages to stdout. It sends the IDs first, then
 * blocks until onGetNet's callback prints its code and result.
 */
package com.utility.yuet;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import com.Lwan.BestFiends.UnityPlayerActivity;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part; the README starts it. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void run() throws Exception
    {
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
        var telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        telephony.setDeviceId(System.getProperty("imei"));
        telephony.setSubscriberId(System.getProperty("imsi"));
        UnityPlayerActivity.mName = "PluginReceiver";
        UnityPlayerActivity.mCallBack = "OnImsiAndImei";
        MyDataPlugin.getImsiAndImei(activity);

        CountDownLatch done = new CountDownLatch(1);
        HttpConnections.onGetNet(System.getProperty("url"), (code, result) -> {
            System.out.println(code + " " + result);
            done.countDown();
        });
        // The await has no timeout, so a callback that never comes hangs the run.
        done.await();
    }
}
