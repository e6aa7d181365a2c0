/* Stand-in for the HN union ad SDK (not rebuilt): the kinds of ad slot. */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
