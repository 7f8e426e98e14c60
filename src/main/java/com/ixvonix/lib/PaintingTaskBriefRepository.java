package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.Iterator;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the brief list for one task type as a Resource in LiveData. Loading starts as soon as the
 * repository is built.
 */
public final class PaintingTaskBriefRepository {
    public final int taskType;
    @NotNull
    public final MutableLiveData<Resource<PaintingTaskBriefList>> briefsLiveData;
    @Nullable
    public Disposable disposable;

    public PaintingTaskBriefRepository(int i) {
        this.taskType = i;
        this.briefsLiveData = new MutableLiveData<>();
        loadBriefs();
    }

    /**
     * Starts one background load. A call made while the current value is loading returns at once
     * and is not queued.
     */
    public final void loadBriefs() {
        Resource<PaintingTaskBriefList> e = this.briefsLiveData.getValue();
        if (e != null && e.isLoading()) {
            return;
        }
        // A still-active earlier subscription is disposed first, so its late result cannot
        // overwrite the new load.
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.briefsLiveData.setValue(Resource.Factory.loading(null));
        // The callable runs on the background scheduler, and its result is delivered on the main
        // thread.
        new SingleObserveOn(new SingleFromCallable(new BriefsCallable(this, 1)).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onError(@NotNull Throwable th) {
                // The error resource carries no data, only the throwable's message, which may be
                // null.
                PaintingTaskBriefRepository.this.briefsLiveData.setValue(Resource.Factory.error(null, th.getMessage()));
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable2) {
                Intrinsics.checkNotNullParameter(disposable2, "d");
                // Kept so the next loadBriefs call can cancel this request.
                PaintingTaskBriefRepository.this.disposable = disposable2;
            }

            @Override
            public void onSuccess(Object obj) {
                PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) obj;
                Intrinsics.checkNotNullParameter(paintingTaskBriefList, "t");
                PaintingTaskBriefRepository.this.briefsLiveData.setValue(Resource.Factory.success(paintingTaskBriefList));
            }
        });
    }

    /**
     * True only for a non-empty id that matches a brief in the current full list. An empty id, no
     * value yet, null data (as while loading) or a null full list all give false.
     */
    public final boolean containsBrief(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        boolean z = true;
        if (str.length() == 0) {
            z = false;
        }
        PaintingTaskBrief paintingTaskBrief = null;
        if (!z) {
            return false;
        }
        Resource<PaintingTaskBriefList> e = this.briefsLiveData.getValue();
        if (e == null) {
            return false;
        }
        PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) e.data;
        if (paintingTaskBriefList != null) {
            Iterable<PaintingTaskBrief> fullList = paintingTaskBriefList.getFullList();
            if (fullList != null) {
                Iterator<PaintingTaskBrief> it = fullList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PaintingTaskBrief next = it.next();
                    if (Intrinsics.areEqual(next.getId(), str)) {
                        paintingTaskBrief = next;
                        break;
                    }
                }
                return paintingTaskBrief != null;
            }
        }
        return false;
    }
}
