/*
 * Converts InHouseTrackingRequest to and from a structured encoding with two string elements:
 * appID at index 0 and purchase at index 1. The static descriptor fixes those indices and is also
 * passed by the request's decoding constructor when it reports missing fields. serialize writes
 * both elements in index order. deserialize reads element indices until the reader returns -1,
 * taking fields in whatever order they arrive and recording each one in a bitmask. A field absent
 * from the input leaves its bit clear, and the request constructor rejects that.
 */
package app.tracking.model;

import descriptors.ReadContext;

import encoding.CompositeWriter;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import proto.reader.FieldReader;
import proto.reader.Mergeable;
import proto.reader.StreamReader;
import proto.reader.StreamWriter;

import runtime.Intrinsics;

import serial.Serializer;

import serializers.GeneratedSerializer;
import serializers.StringSerializer;

public final class InHouseTrackingRequestSerializer implements GeneratedSerializer {
	public static final InHouseTrackingRequestSerializer instance;
	public static final PluginGeneratedSerialDescriptor descriptor;

	static {
		InHouseTrackingRequestSerializer serializer = new InHouseTrackingRequestSerializer();
		instance = serializer;
		// The 2 is the element count. Each addElement passes false as the optional flag, so both
		// elements are required.
		PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("fxc.dev.fox_tracking.inHouse.model.InHouseTrackingRequest", serializer, 2);
		generated.addElement("appID", false);
		generated.addElement("purchase", false);
		descriptor = generated;
	}

	@Override
	public final ReadContext getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(StreamWriter encoder, Object value) {
		InHouseTrackingRequest trackingRequest = (InHouseTrackingRequest) value;

		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(trackingRequest, "value");

		Mergeable beginStructure = encoder.newMergeable(descriptor);

		CompositeWriter writer = (CompositeWriter) beginStructure;
		// Element indices here must match the order of the addElement calls above.
		writer.writeStringElement(descriptor, 0, trackingRequest.appID);
		writer.writeStringElement(descriptor, 1, trackingRequest.purchase);

		beginStructure.merge(descriptor);
	}

	@Override
	public final void typeParameters() {
	}

	@Override
	public final Object deserialize(StreamReader decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");

		PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
		FieldReader readStructure = decoder.readNestedMessage(serialDescriptor);

		readStructure.reset();
		String appID = null;
		String purchase = null;
		// Bit 0 marks appID as read, bit 1 marks purchase
		int tag = 0;
		boolean reading = true;
		while (reading) {
			// -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException, so an
			// extra field fails decoding instead of being skipped.
			int index = readStructure.getTag(serialDescriptor);
			if (index != -1) {
				if (index != 0) {
					if (index != 1) {
						throw new UnknownFieldException(index);
					}
					purchase = readStructure.readString(serialDescriptor, 1);
					// If a field appears twice, the later value replaces the earlier one and the
					// bit stays set.
					tag |= 2;
				} else {
					appID = readStructure.readString(serialDescriptor, 0);
					tag |= 1;
				}
			} else {
				reading = false;
			}
		}
		readStructure.mergeFrom(serialDescriptor);
		// For example, input holding only appID gives tag 1, and the constructor's check (1 & 3)
		// != 3 rejects it.
		return new InHouseTrackingRequest(tag, appID, purchase);
	}

	@Override
	public final Serializer[] childSerializers() {
		// One string serializer for each element, listed in descriptor index order.
		StringSerializer stringSerializer = StringSerializer.instance;
		return new Serializer[]{stringSerializer, stringSerializer};
	}
}
