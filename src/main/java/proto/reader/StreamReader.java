/*
 * A sequential reading contract with one read per primitive type plus strings and null handling.
 * readNested and readFields open nested readers.
 */
package proto.reader;

import descriptor.ReadContext;

public interface StreamReader {
    boolean readBoolean();

    byte readByte();

    char readChar();

    double readDouble();

    FieldReader readFields(ReadContext context);

    float readFloat();

    int readInt();

    long readLong();

    StreamReader readNested(ReadContext context);

    int readNestedLength(ReadContext context);

    boolean readNotNullMark();

    void readNull();

    short readShort();

    String readString();
}
