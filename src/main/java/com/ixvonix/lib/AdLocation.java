package com.ixvonix.lib;

import androidx.annotation.NonNull;

/**
 * One place an ad can come from: the ad network and the ad unit id there. Placements try their
 * locations in order.
 */
public final class AdLocation {

    @NonNull
    public final String network;
    @NonNull
    public final String adUnitId;

    public AdLocation(@NonNull String network, @NonNull String adUnitId) {
        this.network = network;
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return network + ':' + adUnitId;
    }
}
