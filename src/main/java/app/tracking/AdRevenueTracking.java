/*
 * Immutable record of one ad revenue event: an amount, its currency code and the network it came
 * from, with value equality over all three fields.
 */
package app.tracking;

import runtime.Intrinsics;

public final class AdRevenueTracking {
    public final double revenue;
    public final String currencyCode;
    public final String network;

    /**
     * No field is validated; a negative revenue or a null currency code is stored as given.
     */
    public AdRevenueTracking(double revenue, String currencyCode, String network) {
        this.revenue = revenue;
        this.currencyCode = currencyCode;
        this.network = network;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdRevenueTracking)) {
            return false;
        } else {
            AdRevenueTracking that = (AdRevenueTracking)other;
            // Double.compare is used rather than ==, so two NaN revenues count as equal and 0.0
            // differs from -0.0. This matches Double.hashCode below.
            if (Double.compare(this.revenue, that.revenue) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.network, that.network);
            }
        }
    }

    public int hashCode() {
        // Standard 31-multiplier hash; a null currencyCode or network hashes to 0, as equals accepts nulls.
        return (Double.hashCode(this.revenue) * 31 + (this.currencyCode == null ? 0 : this.currencyCode.hashCode())) * 31 + (this.network == null ? 0 : this.network.hashCode());
    }

    public String toString() {
        return "AdRevenueTracking(revenue=" + this.revenue + ", currencyCode=" + this.currencyCode + ", network=" + this.network + ")";
    }
}
