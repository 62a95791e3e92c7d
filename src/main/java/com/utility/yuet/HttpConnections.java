/*
 * Fetches a URL on a new background thread and reports the "openid" field of the JSON response to
 * a WP_Event callback. The callback gets code 0 with the openid on an HTTP 200 response that
 * parses, and otherwise code 1 with a fixed string from the finally block. Either way it runs on
 * the worker thread, not the caller's.
 */
package com.utility.yuet;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpConnections
{
    /**
     * Returns at once and delivers the result later through callback; a null callback still lets
     * the request run but reports nothing.
     */
    public static void onGetNet(final String url,final WP_Event callback)
    {
        new Thread()
        {
            @Override
            public void run()
            {
                // Local copy so the success path can clear it, letting the finally block tell
                // success from failure.
                WP_Event event = callback;
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                ByteArrayOutputStream baos = null;
                try
                {
                    URL object = new URL(url);
                    conn = (HttpURLConnection) object.openConnection();
                    conn.setRequestProperty("Accept-Charset", "utf-8");
                    conn.setRequestProperty("contentType", "utf-8");
                    conn.connect();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                    {
                        inputStream = conn.getInputStream();
                        baos = new ByteArrayOutputStream();
                        int count = 0;
                        byte[] data = new byte[1024];
                        // Copies the body in 1024-byte chunks until read returns -1 at end of
                        // stream.
                        while ((count = inputStream.read(data)) != -1)
                        {
                            baos.write(data, 0, count);
                        }
                        // Decodes the bytes with the platform default charset.
                        String json = baos.toString();
                        String openid = "";
                        if (json != null)
                        {
                            // getString throws if the key is absent or the body is not a JSON
                            // object, which lands in the catch and then the failure callback.
                            openid = new JSONObject(json).getString("openid");
                            if (openid != null)
                            {
                                Log.e(">>>>>>>>>", "opid==" + openid);
                            }
                        }
                        if (event != null)
                        {
                            event.on_Result(0, openid);
                            // cleared so the failure callback below is skipped
                            event = null;
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                } finally
                {
                    try
                    {
                        if (inputStream != null)
                            inputStream.close();
                        if (baos != null)
                            baos.close();
                        if (conn != null)
                            conn.disconnect();
                        // Still set whenever the success branch did not clear it, such as on a
                        // non-200 status or an exception while connecting, reading or parsing.
                        if (event != null)
                            event.on_Result(1, "000007");
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
