package io.buffer;

import app.performance.LifecycleHelper;

import java.nio.ByteBuffer;

/**
 * Reads values from a region of a ByteBuffer starting at offset, bounded by limit.
 */
public abstract class ByteReader {
    public int position;
    public ByteBuffer buffer;
    public int offset;
    public int limit;

    public ByteReader() {
        // Ensures the shared helper exists before any reader is used; the check is not
        // synchronized.
        if (LifecycleHelper.instance == null) {
            LifecycleHelper.instance = new LifecycleHelper();
        }
    }

    // Returns the short at offset + i, or 0 when i is not below limit.
    public final int readUnsignedShort(int i) {
        // Despite the name, the result is the signed short widened to int, so values above 32767
        // come back negative.
        return i < this.limit ? this.buffer.getShort(this.offset + i) : 0;
    }
}
