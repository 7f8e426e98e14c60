/*
 * Describes one file for a Crashlytics report: a required name, plus an optional payload file and
 * optional stream.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFileSource {

    @NonNull
    String getFileName();

    @Nullable
    CrashlyticsReport.FilesPayload.File getFile();

    @Nullable
    InputStream getStream();
}
