/*
 * Defers one of three calls until run, keeping their arguments in six object slots plus a Context,
 * chosen by kind. Kind 0 calls MediationServiceImpl.e, kind 1 calls MediationServiceImpl.h, and
 * every other kind calls b on first. Each branch casts the slots to the types its call takes, so
 * the constructor arguments must match the kind.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.my.target.s5;

import java.util.Map;

public final class MediationRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Context context;
    public final Object sixth;

    /**
     * Parameter order differs from field order: the second argument is stored in third and the
     * third argument in second. So new MediationRunnable(a, b, c, ...) sets third = b and second =
     * c.
     */
    public MediationRunnable(Object first, Object third, Object second, Object fourth, Object fifth, Context context, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.context = context;
        this.sixth = sixth;
    }

    /**
     * Fixes kind 0 and puts the arguments in the slots that case 0 of run reads: the adapter in
     * second, the key in third and the activity as the context.
     */
    public MediationRunnable(MediationServiceImpl mediationServiceImpl, com.applovin.impl.mediation.g adapter, String key,
            MaxAdapterParametersImpl parameters, com.applovin.impl.fe listener, Activity activity,
            com.applovin.impl.mediation.ads.a.a_2 tracking) {
        kind = 0;
        first = mediationServiceImpl;
        second = adapter;
        third = key;
        fourth = parameters;
        fifth = listener;
        this.context = activity;
        this.sixth = tracking;
    }

    // Runnable
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MediationServiceImpl.e((MediationServiceImpl) first,
                        (com.applovin.impl.mediation.g) second,
                        (String) third, (MaxAdapterParametersImpl) fourth,
                        (com.applovin.impl.fe) fifth, (Activity) context,
                        (com.applovin.impl.mediation.ads.a.a_2) sixth);
                return;
            }
            // Kind 1 passes third before second, and takes a ViewGroup and a Lifecycle from fourth
            // and fifth.
            case 1: {
                MediationServiceImpl.h((MediationServiceImpl) first,
                        (com.applovin.impl.he) third,
                        (com.applovin.impl.mediation.g) second, (ViewGroup) fourth,
                        (Lifecycle) fifth, (Activity) context,
                        (com.applovin.impl.mediation.ads.a.a_2) sixth);
                return;
            }
            // Any kind other than 0 or 1 lands here, and the context is passed as it is.
            default: {
                ((com.my.target.t.a) first).b((String) third, (com.my.target.j) second, (Map) fourth,
                        (s5) fifth, context, (com.my.target.t.b) sixth);
                return;
            }
        }
    }
}
