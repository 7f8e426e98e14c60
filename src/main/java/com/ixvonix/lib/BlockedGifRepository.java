/*
 * Keeps a list of blocked GIFs and publishes it through LiveData as a loading or success resource.
 * Construction starts a forced refresh. A refresh marks the data as loading and requests GIFs for
 * the screen density. It passes a non-empty result to an action run on the IO scheduler and
 * publishes the list again on the main thread. Every outcome, including network and processing
 * errors, ends by publishing success with the current list.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlockedGifRepository {
  // Id of this repository's log tag ("lm1") among the app's log tags.
  public static final int LOG_TAG_ID = 1;
  @NotNull
  public GifInfoList blockedList = new GifInfoList(null, 1, null);
  @NotNull
  public final MutableLiveData<Resource<GifInfoList>> gifLiveData = new MutableLiveData<>();

  public BlockedGifRepository() {
    // The constructor calls setValue through refresh, so it must run on the main thread.
    refresh(true);
  }

  @UiThread
  public final void refresh(boolean force) {
    Resource<GifInfoList> current = gifLiveData.getValue();
    // Only a non-forced call is dropped while a load is running; forced calls always go ahead.
    if (current != null && !force && current.isLoading()) {
      return;
    }
    // Both outcomes publish success with the current list; errors are only logged.
    CompletableObserver callback = new CompletableObserver() {
      @Override
      public final void onComplete() {
        BlockedGifRepository repository = BlockedGifRepository.this;
        repository.gifLiveData.setValue(Resource.Factory.success(repository.blockedList));
      }

      @Override
      public final void onError(@NotNull Throwable e) {
        Logger2.error("lm1", "filterGifr onError", e);
        BlockedGifRepository repository = BlockedGifRepository.this;
        repository.gifLiveData.setValue(Resource.Factory.success(repository.blockedList));
      }

      @Override
      public final void onSubscribe(@NotNull Disposable d) {
      }
    };
    // A non-forced call fetches only when the list is empty; otherwise it does nothing.
    if (force || blockedList.getGifList().isEmpty()) {
      gifLiveData.setValue(Resource.Factory.loading(null));
      RequestManager.instance.getCommonApi().getGif(DensityUtils.getDensity()).enqueue(new Callback<ResultData<GifInfoList>>() {
        @Override
        public final void onFailure(@Nullable Call<ResultData<GifInfoList>> call, @Nullable Throwable t) {
          // A failure logs and publishes the current list, which clears the loading resource set above.
          Logger2.error("lm1", "refreshBlockedList.onFailure", t);
          gifLiveData.setValue(Resource.Factory.success(blockedList));
        }

        @Override
        public final void onResponse(@Nullable Call<ResultData<GifInfoList>> call,
                                     @Nullable Response<ResultData<GifInfoList>> response) {
          ResultData resultData;
          if (response != null) {
            resultData = response.body();
          } else {
            resultData = null;
          }
          // A missing body or missing data publishes the current list, which clears the loading resource.
          if (resultData == null || resultData.data == null) {
            Logger2.log("lm1", "Null request response");
            gifLiveData.setValue(Resource.Factory.success(blockedList));
            return;
          }
          // resultData.data is non-null here (checked above).
          GifInfoList gifInfo = (GifInfoList) resultData.data;
          Log.d("lm1", gifInfo.toString());
          BlockedGifRepository repository = BlockedGifRepository.this;
          CompletableObserver observer = callback;
          CallbackDispatcher2 action = new CallbackDispatcher2(22, gifInfo, repository);
          // The action runs on an IO thread; observing on the main scheduler makes the observer's
          // setValue calls happen on the main thread.
          Completable source = new CompletableCreate(action).subscribeOn(Schedulers.io());
          Scheduler mainScheduler = AndroidSchedulers.mainThread();
          new CompletableObserveOn(source, mainScheduler).subscribe(observer);
        }
      });
    }
  }
}
