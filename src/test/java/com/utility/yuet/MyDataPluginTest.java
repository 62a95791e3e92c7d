/*
 * Checks that getImsiAndImei sends exactly one UnityPlayer message addressed by the activity's
 * static names. Its JSON must carry the shadowed IMEI and IMSI plus fixed channel fields.
 */
package com.utility.yuet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import com.Lwan.BestFiends.UnityPlayerActivity;
import com.alibaba.fastjson.JSON;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MyDataPluginTest
{
    @Test
    public void sendsIdsAndChannelStringsToUnity()
    {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
        // Robolectric's shadow sets what getDeviceId and getSubscriberId return.
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        telephony.setDeviceId("imei-1");
        telephony.setSubscriberId("imsi-2");
        UnityPlayerActivity.mName = "Game";
        UnityPlayerActivity.mCallBack = "OnIds";

        MyDataPlugin.getImsiAndImei(activity);

        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UnityPlayer");
        assertEquals(1, sent.size());
        // The stub logs "object method message", so a three-way split keeps any spaces inside the
        // JSON in message[2].
        String[] message = sent.get(0).msg.split(" ", 3);
        assertEquals("Game OnIds", message[0] + " " + message[1]);
        // Map equality ignores key order but rejects extra keys and non-string values, so a
        // numeric result of 1 instead of "1" fails.
        assertEquals(Map.of("result", "1", "imei", "imei-1", "imsi", "imsi-2", "channelid", "mzw",
                "channelIdentifier", "mzw", "ChannelLoginType", "mzw"), JSON.parseObject(message[2]));
    }
}
