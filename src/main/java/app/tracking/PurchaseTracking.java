/*
 * Immutable record of one purchase for tracking: the product, its price and currency, content
 * type, periods, order and token data, purchase time and adjustTrackingId. equals and hashCode
 * cover all ten fields in the same order, so instances can be compared or used as map keys by
 * value.
 */
package app.tracking;

import runtime.Intrinsics;

public final class PurchaseTracking {
    public final String productId;
    public final long price;
    public final String currencyCode;
    public final String contentType;
    public final fxc.dev.fox_tracking.entity.PurchaseTracking.Periods periods;
    public final String orderId;
    public final String signature;
    public final String purchaseToken;
    public final long purchaseTime;
    public final String adjustTrackingId;

    public PurchaseTracking(String productId, long price, String currencyCode, String contentType, fxc.dev.fox_tracking.entity.PurchaseTracking.Periods periods, String orderId, String signature, String purchaseToken, long purchaseTime, String adjustTrackingId) {
        // Only productId and adjustTrackingId are checked here. hashCode relies on this, because
        // it calls hashCode on both without a null guard, while every other reference field may be
        // null.
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(adjustTrackingId, "adjustTrackingId");
        this.productId = productId;
        this.price = price;
        this.currencyCode = currencyCode;
        this.contentType = contentType;
        this.periods = periods;
        this.orderId = orderId;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.adjustTrackingId = adjustTrackingId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseTracking)) {
            return false;
        } else {
            PurchaseTracking that = (PurchaseTracking)other;
            if (!Intrinsics.areEqual(this.productId, that.productId)) {
                return false;
            } else if (this.price != that.price) {
                return false;
            } else if (!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentType, that.contentType)) {
                return false;
            } else if (this.periods != that.periods) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signature, that.signature)) {
                return false;
            } else if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
                return false;
            } else if (this.purchaseTime != that.purchaseTime) {
                return false;
            } else {
                return Intrinsics.areEqual(this.adjustTrackingId, that.adjustTrackingId);
            }
        }
    }

    public int hashCode() {
        // Long.hashCode folds the 64 bits as (int)(v ^ (v >>> 32)), so a price of 499 contributes
        // 499 and one of 2^32 contributes 1. Each later field then multiplies the running hash by
        // 31 before adding its own hash, in the order equals checks them.
        var hash = (this.productId.hashCode() * 31 + Long.hashCode(this.price)) * 31 + (this.currencyCode == null ? 0 : this.currencyCode.hashCode());
        var text = this.contentType;
        // A null currencyCode, contentType, periods, orderId, signature or purchaseToken hashes to 0
        // here.
        hash = (hash * 31 + (text == null ? 0 : text.hashCode())) * 31 + (this.periods == null ? 0 : this.periods.hashCode());
        text = this.orderId;
        // Multiplication by 31 can overflow and wrap, as int arithmetic does; only agreement with
        // equals matters for the result.
        return ((((hash * 31 + (text == null ? 0 : text.hashCode())) * 31 + (this.signature == null ? 0 : this.signature.hashCode())) * 31 + (this.purchaseToken == null ? 0 : this.purchaseToken.hashCode())) * 31 + Long.hashCode(this.purchaseTime)) * 31 + this.adjustTrackingId.hashCode();
    }

    public String toString() {
        // All ten fields are printed in declaration order.
        return "PurchaseTracking(productId=" + this.productId + ", price=" + this.price + ", currencyCode=" + this.currencyCode + ", contentType=" + this.contentType + ", periods=" + this.periods + ", orderId=" + this.orderId + ", signature=" + this.signature + ", purchaseToken=" + this.purchaseToken + ", purchaseTime=" + this.purchaseTime + ", adjustTrackingId=" + this.adjustTrackingId + ")";
    }
}
