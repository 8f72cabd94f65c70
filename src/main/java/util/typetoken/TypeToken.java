/*
 * Wraps a reflection Type, passed through $Gson$Types.a after a null check, together with its raw
 * Class. The hash is computed once in the constructor. Equality delegates to $Gson$Types.equals on
 * the stored types, and toString uses typeToString.
 */
package util.typetoken;

import j$.util.Objects;

import java.lang.reflect.Type;

public final class TypeToken {
    public final Class rawType;
    public final Type type;
    public final int cachedHash;

    public TypeToken(Type type) {
        // requireNonNull makes a null argument fail with NullPointerException before any Gson call
        // runs.
        this.type = com.google.gson.internal.$Gson$Types.a(Objects.requireNonNull(type));
        this.rawType = com.google.gson.internal.$Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(this.type);
    }
}
