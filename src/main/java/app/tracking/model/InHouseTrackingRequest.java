/*
 * Serializable value pair of an app ID and a purchase string, with value-based equality, hashing
 * and text form. One constructor is for code that builds a request directly and rejects null
 * arguments. The other is the one InHouseTrackingRequestSerializer calls after decoding; it takes
 * a bitmask of the fields it read.
 */
package app.tracking.model;

import fxc.dev.fox_tracking.inHouse.model.InHouseTrackingRequest$Companion;

import runtime.Intrinsics;

import serial.Serializable;

import streams.StreamsKt;

@Serializable
public final class InHouseTrackingRequest {
	public static final InHouseTrackingRequest$Companion Companion = new InHouseTrackingRequest$Companion();

	public final String appID;
	public final String purchase;

	// Used by the serializer; the bits of seen mark the fields that were read
	public InHouseTrackingRequest(int seen, String appID, String purchase) {
		// 3 is binary 11, one bit per field. For example, seen = 1 (only appID read) fails the
		// check, and the missing-field helper is called with the mask and this class's descriptor.
		if (3 != (seen & 3)) {
			StreamsKt.throwMissingFieldException(seen, 3, InHouseTrackingRequestSerializer.descriptor);
			throw null;
		}
		this.appID = appID;
		this.purchase = purchase;
	}

	public InHouseTrackingRequest(String appID, String purchase) {
		Intrinsics.checkNotNullParameter(appID, "appID");
		Intrinsics.checkNotNullParameter(purchase, "purchase");
		this.appID = appID;
		this.purchase = purchase;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InHouseTrackingRequest)) {
			return false;
		}
		InHouseTrackingRequest trackingRequest = (InHouseTrackingRequest) obj;
		if (!Intrinsics.areEqual(this.appID, trackingRequest.appID)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.purchase, trackingRequest.purchase)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Result is appID.hashCode() * 31 + purchase.hashCode(). This uses the same two fields as
		// equals, so equal requests hash alike.
		int hashCode = this.appID.hashCode() * 31;
		String purchase = this.purchase;
		return purchase.hashCode() + hashCode;
	}

	@Override
	public final String toString() {
		return androidx.activity.b_2.j(new StringBuilder("InHouseTrackingRequest(appID=").append(this.appID).append(", purchase="), this.purchase, ")");
	}
}
