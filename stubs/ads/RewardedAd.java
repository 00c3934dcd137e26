package ads;

import java.util.function.IntConsumer;

/**
 * Stand-in for the rewarded ad service, which is not rebuilt here. No ad is ever loaded unless a
 * test's own call to load(reward) loads one; showing it hands its reward to the action given at
 * construction.
 */
public final class RewardedAd {
    private final IntConsumer onReward;
    private int reward;

    public RewardedAd(IntConsumer onReward) {
        this.onReward = onReward;
    }

    /** Whether an ad is loaded, so that a tap shows it instead of moving on. */
    public boolean isLoaded() {
        return reward > 0;
    }

    public void load(int reward) {
        this.reward = reward;
    }

    /** Shows the loaded ad, which is used up, and grants its reward. */
    public void show() {
        int earned = reward;
        reward = 0;
        onReward.accept(earned);
    }
}
