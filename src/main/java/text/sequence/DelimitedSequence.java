/*
 * Stores an input, start index, limit and matcher function as a sequence; each iterator call
 * builds a new DelimitedIterator that reads these fields.
 */
package text.sequence;

import java.util.Iterator;

import functions.Function2;
import runtime.Intrinsics;
import sequences.Sequence;

public final class DelimitedSequence implements Sequence {

    public final CharSequence input;

    public final int startIndex;

    public final int limit;

    public final Function2 matcher;

    public DelimitedSequence(CharSequence input, int startIndex, int limit, Function2 matcher) {
        // Only the input is null-checked; matcher is stored as given.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedIterator(this);
    }
}
