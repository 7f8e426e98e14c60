package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.ClickHandler3;
import com.ixvonix.lib.FragmentLuckyDrawBinding;
import com.ixvonix.lib.LuckyDrawItem;
import com.ixvonix.lib.LuckyDrawViewModel;
import com.ixvonix.lib.SelectionListener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

// The lucky draw: a wheel of eight prizes; the spin button turns it to a prize drawn at random
// (one spin per showing unless canSpinAgain), the prize is recorded, and when the wheel stops the
// listener hears the prize and the dialog closes.
public final class LuckyDrawFragment extends BaseDialogFragment {
    public static final ItemSource itemSource = new ItemSource();
    public final Lazy viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(LuckyDrawViewModel.class));
    public FragmentLuckyDrawBinding binding;
    public boolean canSpinAgain;
    public SelectionListener selectionListener;
    public Random random = new Random();

    // The wheel's prizes, slot by slot.
    public static final class ItemSource {
        private final List<LuckyDrawItem> items = Arrays.asList(
                new LuckyDrawItem(0, "hint:1"), new LuckyDrawItem(1, "coin:50"),
                new LuckyDrawItem(2, "hint:2"), new LuckyDrawItem(3, "coin:100"),
                new LuckyDrawItem(4, "hint:3"), new LuckyDrawItem(5, "coin:200"),
                new LuckyDrawItem(6, "hint:5"), new LuckyDrawItem(7, "coin:500"));

        public List<LuckyDrawItem> getItems() {
            return items;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentLuckyDrawBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        int index = random.nextInt(itemSource.getItems().size());
        binding.spinButton.setOnClickListener(new ClickHandler3(new BooleanHolder(), this, index, 0));
    }
}
