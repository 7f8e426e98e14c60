/*
 * Holder for a nullable token whose equality, hash and string form depend only on that token, so
 * two holders with equal tokens, or with both tokens null, are equal. The token field is mutable,
 * so changing it moves the hash of a holder already stored in a hash-based set or map.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public final class TokenHolder {
    @Nullable
    public String token;

    @KeepForSdk
    public TokenHolder(@Nullable String str) {
        this.token = str;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // instanceof is false for null, so equals(null) returns false without reading token.
        if (!(obj instanceof TokenHolder)) {
            return false;
        }
        TokenHolder tokenHolder = (TokenHolder) obj;
        return Objects.equal(this.token, tokenHolder.token);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    @NonNull
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
