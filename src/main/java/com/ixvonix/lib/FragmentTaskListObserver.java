package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.List;

/**
 * Shows a loaded task list in a page's task grid (kind 0, the voting page): the grid
 * (rv_task_list) gets the tasks and the page's loading view (loading_view) goes once the load
 * ended; a failed load tells the user.
 */
public final class FragmentTaskListObserver implements Observer<Resource<? extends List<PaintingTaskBrief>>> {
    public final Fragment fragment;
    public final int kind;

    public FragmentTaskListObserver(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resource<? extends List<PaintingTaskBrief>> resource) {
        View root = fragment.getView();
        if (resource == null || root == null) {
            return;
        }
        View loading = root.findViewById(R.id.loading_view);
        if (loading != null) {
            loading.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);
        }
        if (resource.isLoading()) {
            return;
        }
        if (resource.status == Status.ERROR) {
            ToastHelper.makeText(fragment.requireContext(), R.string.toast_message_failed_to_fetch_picture, 0).show();
            return;
        }
        RecyclerView list = root.findViewById(R.id.rv_task_list);
        if (list != null && list.getAdapter() instanceof BaseTaskAdapter) {
            ((BaseTaskAdapter) list.getAdapter()).submitList(resource.data);
        }
    }
}
