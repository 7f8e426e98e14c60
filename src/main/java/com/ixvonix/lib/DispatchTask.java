/*
 * Runs one of four deferred actions chosen by kind, each given a target object and a boolean flag.
 * Kinds 0 to 2 each forward the flag to a single call on the target. Any other kind syncs an
 * InstallationRunner: it reads the stored entry, registers it or refreshes its token, and writes
 * it back. It then notifies listeners and reports either a result or an error.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.chartboost.sdk.ads.Rewarded;

import java.io.IOException;
import java.util.HashSet;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean force;

    public DispatchTask(int kind, Object target, boolean force) {
        this.kind = kind;
        this.target = target;
        this.force = force;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                AudioRendererEventListener rendererListener = eventDispatcher.b;
                int ignored = Util.a_4;
                // Kind 0 reports the flag to the dispatcher's listener as the new skip-silence
                // setting.
                rendererListener.onSkipSilenceEnabledChanged(force);
                return;
            case 1:
                com.applovin.impl.q1.a.f((com.applovin.impl.q1.a) this.target, this.force);
                return;
            case 2:
                Rewarded.a(this.force, (Rewarded) this.target);
                return;
            default:
                // Any kind other than 0, 1 or 2 treats the target as an InstallationRunner. Here
                // force refreshes the token even when shouldRefresh would not ask for it.
                InstallationRunner installationRunner = (InstallationRunner) this.target;
                boolean force = this.force;
                Object obj = InstallationRunner.lock;
                installationRunner.getClass();
                Object obj2 = InstallationRunner.lock;
                InstallationEntry entry;
                // The read happens under the static lock shared with the later write, plus a
                // cross-process lock when acquire returns one. That lock is released in finally,
                // so a failed read does not leave it held.
                synchronized (obj2) {
                    AppContext appContext = installationRunner.app;
                    appContext.ensureNotDeleted();
                    ProcessLock processLock = ProcessLock.acquire(appContext.context);
                    try {
                        entry = installationRunner.persistence.readEntry();
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                InstallationEntry updated;
                try {
                    // Status 3 or 5 leads to register. Any other status refreshes the token only
                    // when forced or when shouldRefresh agrees; otherwise the task ends without
                    // writing. For example, status 4 with force false and no refresh due returns
                    // here.
                    if ((entry.getStatus() != 5) && !(entry.getStatus() == 3)) {
                        if (force || installationRunner.utils.shouldRefresh(entry)) {
                            updated = installationRunner.refreshAuthToken(entry);
                        } else {
                            return;
                        }
                    } else {
                        updated = installationRunner.register(entry);
                    }
                } catch (ClientException e) {
                    installationRunner.notifyError(e);
                    return;
                }
                Object obj3 = InstallationRunner.lock;
                // The new entry is written under the same pair of locks as the read.
                synchronized (obj3) {
                    AppContext appContext = installationRunner.app;
                    appContext.ensureNotDeleted();
                    ProcessLock processLock = ProcessLock.acquire(appContext.context);
                    try {
                        installationRunner.persistence.writeEntry(updated);
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                synchronized (installationRunner) {
                    // Listeners get onIdChanged only when the id differs. TextUtils.equals treats
                    // two null ids as equal.
                    if ((installationRunner.listeners.size() != 0) && !TextUtils.equals(entry.id, updated.id)) {
                        for (Listener fidListener : (HashSet<Listener>) installationRunner.listeners) {
                            fidListener.onIdChanged();
                        }
                    }
                }
                // Only an entry with status 4 updates cachedId, under the runner's own monitor
                // like the listener set.
                if ((updated.getStatus() == 4)) {
                    String str = updated.id;
                    synchronized (installationRunner) {
                        installationRunner.cachedId = str;
                    }
                }
                if ((updated.getStatus() == 5)) {
                    installationRunner.notifyError(new ClientException());
                    return;
                }
                int i = updated.resultCode;
                // Result code 1 or 2 is reported as an IOException instead of a result. Only
                // entries that pass both this check and the status 5 check reach notifyResult.
                if (i == 2 || i == 1) {
                    installationRunner.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                installationRunner.notifyResult(updated);
                return;
        }
    }

    /**
     * Builds a kind 2 task, the same as DispatchTask(2, target, force).
     */
    public DispatchTask(boolean force, Rewarded target) {
        this.kind = 2;
        this.force = force;
        this.target = target;
    }
}
