package ads;

/**
 * Stand-in for the interstitial ad service, which is not rebuilt here. No ad is ever loaded
 * unless a test's own call to load() loads one; showing it closes it at once, which runs the
 * close action given at construction.
 */
public final class InterstitialAd {
    private final Runnable onClosed;
    private boolean loaded;

    public InterstitialAd(Runnable onClosed) {
        this.onClosed = onClosed;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        loaded = true;
    }

    /** Shows the loaded ad; it is used up and closes at once. */
    public void show() {
        loaded = false;
        onClosed.run();
    }
}
