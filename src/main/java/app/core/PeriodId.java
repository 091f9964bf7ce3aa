/*
 * Immutable identifier for a media period. It holds a uid, an ad group index, an ad index within
 * that group, positionUs and a next ad group index, and -1 marks an unset index. The shorter
 * constructors fill the unused values with -1 and delegate to the five-argument one. equals and
 * hashCode compare all five fields, and withPeriodUid replaces only the uid.
 */
package app.core;

public final class PeriodId {

    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public final Object periodUid;

    public final long positionUs;
    public final int nextAdGroupIndex;

    /**
     * positionUs is also set to -1 here.
     */
    public PeriodId(Object obj) {
        this(-1L, obj);
    }

    public final PeriodId withPeriodUid(Object obj) {
        // Returns this same instance when the uid is equal, so no new object is created.
        return this.periodUid.equals(obj) ? this : new PeriodId(obj, this.adGroupIndex, this.adIndexInAdGroup, this.positionUs, this.nextAdGroupIndex);
    }

    public final boolean isAd() {
        // Only adGroupIndex decides whether this is an ad; nextAdGroupIndex plays no part.
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId periodId = (PeriodId) obj;
        return this.periodUid.equals(periodId.periodUid) && this.adGroupIndex == periodId.adGroupIndex && this.adIndexInAdGroup == periodId.adIndexInAdGroup && this.positionUs == periodId.positionUs && this.nextAdGroupIndex == periodId.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of positionUs enter the hash, because of the int cast. Equal ids
        // still get equal hashes.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.positionUs)) * 31) + this.nextAdGroupIndex;
    }

    public PeriodId(long j, Object obj) {
        this(obj, -1, -1, j, -1);
    }

    public PeriodId(int i, long j, Object obj) {
        this(obj, -1, -1, j, i);
    }

    public PeriodId(int i, int i2, long j, Object obj) {
        this(obj, i, i2, j, -1);
    }

    public PeriodId(Object obj, int i, int i2, long j, int i3) {
        // periodUid must not be null, because equals, hashCode and withPeriodUid all call methods
        // on it.
        this.periodUid = obj;
        this.adGroupIndex = i;
        this.adIndexInAdGroup = i2;
        this.positionUs = j;
        this.nextAdGroupIndex = i3;
    }
}
