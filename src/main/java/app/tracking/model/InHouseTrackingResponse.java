/*
 * Serializable record of a tracking entry made of seven strings: id, appID, purchase, ip,
 * countryOrRegion, createdAt and updatedAt. Its only constructor takes a bitmask of the decoded
 * fields, which marks it as the target of decoding rather than of direct construction. Equality,
 * hashing and toString are all value-based over the seven fields, in the same order.
 */
package app.tracking.model;

import fxc.dev.fox_tracking.inHouse.model.InHouseTrackingResponse$Companion;

import runtime.Intrinsics;

import serial.Serializable;

import streams.StreamsKt;

@Serializable
public final class InHouseTrackingResponse {
	public static final InHouseTrackingResponse$Companion Companion = new InHouseTrackingResponse$Companion();

	public final String appID;
	public final String countryOrRegion;
	public final String createdAt;
	public final String id;
	public final String ip;
	public final String purchase;
	public final String updatedAt;

	// Used by the serializer; the bits of seen mark the fields that were read
	public InHouseTrackingResponse(int seen, String id, String appID, String purchase, String ip, String countryOrRegion, String createdAt, String updatedAt) {
		// 127 is binary 1111111, one bit for each of the seven fields, so every field is required.
		// For example, a mask of 63 has one bit clear and fails the check.
		if (127 != (seen & 127)) {
			StreamsKt.throwMissingFieldException(seen, 127, InHouseTrackingResponseSerializer.descriptor);
			throw null;
		}
		this.id = id;
		this.appID = appID;
		this.purchase = purchase;
		this.ip = ip;
		this.countryOrRegion = countryOrRegion;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
	}

	@Override
	public final boolean equals(Object obj) {
		// Returns true at once for the same reference. Otherwise it compares the fields in
		// constructor order and returns false at the first mismatch.
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InHouseTrackingResponse)) {
			return false;
		}
		InHouseTrackingResponse trackingResponse = (InHouseTrackingResponse) obj;
		if (!Intrinsics.areEqual(this.id, trackingResponse.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.appID, trackingResponse.appID)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.purchase, trackingResponse.purchase)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.ip, trackingResponse.ip)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.countryOrRegion, trackingResponse.countryOrRegion)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.createdAt, trackingResponse.createdAt)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.updatedAt, trackingResponse.updatedAt)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from id.hashCode() * 31 and folds in appID, purchase, ip, countryOrRegion and
		// createdAt. Each step passes a field, the running value and the multiplier 31 to a
		// helper, and updatedAt's hash is added last. Equal responses therefore get equal hashes,
		// because equals compares the same seven fields.
		return this.updatedAt.hashCode() + com.mbridge.msdk.foundation.d.a.b_2.c(this.createdAt, com.mbridge.msdk.foundation.d.a.b_2.c(this.countryOrRegion, com.mbridge.msdk.foundation.d.a.b_2.c(this.ip, com.mbridge.msdk.foundation.d.a.b_2.c(this.purchase, com.mbridge.msdk.foundation.d.a.b_2.c(this.appID, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
	}

	@Override
	public final String toString() {
		// Lists the fields in constructor order, such as InHouseTrackingResponse(id=...,
		// appID=..., ...). The builder, the last field and the closing parenthesis are passed
		// separately to a helper that returns the string.
		return androidx.activity.b_2.j(new StringBuilder("InHouseTrackingResponse(id=").append(this.id).append(", appID=")
				.append(this.appID).append(", purchase=").append(this.purchase).append(", ip=").append(this.ip)
				.append(", countryOrRegion=").append(this.countryOrRegion).append(", createdAt=").append(this.createdAt)
				.append(", updatedAt="), this.updatedAt, ")");
	}
}
