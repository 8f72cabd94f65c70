/*
 * A Result subtype that carries one arbitrary payload and compares by value. Two Success objects
 * are equal when their data are equal or are both null.
 */
package crypto.model;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends Result {

    public final Object data;

    public Success(Object data) {
        this.data = data;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        // Intrinsics.areEqual treats two nulls as equal, so hashCode maps null data to 0 to stay
        // consistent with this.
        return Intrinsics.areEqual(this.data, success.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object obj = this.data;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
