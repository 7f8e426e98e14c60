package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.TaskSetViewModel;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.request.ResultData;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a vote: once the server took it, every open voting page reads the counts again;
 * a failed request tells the user.
 */
public final class VoteUpdateCallback implements Callback<ResultData<Object>> {
    private final VotingFragment fragment;

    public VoteUpdateCallback(VotingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NotNull Call<ResultData<Object>> call, @NotNull Response<ResultData<Object>> response) {
        if (response.isSuccessful()) {
            TaskSetViewModel.notifyVotingUpdated();
        } else {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(@NotNull Call<ResultData<Object>> call, @NotNull Throwable t) {
        if (fragment.isAdded()) {
            ToastHelper.makeText(fragment.requireContext(), R.string.toast_message_fail_try_again, 0).show();
        }
    }
}
