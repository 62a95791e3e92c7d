/*
 * Gathers the device IMEI and IMSI plus three channel strings from app resources into a JSON
 * object. It sends that object, with result "1", to Unity through UnitySendMessage, using the
 * target object and method names held in UnityPlayerActivity.
 */
package com.utility.yuet;

import android.content.Context;

import com.Lwan.BestFiends.UnityPlayerActivity;
import com.Lwan.BestFiends.mzw.R;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;

public class MyDataPlugin
{
    /**
     * Runs on the calling thread; on a JSONException the stack trace is only printed and Unity
     * gets no message.
     */
    public static void getImsiAndImei(Context context)
    {
        String imei = MyUtility.getIMEI(context);
        String imsi = MyUtility.getIMSI(context);
        JSONObject jsonobject = new JSONObject();
        try
        {
            String channelid = context.getString(R.string.channelid);
            String channelIdentifier = context.getString(R.string.channelIdentifier);
            String ChannelLoginType = context.getString(R.string.ChannelLoginType);
            jsonobject.put("result","1");
            jsonobject.put("imsi", imsi);
            jsonobject.put("imei", imei);
            jsonobject.put("channelid", channelid);
            jsonobject.put("channelIdentifier", channelIdentifier);
            jsonobject.put("ChannelLoginType", ChannelLoginType);
            UnityPlayer.UnitySendMessage(UnityPlayerActivity.mName, UnityPlayerActivity.mCallBack, jsonobject.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
