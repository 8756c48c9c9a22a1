package unnamed;

/** The reward a rewarded ad granted: its type and amount as the network reports them. */
public final class RewardInfo {
    public String type;
    public String amount;

    public RewardInfo(int amount) {
        this.amount = String.valueOf(amount);
    }
}
