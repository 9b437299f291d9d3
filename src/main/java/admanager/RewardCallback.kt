/*
 * A single callback through which a rewarded ad reports its close and reward outcome.
 */
package admanager

/** Told when a rewarded ad closes, with whether it granted its reward. */
interface RewardCallback {
    fun onRewardChanged(isReward: Boolean)
}
