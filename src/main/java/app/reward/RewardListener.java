package app.reward;

import app.ads.RewardedAdManager;
import app.ads.SimpleCallback;

import logging.Logger2;

/**
 * Reward callback handed to a rewarded ad when it is shown; kind picks what a granted reward does.
 */
public final class RewardListener {
    public final RewardedAdManager manager;
    public final Object target;
    public final int kind;

    public RewardListener(RewardedAdManager manager, Object target, int kind) {
        this.manager = manager;
        this.target = target;
        this.kind = kind;
    }

    /**
     * Called by the ad when the user has watched it to the end.
     */
    public final void onUserEarnedReward() {
        switch (kind) {
            case 17:
                // Icon style unlock: the waiting screen applies its reward
                Logger2.log("onUserEarnedReward " + Thread.currentThread());
                ((SimpleCallback) target).onComplete();
                return;
        }
    }
}
