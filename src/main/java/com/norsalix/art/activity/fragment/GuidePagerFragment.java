/*
 * Shows the given page texts in a ViewPager, building one TextView per page on demand and removing
 * it when the pager lets it go. The button's click goes to a shared ClickDispatcher with this
 * fragment, and exitPage removes the fragment from its host.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.ixvonix.lib.ClickDispatcher;
import com.paint.by.number.pixel.art.coloring.pages.R;

// A guide of several pages (the texts it is given) in a pager; its button leaves the guide from
// the first page and goes back to the first page from any other.
public final class GuidePagerFragment extends Fragment {
    public static final String KEY_PAGES = "key_pages";
    /**
     * Null until onViewCreated.
     */
    public ViewPager pager;

    public static GuidePagerFragment newInstance(String[] pages) {
        GuidePagerFragment fragment = new GuidePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray(KEY_PAGES, pages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.guide_pager_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String[] pages = requireArguments().getStringArray(KEY_PAGES);
        pager = view.findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Created without newInstance, the arguments hold no pages, and the pager is then
                // empty instead of failing.
                return pages == null ? 0 : pages.length;
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                // Each page's key object is its own TextView, so identity is the match.
                return page == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The click is handed to the dispatcher with this fragment and a fixed code.
        view.findViewById(R.id.tv_button).setOnClickListener(new ClickDispatcher(this, 14));
    }

    // Leaves the guide: removes this page from its host.
    public final void exitPage() {
        // With commitAllowingStateLoss, leaving after the host's state is saved does not throw,
        // but the removal can be lost if the host is restored.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
