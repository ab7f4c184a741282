// Stand-in for Google Mobile Ads' InterstitialAd (not served on any registry reached here):
// ListActivity and GridActivity only declare a field of this type.
package com.google.android.gms.ads;

/**
 * Empty here; the real class loads and shows ads.
 */
public class InterstitialAd {
}
