/*
 * Value object holding one subscription ID; equality and hash depend only on that ID.
 */
package OKL;

public final class ActiveSubscriptionChange {
    private final int subId;

    public ActiveSubscriptionChange(int i) {
        this.subId = i;
    }

    /**
     * The label reads newActiveSubId, so a subId of 3 prints as
     * ActiveSubscriptionChange(newActiveSubId=3).
     */
    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("ActiveSubscriptionChange(newActiveSubId=");
        return append.append(this.subId).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveSubscriptionChange)) {
            return false;
        }
        ActiveSubscriptionChange activeSubscriptionChange = (ActiveSubscriptionChange) o;
        return this.subId == activeSubscriptionChange.subId;
    }

    /**
     * Matches equals: equal IDs always give equal hashes.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.subId);
    }
}
