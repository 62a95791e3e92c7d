/*
 * Static fields name the Unity object (mName) and method (mCallBack) that each plug-in message
 * targets.
 */
package com.Lwan.BestFiends;

import android.app.Activity;

/** The game's Activity; Unity's side sets where the plug-in's messages go. */
public class UnityPlayerActivity extends Activity
{
    public static String mName;
    public static String mCallBack;
}
