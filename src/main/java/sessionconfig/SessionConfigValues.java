/*
 * Immutable value object for five nullable session settings, compared, hashed and printed field by
 * field, so two instances holding the same settings are equal and share a hash code.
 */
package sessionconfig;

import intrinsics.Intrinsics;

public final class SessionConfigValues {
    public final Boolean sessionEnabled;
    public final Double samplingRate;
    public final Integer restartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    /**
     * Stores each argument as given; any of them may be null.
     */
    public SessionConfigValues(Boolean sessionEnabled, Double samplingRate, Integer restartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.restartTimeout = restartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any object that is not a SessionConfigValues, including null, is unequal.
        if (!(other instanceof SessionConfigValues)) return false;
        SessionConfigValues sessionConfigValues = (SessionConfigValues) other;
        // Fields are compared in declaration order, stopping at the first mismatch.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigValues.sessionEnabled)) return false;
        if (!Intrinsics.areEqual(this.samplingRate, sessionConfigValues.samplingRate)) return false;
        if (!Intrinsics.areEqual(this.restartTimeout, sessionConfigValues.restartTimeout)) return false;
        if (!Intrinsics.areEqual(this.cacheDuration, sessionConfigValues.cacheDuration)) return false;
        return Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigValues.cacheUpdatedTime);
    }

    @Override
    public int hashCode() {
        Boolean bool = this.sessionEnabled;
        // Each field's hash, 0 for null, is folded in with multiplier 31; all five null gives 0,
        // and sessionEnabled=true alone gives 1231·31⁴.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.samplingRate;
        int i = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.restartTimeout;
        int hashCode2 = (i + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.cacheUpdatedTime;
        return hashCode3 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels differ from the field names (SessionConfigs, sessionSamplingRate,
        // sessionRestartTimeout), so log searches must use these printed labels.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
    }
}
