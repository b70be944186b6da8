/*
 * Single-method callback that hands one String result to whoever implements it.
 */
package com.ixdavia.naeem.gcbygrammatically;

public interface IOCRCallBack {
    void getOCRCallBackResult(String jsonObject);
}
