/*
 * A single-method contract that takes in state from a ReadContext; StreamWriter.begin returns one.
 */
package proto.reader;

import descriptor.ReadContext;

public interface Mergeable {
    void mergeFrom(ReadContext readContext);
}
