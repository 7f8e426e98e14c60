/*
 * Reads encoder delay and padding for gapless playback from metadata comment text. It scans
 * comment and internal frames in order and keeps the first value that parses; both fields stay -1
 * until then.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {

    /**
     * The pattern needs a leading space and a first word of eight hex digits, then captures the
     * next two words; for example, " 00000000 00000210 00000A5C" gives delay 528 and padding 2652.
     */
    public static final Pattern TIMESTAMP_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseItunSmpb(String str) {
        Matcher matcher = TIMESTAMP_PATTERN.matcher(str);
        if (matcher.find()) {
            try {
                String delayText = matcher.group(1);
                int sdkInt = PlatformInfo.SDK_INT;
                // Eight hex digits can exceed int range, as FFFFFFFF does, which throws and makes
                // the method return false.
                int parseInt = Integer.parseInt(delayText, 16);
                int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                // Zero delay and zero padding together count as no data, so the fields keep their
                // earlier values.
                if (parseInt > 0 || parseInt2 > 0) {
                    this.encoderDelay = parseInt;
                    this.encoderPadding = parseInt2;
                    return true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }

    public final void readGaplessInfo(Metadata metadata) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.b;
            if (i >= entryArr.length) {
                return;
            }
            Metadata.Entry entry = entryArr[i];
            if (entry instanceof CommentFrame) {
                CommentFrame commentFrame = (CommentFrame) entry;
                // A frame ends the scan only when its key matches and its text parses, so a
                // matching frame with bad text lets later frames try.
                if ("iTunSMPB".equals(commentFrame.d) && parseItunSmpb(commentFrame.f)) {
                    return;
                }
            } else if (entry instanceof InternalFrame) {
                InternalFrame internalFrame = (InternalFrame) entry;
                if ("com.apple.iTunes".equals(internalFrame.c) && "iTunSMPB".equals(internalFrame.d) && parseItunSmpb(internalFrame.f)) {
                    return;
                }
            }
            i++;
        }
    }
}
