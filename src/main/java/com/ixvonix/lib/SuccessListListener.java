/*
 * Success listener that keeps the list given at construction; onSuccess ignores every result it
 * receives.
 */
package com.ixvonix.lib;

import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.List;

public final class SuccessListListener implements OnSuccessListener {
    public final List items;

    public SuccessListListener(List list) {
        this.items = list;
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
