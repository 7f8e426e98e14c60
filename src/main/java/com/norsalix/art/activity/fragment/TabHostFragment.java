package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.ClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A page with two tabs; the tab tapped last is the target view, and the page's "again" button
// taps it once more (reloading that tab).
public final class TabHostFragment extends Fragment {
    public View targetView;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.tab_host_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View first = view.findViewById(R.id.tv_tab_first);
        View second = view.findViewById(R.id.tv_tab_second);
        View.OnClickListener select = tab -> {
            targetView = tab;
            first.setSelected(tab == first);
            second.setSelected(tab == second);
        };
        first.setOnClickListener(select);
        second.setOnClickListener(select);
        view.findViewById(R.id.tv_again).setOnClickListener(new ClickDispatcher(this, 17));
    }
}
