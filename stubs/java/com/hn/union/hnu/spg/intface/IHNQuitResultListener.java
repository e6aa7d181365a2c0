/* Stand-in for the HN union SDK (not rebuilt): the player's answer to the quit dialog. */
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
