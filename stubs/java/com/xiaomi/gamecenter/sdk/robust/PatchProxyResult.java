/* Small replacement for the hot-fix patch library: what PatchProxy answers. */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
