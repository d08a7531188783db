/*
 * A single callback, so it can be given as a lambda.
 */
package ads;

/**
 * Told when an interstitial closes; shown is false when none could be shown.
 */
public interface InterstitialListener {
    void onInterstitialClosed(boolean shown);
}
