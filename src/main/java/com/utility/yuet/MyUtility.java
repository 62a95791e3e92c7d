/*
 * Fetches the device and subscriber IDs from the TelephonyManager service, looking the service up
 * afresh on each call and returning its value unchanged, null included.
 */
package com.utility.yuet;

import android.content.Context;
import android.telephony.TelephonyManager;

public class MyUtility
{
    public static String getIMEI(Context context)
    {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getIMSI(Context context)
    {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
    }
}
