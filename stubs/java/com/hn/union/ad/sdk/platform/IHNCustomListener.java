/* Stand-in for the HN union SDK (not rebuilt): the answer to a custom-data request. */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String str);

    void onFail(String msg);
}
