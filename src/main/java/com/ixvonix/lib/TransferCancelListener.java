package com.ixvonix.lib;

/** Told when the user dismisses an app-transfer entrance in a task list. */
public interface TransferCancelListener {
    void onTransferCanceled();
}
