// Stand-in for Facebook Audience Network's interstitial ad, which is not rebuilt here: the app
// only declares a field of this type.
package com.facebook.ads;

public class InterstitialAd {
}
