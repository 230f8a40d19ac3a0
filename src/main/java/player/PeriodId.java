package player;

import java.util.Objects;

/** Names a period by its uid, and an ad group in it (-1 for none). */
public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * Only -1 means no ad group, so index 0 is an ad.
     */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both uid and ad group index match; null uids compare equal.
        return o instanceof PeriodId && Objects.equals(periodUid, ((PeriodId) o).periodUid)
                && adGroupIndex == ((PeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
