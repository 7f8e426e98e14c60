package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ListUpdater;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

// A page of task items: whatever list is posted to itemsData becomes its items (through
// ListUpdater) and is shown two to a row, or its empty text when there are none.
public final class ItemListFragment extends Fragment {
    /** The list to show; each new value replaces the items. */
    public final MutableLiveData<List<PaintingTaskBrief>> itemsData = new MutableLiveData<>();
    public List items = new ArrayList<>();
    public final LocalTaskListFragment.BriefAdapter adapter = new LocalTaskListFragment.BriefAdapter();
    public RecyclerView rvItems;
    public TextView tvEmpty;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.item_list_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rvItems = view.findViewById(R.id.rv_items);
        rvItems.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvItems.setAdapter(adapter);
        showItems();
        ListUpdater listUpdater = new ListUpdater(this);
        itemsData.observe(getViewLifecycleOwner(), list -> {
            listUpdater.invoke(list);
            showItems();
        });
    }

    @SuppressWarnings("unchecked")
    private void showItems() {
        adapter.setTasks((List<PaintingTaskBrief>) items);
        rvItems.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
