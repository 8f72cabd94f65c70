/*
 * Holds an initialization vector and a secret key as final strings. The constructor rejects null
 * for either argument through Kotlin's null checks before it assigns them.
 */
package crypto.model;

import kotlin.jvm.internal.Intrinsics;

public final class CipherCredentials {

    public final String initializationVector;
    public final String secretKey;

    public CipherCredentials(String initializationVector, String secretKey) {
        Intrinsics.checkNotNullParameter(initializationVector, "initializationVector");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        this.initializationVector = initializationVector;
        this.secretKey = secretKey;
    }
}
