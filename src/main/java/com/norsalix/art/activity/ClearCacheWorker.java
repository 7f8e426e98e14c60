/*
 * Deletes cached picture files and the app cache directory on a background thread, then reports
 * the freed space. It first gathers the ids of finished books from one of two sources chosen by
 * feature flags. It then walks the content directory's subfolders and collects files to delete.
 * Every folder's content.zip is collected, and render files are collected only for finished books.
 * The app cache directory is appended last. Each collected entry is deleted through
 * SettingsActivity.deleteFolderAndGetSize, and the kilobytes are summed into a counter shared with
 * ClearCacheToast, which is launched on the main dispatcher afterwards.
 */
package com.norsalix.art.activity;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.ixvonix.lib.AppFeatureFlags;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.ixvonix.lib.DatabaseHolder;
import kotlinx.coroutines.CoroutineStart;
import com.ixvonix.lib.ExecuteStateRepository;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    // Root content directory, whose direct subdirectories are named after book ids.
    public final File file;
    public final SettingsActivity activity;
    // Mutable counter shared with the toast coroutine; it must start at zero because this worker
    // only adds to it.
    public final Ref.IntRef clearSize;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheWorker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearCacheWorker(File file, SettingsActivity activity, Ref.IntRef clearSize, Continuation<? super ClearCacheWorker> coroutineContinuationHandler) {
        super(2, (Continuation) coroutineContinuationHandler);
        this.file = file;
        this.activity = activity;
        this.clearSize = clearSize;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> coroutineContinuationHandler) {
        return (Continuation<Unit>) (Continuation) new ClearCacheWorker(this.file, this.activity, this.clearSize, (Continuation) coroutineContinuationHandler);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List bookIds;
        // Grouped style takes finished books from the database query by Done status, keeping just
        // their ids.
        if (AppFeatureFlags.isGroupedStyle()) {
            ArrayList executeStates = DatabaseHolder.queryByStatus(ExecuteStatus.Done);
            // Presized to the source size when it is a collection, otherwise to 10.
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(executeStates, 10));
            bookIds = arrayList2;
            for (ExecuteState item : (ArrayList<ExecuteState>) executeStates) {
                arrayList2.add(item.id);
            }
        } else if (AppFeatureFlags.useLocalExecuteStates()) {
            Iterable allStates = ExecuteStateRepository.getAll();
            ArrayList doneStates = new ArrayList<>();
            for (Object obj : allStates) {
                if (Intrinsics.areEqual(((ExecuteState) obj).status, "Done")) {
                    doneStates.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(doneStates, 10));
            for (ExecuteState item : (ArrayList<ExecuteState>) doneStates) {
                arrayList2.add(item.id);
            }
            bookIds = arrayList2;
        } else {
            // With neither source, no book counts as finished, so no render files are collected
            // and only content.zip files and the cache directory are deleted.
            bookIds = CollectionsKt.emptyList();
        }
        ArrayList toDelete = new ArrayList<>();
        File file = this.file;
        Context context = this.activity;
        File[] fileList = file.listFiles();
        // listFiles returns null when the directory is missing or cannot be read; nothing from the
        // content tree is collected then.
        if (fileList != null) {
            for (File bookList : fileList) {
                if (bookList.isDirectory()) {
                    // A folder counts as finished when its name equals one of the collected ids.
                    boolean isPainted = bookIds.contains(bookList.getName());
                    File[] listFiles = bookList.listFiles();
                    if (listFiles != null) {
                        for (File deleteFile : listFiles) {
                            // Preview and executed renders, including their temporary and 565
                            // variants, are removed only for finished books.
                            if (isPainted && (Intrinsics.areEqual(deleteFile.getName(), "preview") || Intrinsics.areEqual(deleteFile.getName(), "previewWithThumbnail") || Intrinsics.areEqual(deleteFile.getName(), "previewTmp") || Intrinsics.areEqual(deleteFile.getName(),
                                    "executed") || Intrinsics.areEqual(deleteFile.getName(), "executed565") || Intrinsics.areEqual(deleteFile.getName(), "executedTmp"))) {
                                toDelete.add(deleteFile);
                            }

                            // The downloaded archive is collected for every book folder, finished
                            // or not.
                            if (Intrinsics.areEqual(deleteFile.getName(), "content.zip")) {
                                toDelete.add(deleteFile);
                            }
                        }
                    }
                }
            }
        }
        File cacheDir = context.getCacheDir();
        // The cache directory is added last, so it is cleared even when the content tree yields
        // nothing.
        toDelete.add(cacheDir);

        Ref.IntRef clearSize = this.clearSize;
        for (File deleteFile : (ArrayList<File>) toDelete) {
            // Entries already gone are skipped rather than counted.
            if (deleteFile.exists()) {
                int size = clearSize.element;
                // Bytes are divided by 1024 per entry before summing, so fractions are dropped per
                // entry: entries of 1500 and 600 bytes add 1 + 0 = 1 KB, not 2.
                clearSize.element = size + (int) (SettingsActivity.deleteFolderAndGetSize(deleteFile) / 1024L);
            }
        }

        // A fresh standalone Job is used for the scope, so the toast is not tied to the activity's
        // lifecycle.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        // The toast must run on the main dispatcher because this worker runs on the IO dispatcher.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ClearCacheToast(this.activity, this.clearSize, null));
        return Unit.INSTANCE;
    }
}
