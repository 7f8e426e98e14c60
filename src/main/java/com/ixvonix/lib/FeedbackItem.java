/*
 * Immutable value that pairs an int resId with a needEmail flag. Equality and hashing use both
 * fields, so two items are equal exactly when both match.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackItem {

    public final int resId;

    public final boolean needEmail;

    public FeedbackItem(int resId, boolean needEmail) {
        this.resId = resId;
        this.needEmail = needEmail;
    }

    @Override
    @NotNull
    public final String toString() {
        return LogText.appendAndClose(LogText.newBuilder("FeedbackItem(resId=").append(this.resId).append(", needEmail="), this.needEmail, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackItem)) {
            return false;
        }
        FeedbackItem feedbackItem = (FeedbackItem) obj;
        if (this.resId != feedbackItem.resId) {
            return false;
        }
        return this.needEmail == feedbackItem.needEmail;
    }

    @Override
    public final int hashCode() {
        // Gives resId * 31 plus 1 when needEmail is true, else plus 0; for example resId 5 with
        // needEmail true gives 156.
        int i = Integer.hashCode(this.resId) * 31;
        boolean z = this.needEmail;
        return i + (z ? 1 : z ? 1 : 0);
    }
}
