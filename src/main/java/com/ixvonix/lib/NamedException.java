/*
 * FirebaseException that carries a required name beside its message; a null or empty name is
 * rejected.
 */
package com.ixvonix.lib;

import com.google.firebase.FirebaseException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public class NamedException extends FirebaseException {
    public final String name;

    public NamedException(@NonNull String str, @NonNull String str2) {
        super(str2);
        this.name = Preconditions.checkNotEmpty(str);
    }
}
