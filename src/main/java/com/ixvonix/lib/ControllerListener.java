/*
 * Turns each source refresh callback into empty message 22 posted on the owning registry's
 * playback worker handler.
 */
package com.ixvonix.lib;

public final class ControllerListener implements ManagedSource.SourceCaller {
	public final SourceRegistry owner;

	public ControllerListener(SourceRegistry owner) {
		this.owner = owner;
	}

	@Override
	public void onRefreshed(ManagedSource source, RefreshInfo info) {
		((PlaybackWorker) this.owner.listener).handler.sendEmptyMessage(22);
	}
}
