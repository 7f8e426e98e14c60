/*
 * Maps a playback time to byte positions in an audio stream through the stream's seek table,
 * adding the start of the audio data to every table offset. It always reports itself seekable and
 * reads its duration from the stream info.
 */
package com.ixvonix.lib;

public final class IndexedSeekMap implements SeekPositionMap {
    public final long dataOffset;
    public final AudioStreamInfo index;

    public IndexedSeekMap(AudioStreamInfo index, long dataOffset) {
        this.index = index;
        this.dataOffset = dataOffset;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return index.getDurationUs();
    }

    @Override
    public SeekPositionMap.Positions getSeekPoints(long timeUs) {
        CoroutineLauncher.checkNotNull(index.seekTable);
        AudioStreamInfo index = this.index;
        AudioStreamInfo.SeekIndexTable table = index.seekTable;
        long[] timesUs = table.sampleNumbers;
        long[] offsets = table.offsets;
        // The time becomes a sample number clamped to 0 through totalSamples - 1, then the last
        // table entry at or before it is found; -1 means none qualifies and the start of the data
        // is used. Example: sampleRate 44100 and timeUs 2000000 give sample 88200.
        int n = MediaUtil.binarySearchFloor(timesUs, MediaUtil.constrainValue(index.sampleRate * timeUs / 1000000, 0L, index.totalSamples - 1), false);
        long timeUsAtIndex = (n == -1) ? 0L : timesUs[n];
        long positionAtIndex = (n == -1) ? 0L : offsets[n];

        // Table entries hold sample numbers, so they are turned back into microseconds: 44100
        // samples at 44100 Hz give 1000000 us.
        long seekUs = (timeUsAtIndex * 1000000) / index.sampleRate;
        SeekPosition seekPoint = new SeekPosition(seekUs, dataOffset + positionAtIndex);
        // Also offer the following point when the exact time falls between two entries.
        if (seekUs != timeUs && n != timesUs.length - 1) {
            n++;
            long nextTimeUs = timesUs[n];
            long nextOffset = offsets[n];
            long nextSeekUs = (nextTimeUs * 1000000) / index.sampleRate;
            SeekPosition nextSeekPoint = new SeekPosition(nextSeekUs, dataOffset + nextOffset);
            return new SeekPositionMap.Positions(seekPoint, nextSeekPoint);
        }
        // An exact match, or a hit on the last table entry, yields the same point twice.
        return new SeekPositionMap.Positions(seekPoint, seekPoint);
    }
}
