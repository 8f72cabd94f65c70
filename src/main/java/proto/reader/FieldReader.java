/*
 * Per-field decoding contract. Each typed read takes a field index plus a ByteSource or
 * ReadContext. A value read also receives an ExtensionRegistry and a previous value.
 * readNestedField returns a StreamReader, whose readFields in turn returns a FieldReader, so
 * nested data alternates between the two interfaces.
 */
package proto.reader;

import schema.ExtensionRegistry;

import descriptor.ReadContext;

import source.ByteSource;

import fields.UnknownFields;

public interface FieldReader {
    int readIntField(ByteSource source, int index);

    UnknownFields getUnknownFields();

    void end(ReadContext context);

    long readLongField(ByteSource source, int index);

    Object readValueField(ReadContext context, int index, ExtensionRegistry registry, Object previous);

    int nextFieldIndex(ReadContext context);

    StreamReader readNestedField(ByteSource source, int index);

    double readDoubleField(ByteSource source, int index);

    short readShortField(ByteSource source, int index);

    float readFloatField(ByteSource source, int index);

    String readStringField(ReadContext context, int index);

    char readCharField(ByteSource source, int index);

    boolean readBooleanField(ByteSource source, int index);

    void finish();

    byte readByteField(ByteSource source, int index);
}
