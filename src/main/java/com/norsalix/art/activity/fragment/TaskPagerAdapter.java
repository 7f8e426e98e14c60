/*
 * Pager adapter for the local task tabs. A static tab list, fixed once at class load from feature
 * flags and ad config, pairs each position with a tab id and a title. getItem turns the id into a
 * list fragment and caches it by position, and destroyItem evicts it. Tabs 0 and 1 and the collect
 * tab report a boolean state through pageChangeCallback. taskListener is copied into each page as
 * the page is built, so it must be set before pages are created.
 */
package com.norsalix.art.activity.fragment;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.AdConfig2;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskPagerAdapter extends FragmentStatePagerAdapter {
    @NotNull
    public static final List<Pair<Integer, Integer>> tabInfo;
    @NotNull
    public final Context context;

    @NotNull
    public LinkedHashMap<Integer, Fragment> fragmentCache;
    @Nullable
    public Function1<? super Boolean, Unit> pageChangeCallback;
    @Nullable
    public LocalTaskListFragment.OnScrollListener taskListener;

    static {
        List<Pair<Integer, Integer>> tabs;
        // A hidden achieved tab takes precedence over a hidden or disabled collection, which takes
        // precedence over the upload tab. For example, with none of these set and collect enabled,
        // the tabs are in progress, achieved and collection.
        boolean hideAchieved = AppFeatureFlags.hideAchievedTab();
        Integer collectionTitle = R.string.tab_local_task_list_collection;
        Integer inProgressTitle = R.string.tab_local_task_list_in_progress;
        if (hideAchieved) {
            Boolean bool = AdConfig2.enableCollect;
            Intrinsics.checkNotNullExpressionValue(bool, "enableCollect");
            // With the achieved tab hidden, position 1 holds id 2, so positions and ids no longer
            // match.
            tabs = bool.booleanValue() ? CollectionsKt.listOf(new Pair<>(0, inProgressTitle), new Pair<>(2, collectionTitle)) : CollectionsKt.listOf(new Pair<>(0, inProgressTitle));
        } else if (AppFeatureFlags.hideCollectionTab() || AppFeatureFlags.isCollectionDisabled()) {
            tabs = CollectionsKt.listOf(new Pair<>(0, inProgressTitle), new Pair<>(1, R.string.tab_local_task_list_achieved));
        } else if (AppFeatureFlags.isUploadTabEnabled()) {
            tabs = CollectionsKt.listOf(new Pair<>(0, inProgressTitle), new Pair<>(1, R.string.tab_local_task_list_achieved), new Pair<>(2, collectionTitle), new Pair<>(3, R.string.tab_local_task_list_upload));
        } else {
            Boolean bool2 = AdConfig2.enableCollect;
            Intrinsics.checkNotNullExpressionValue(bool2, "enableCollect");
            tabs = bool2.booleanValue() ? CollectionsKt.listOf(new Pair<>(0, inProgressTitle), new Pair<>(1, Integer.valueOf(R.string.tab_local_task_list_achieved)), new Pair<>(2, collectionTitle)) : CollectionsKt.listOf(new Pair<>(0, inProgressTitle), new Pair<>(1, Integer.valueOf(R.string.tab_local_task_list_achieved)));
        }
        tabInfo = tabs;
    }

    public TaskPagerAdapter(@NotNull FragmentActivity fragmentActivity, @NotNull FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = fragmentActivity;
        this.fragmentCache = new LinkedHashMap<>();
    }

	@Override
	@NotNull
    public Fragment getItem(int i) {
        Fragment fragment = this.fragmentCache.get(Integer.valueOf(i));
        if (fragment != null) {
            return fragment;
        }
        List<Pair<Integer, Integer>> list = tabInfo;
        // An out-of-range position falls back to the first tab instead of throwing. For example,
        // position 5 with three tabs builds an in-progress page and caches it under 5.
        Pair<Integer, Integer> pair = (i < 0 || i >= list.size()) ? tabInfo.get(0) : list.get(i);
        // The kind of fragment follows the tab id, not the position. Id 2 is always collect
        // and 3 always upload; pair.first also fills the page-number argument.
        int tabId = pair.getFirst().intValue();
        if (tabId == 0 || tabId == 1) {
            int intValue = pair.getFirst().intValue();
            LocalTaskListFragment localTaskListFragment = new LocalTaskListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_page_number", intValue);
            localTaskListFragment.setArguments(bundle);
            // taskListener is copied now, so a later change does not reach pages already built.
            // TabListener reads pageChangeCallback at call time, so that callback can still be
            // replaced later.
            localTaskListFragment.taskListener = this.taskListener;
            localTaskListFragment.stateListener = new TabListener();
            fragment = localTaskListFragment;
        } else if (tabId != 2) {
            // Ids 4 and up get a list fragment with no state listener.
            if (tabId != 3) {
                int intValue2 = pair.getFirst().intValue();
                LocalTaskListFragment localTaskListFragment2 = new LocalTaskListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("extra_page_number", intValue2);
                localTaskListFragment2.setArguments(bundle2);
                localTaskListFragment2.taskListener = this.taskListener;
                fragment = localTaskListFragment2;
            } else {
                PaintingTaskListFragment uploadFragment = PaintingTaskListFragment.Companion.newInstance(-1, "ugc upload");
                uploadFragment.taskListener = this.taskListener;
                fragment = uploadFragment;
            }
        } else {
            PaintingTaskListFragment collectFragment = PaintingTaskListFragment.Companion.newInstance(-1, "collect");
            collectFragment.taskListener = this.taskListener;
            collectFragment.stateListener = new PaintingTabListener();
            fragment = collectFragment;
        }
        // The cache is keyed by position, not by tab id.
        this.fragmentCache.put(Integer.valueOf(i), fragment);
        return fragment;
    }

    /** The page built for this position, or null while it has not been requested. */
    @Nullable
    public Fragment getFragmentAt(int i) {
        return this.fragmentCache.get(Integer.valueOf(i));
    }

	@Override
	public CharSequence getPageTitle(int i) {
        List<Pair<Integer, Integer>> list = tabInfo;
        Context context = this.context;
        // Uses the same fallback as getItem, so an invalid position gets the first tab's title.
        String string = context.getString(((Number) ((i < 0 || i >= list.size()) ? tabInfo.get(0) : list.get(i)).getSecond()).intValue());
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(pageInfo.second)");
        return string;
    }

    @Override
	public int getCount() {
        return tabInfo.size();
    }

    @Override
	public void destroyItem(@NotNull ViewGroup viewGroup, int i, @NotNull Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // The page is evicted before the superclass saves its state and removes it. A later
        // getItem for this position then builds a fresh fragment, and FragmentStatePagerAdapter
        // restores the saved state into it.
        this.fragmentCache.remove(Integer.valueOf(i));
        super.destroyItem(viewGroup, i, obj);
    }

    /**
     * This class and PaintingTabListener both forward the flag to whatever callback is set when
     * they are called; they differ only in which kind of page receives them.
     */
    public final class TabListener extends Lambda implements Function1 {
        public TabListener() {
            super(1);
        }

		@Override
		public Object invoke(Object obj) {
            // A null value throws when it is unboxed here.
            boolean booleanValue = (Boolean) obj;
            Function1<? super Boolean, Unit> oneArgFunction = TaskPagerAdapter.this.pageChangeCallback;
            if (oneArgFunction != null) {
                oneArgFunction.invoke(Boolean.valueOf(booleanValue));
            }
            return Unit.INSTANCE;
        }
    }

    public final class PaintingTabListener extends Lambda implements Function1 {
        public PaintingTabListener() {
            super(1);
        }

		@Override
		public Object invoke(Object obj) {
            boolean booleanValue = (Boolean) obj;
            Function1<? super Boolean, Unit> oneArgFunction = TaskPagerAdapter.this.pageChangeCallback;
            if (oneArgFunction != null) {
                oneArgFunction.invoke(Boolean.valueOf(booleanValue));
            }
            return Unit.INSTANCE;
        }
    }
}
