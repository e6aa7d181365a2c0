/* Small replacement for the hot-fix patch library: what a loaded patch implements. */
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
    /** Whether the patch takes the method with this number. */
    boolean takes(int methodNumber);

    /** The patch's result for the method with this number and these arguments. */
    Object call(int methodNumber, Object[] args);
}
