/*
 * Result callback: the tests show code 0 carrying the openid and 1 on failure.
 */
package com.utility.yuet;

/** The callback that Unity's side implements and hands to HttpConnections.onGetNet. */
public interface WP_Event
{
    void on_Result(int code, String result);
}
