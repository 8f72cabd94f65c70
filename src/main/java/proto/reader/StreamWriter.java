/*
 * Mirrors StreamReader's set of primitive types on the writing side. begin returns a Mergeable,
 * writeNested returns another StreamWriter for a sub-value, and writeIndex and writeValue take a
 * context or a descriptor.
 */
package proto.reader;

import schema.FieldDescriptor;

import descriptor.ReadContext;

import fields.UnknownFields;

public interface StreamWriter {
    Mergeable begin(ReadContext context);

    UnknownFields getUnknownFields();

    void writeNull();

    void writeDouble(double value);

    void writeShort(short value);

    void writeByte(byte value);

    void writeBoolean(boolean value);

    StreamWriter writeNested(ReadContext context);

    void writeFloat(float value);

    void writeIndex(ReadContext context, int index);

    void writeChar(char value);

    void writeValue(FieldDescriptor descriptor, Object value);

    void writeInt(int value);

    void writeLong(long value);

    void writeString(String value);
}
