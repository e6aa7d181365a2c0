/* Small replacement for the hot-fix patch library: asks a loaded patch for a method's result. */
package com.xiaomi.gamecenter.sdk.robust;

public final class PatchProxy {

    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object thisObj, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes,
                                         Class returnType) {
        PatchProxyResult proxyResult = new PatchProxyResult();
        if (redirect != null && redirect.takes(methodNumber)) {
            proxyResult.isSupported = true;
            proxyResult.result = redirect.call(methodNumber, args);
        }
        return proxyResult;
    }
}
