/*
 * Starts a one-shot fetch as soon as it is built. liveData first holds a loading Resource. The
 * callable then runs on the io scheduler, and its result comes back on the main thread. There it
 * is stored as success or as an error carrying the exception's message, so observers see loading
 * followed by one outcome.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.RecTaskBriefList;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

/**
 * The tasks recommended after one task, fetched from the server once when the holder is made and
 * held as a Resource (loading, then the list or the error message).
 */
public final class RecTaskListHolder {

    @NonNull
    public final String taskId;

    @NonNull
    public final MutableLiveData<Resource<RecTaskBriefList>> liveData = new MutableLiveData<>();

    public RecTaskListHolder(@NonNull String taskId) {
        this.taskId = taskId;
        // LiveData.setValue must run on the main thread, so the constructor has to be called
        // there.
        liveData.setValue(Resource.Factory.loading(null));
        // Observing on the main thread lets onSuccess and onError call setValue directly.
        new SingleObserveOn(new SingleFromCallable(new TaskCallable(this, 3)).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull Object list) {
                // The Single is untyped, so the result is cast here; any other type throws
                // ClassCastException.
                liveData.setValue(Resource.Factory.success((RecTaskBriefList) list));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Data is null on error, so no list survives a failure; the message may itself be
                // null.
                liveData.setValue(Resource.Factory.error(null, e.getMessage()));
            }
        });
    }
}
