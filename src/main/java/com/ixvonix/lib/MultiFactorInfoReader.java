/*
 * Gathers the multi-factor entries held on a wrapped user object into one list. The constructor
 * rejects a null user. getEnrolledFactors reads the user's field n and, when it is set, copies its
 * phone entries and then its TOTP entries.
 */
package com.ixvonix.lib;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzbl;

import java.util.ArrayList;

public final class MultiFactorInfoReader {
    public final zzad user;

    public MultiFactorInfoReader(zzad user2) {
        Preconditions.checkNotNull(user2);
        this.user = user2;
    }

    public final ArrayList getEnrolledFactors() {
        ArrayList arrayList;
        zzad currentUser = this.user;
        zzbl factorInfo = currentUser.n;
        // When n is null the result is an empty list, never null.
        if (factorInfo != null) {
            arrayList = new ArrayList();
            // Phone entries come first and TOTP entries after them. A new list is built on each
            // call.
            for (PhoneMultiFactorInfo phoneMultiFactorInfo : factorInfo.b) {
                arrayList.add(phoneMultiFactorInfo);
            }
            for (TotpMultiFactorInfo totpMultiFactorInfo : factorInfo.c) {
                arrayList.add(totpMultiFactorInfo);
            }
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }
}
