/*
 * Hosts the My Works screen: a ViewPager of task list pages under four tab headers, a
 * scroll-to-top button, an achievement badge strip, an optional cloud-save login panel and a
 * floating ad ticket counter. onViewCreated binds the views, builds the pager adapter and view
 * models, and registers LiveData observers tied to the view lifecycle. Later events (page changes,
 * list scrolls, LiveData updates, activity results) only update those bound views. Tab index 0 to
 * 3 is shared by the pager, updateTabSelection and the analytics page names. Most fields stay null
 * until onViewCreated runs, and the login fields stay null when log-in is disabled.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixvonix.lib.AccountImageClickListener;
import com.ixvonix.lib.AccountSyncCallback;
import com.ixvonix.lib.AccountViewModel;
import com.ixvonix.lib.AccountViewModelFactory;
import com.ixvonix.lib.AchievementBadgeAdapter;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.BaseTabFragment;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.CloudSaveManager;
import com.ixvonix.lib.FragmentActionClickListener;
import com.ixvonix.lib.GoogleAccountHelper;
import com.ixvonix.lib.LogInClickListener;
import com.ixvonix.lib.LoginStateObserver;
import com.ixvonix.lib.MyWorksViewModel;
import com.ixvonix.lib.MyWorksViewModelFactory;
import com.ixvonix.lib.NewPictureClickListener;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PrefsHelper;
import com.ixvonix.lib.ResourcesKt;
import com.ixvonix.lib.SettingsClickListener;
import com.ixvonix.lib.SharedStateObserver;
import com.ixvonix.lib.SharedStateViewModel;
import com.ixvonix.lib.SharedStateViewModelFactory;
import com.ixvonix.lib.SignedOutCallback;
import com.ixvonix.lib.TabActionClickListener;
import com.ixvonix.lib.TabLabel;
import com.ixvonix.lib.TypefaceCache;
import com.ixvonix.lib.ViewLookup;
import com.ixvonix.lib.ViewUtils;
import com.ixvonix.lib.WorksClickListener;
import com.ixvonix.lib.WorksObserver;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.view.CustomViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalTaskContainerFragment extends BaseTabFragment {

    /**
     * Also used as the log tag by LoginCallback when the device check fails.
     */
    public static final String TAG = LocalTaskContainerFragment.class.getSimpleName();

    /**
     * Created only when log-in is enabled, and scoped to this fragment's ViewModelStore, so it
     * stays null otherwise.
     */
    @Nullable
    public AccountViewModel accountViewModel;
    public boolean isLoaded;
    /**
     * Set near the end of onViewCreated. onResume throws if it was never set.
     */
    public MyWorksViewModel viewModel;
    /**
     * Scoped to the activity rather than this fragment, so anything else using the same activity
     * and factory gets this instance. Set only when ad tickets are enabled.
     */
    public AdTicketViewModel adTicketViewModel;
    @Nullable
    public Function1<? super Boolean, Unit> pageScrollListener;
    public ViewPager pager;
    /**
     * Built in onViewCreated on the child fragment manager. scrollToTop and
     * updateScrollToTopButton read the current page fragment through it.
     */
    public TaskPagerAdapter pagerAdapter;
    public ConstraintLayout clTabInProgress;
    public AppCompatTextView tvTabInProgressLabel;
    public ConstraintLayout clTabDone;
    public AppCompatTextView tvTabDoneLabel;
    public AppCompatTextView tvTabDoneCount;
    /**
     * Overlay shown while a list is in selection mode. It stays null if the layout lacks
     * not_highlight_area.
     */
    @Nullable
    public View notHighlightArea;
    /**
     * Tab-area overlay that is found by resource name, so it may be null.
     */
    @Nullable
    public View notHighlightAreaTab;
    public ConstraintLayout clTabCollection;
    public AppCompatTextView tvTabCollectionLabel;
    public ConstraintLayout clTabUpload;
    public AppCompatTextView tvTabUploadLabel;
    public View vTopView;
    public View vTopSpace;
    public AppCompatImageView ivScrollToTop;
    /**
     * Found by resource name at runtime, so it is null when the layout has no such id.
     */
    @Nullable
    public AppCompatTextView tvFloatingAdTicketCount;
    /**
     * The parent of tvFloatingAdTicketCount, kept only when that parent is a CardView.
     */
    @Nullable
    public CardView cardFloatingAdTicket;
    @Nullable
    public AppCompatImageView ivNew;
    /**
     * The login panel views below are bound only when CloudSaveManager.isLogInEnabled() holds, so
     * every method that uses them null-checks first.
     */
    @Nullable
    public ViewGroup clContainer;
    @Nullable
    public AppCompatImageView ivAccountImage;
    @Nullable
    public AppCompatTextView tvClickToSync;
    @Nullable
    public LinearLayout llNotLogIn;
    @Nullable
    public LinearLayout llLogInSyncing;
    @Nullable
    public AppCompatTextView tvSyncingAccountName;
    @Nullable
    public AppCompatTextView tvSyncingDescription;
    @Nullable
    public ConstraintLayout clLogInSynced;
    @Nullable
    public AppCompatTextView tvSyncedAccountName;
    @Nullable
    public AppCompatTextView tvSyncedFinishedPicturesValue;
    @Nullable
    public AppCompatTextView tvSyncedBadgeCount;
    @Nullable
    public AppCompatTextView tvSyncedBadgeCountValue;
    @Nullable
    public AppCompatTextView tvSyncedLastSyncTime;
    @Nullable
    public AppCompatTextView tvSyncedLastSyncTimeValue;
    @Nullable
    public LinearLayout llLogInLoggingOut;
    @Nullable
    public AppCompatTextView tvLoggingOutAccountName;
    @Nullable
    public ConstraintLayout clAchievementBadgeList;
    @Nullable
    public RecyclerView rvAchievementBadge;
    @Nullable
    public View viewWidget;
    /**
     * Created on each onViewCreated. Its click listener opens AchievementActivity.
     */
    @Nullable
    public AchievementBadgeAdapter achievementAdapter;

    /**
     * Starts an account sync through CloudSaveManager, passing the flag through unchanged.
     * LoginCallback passes true for a first log-in and false for a log-in on the same device. It
     * does nothing when the fragment is detached, since the AccountSyncCallback is built from the
     * activity.
     */
    public static final void syncAccount(LocalTaskContainerFragment fragment, boolean z) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            CloudSaveManager cloudSaveManager = CloudSaveManager.INSTANCE;
            AccountSyncCallback callback = new AccountSyncCallback(activity, fragment);
            cloudSaveManager.getClass();
            CloudSaveManager.syncAccount(activity, callback, z);
        }
    }

    /**
     * Reached when the device check reports a log-in on another device. It hands the signed-out
     * flow to CloudSaveManager with a SignedOutCallback, or does nothing when the fragment has no
     * activity.
     */
    public static final void handleSignedOut(LocalTaskContainerFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            CloudSaveManager cloudSaveManager = CloudSaveManager.INSTANCE;
            SignedOutCallback callback = new SignedOutCallback(activity, fragment);
            cloudSaveManager.getClass();
            CloudSaveManager.handleSignedOut(activity, callback);
        }
    }

    /**
     * Restyles a TabLabel from its current selected state. Callers must apply setSelected first,
     * or the style will match the old selection.
     */
    public static void refreshTabLabel(TabLabel tabLabel) {
        if (tabLabel.isSelected()) {
            tabLabel.applySelectedStyle();
        } else {
            tabLabel.applyUnselectedStyle();
        }
    }

    @Override
    public final void scrollToTop() {
        TaskPagerAdapter taskPagerAdapter = this.pagerAdapter;
        if (taskPagerAdapter == null || this.ivScrollToTop == null) {
            return;
        }
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        // The adapter is asked for the fragment at the pager's current index. A non-matching type
        // becomes null through the instanceof check.
        Fragment fragment = taskPagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        LocalTaskListFragment localTaskListFragment = fragment instanceof LocalTaskListFragment ? (LocalTaskListFragment) fragment : null;
        if (localTaskListFragment != null) {
            RecyclerView recyclerView = localTaskListFragment.mRvPaintingTaskList;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        TaskPagerAdapter taskPagerAdapter2 = this.pagerAdapter;
        if (taskPagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        ViewPager viewPager2 = this.pager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        Fragment fragment2 = taskPagerAdapter2.getFragmentAt(viewPager2.getCurrentItem());
        PaintingTaskListFragment paintingTaskListFragment = fragment2 instanceof PaintingTaskListFragment ? (PaintingTaskListFragment) fragment2 : null;
        if (paintingTaskListFragment != null) {
            RecyclerView recyclerView2 = paintingTaskListFragment.mRvPaintingTaskList;
            if (recyclerView2 != null) {
                recyclerView2.scrollToPosition(0);
            }
        }
        // The button is hidden right after the jump. updateScrollToTopButton shows it again once
        // the list scrolls past the threshold.
        View view = this.ivScrollToTop;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
            throw null;
        }
    }

    /**
     * Marks the tab at index i as selected and the rest as not, for both the containers and their
     * labels, then restyles them. Index 0 is in-progress, 1 done, 2 collection and 3 upload. Any
     * other value leaves every tab unselected. For example, i = 1 selects only clTabDone and
     * tvTabDoneLabel. Throws if onViewCreated has not bound the tab views.
     */
    public final void updateTabSelection(int i) {
        View view = this.clTabInProgress;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabInProgress");
            throw null;
        }
        boolean z = true;
        view.setSelected(i == 0);
        View view2 = this.clTabDone;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabDone");
            throw null;
        }
        view2.setSelected(i == 1);
        View view3 = this.clTabCollection;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
            throw null;
        }
        view3.setSelected(i == 2);
        View view4 = this.clTabUpload;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabUpload");
            throw null;
        }
        view4.setSelected(i == 3);
        AppCompatTextView appCompatTextView = this.tvTabInProgressLabel;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabInProgressLabel");
            throw null;
        }
        appCompatTextView.setSelected(i == 0);
        AppCompatTextView appCompatTextView2 = this.tvTabDoneLabel;
        if (appCompatTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneLabel");
            throw null;
        }
        appCompatTextView2.setSelected(i == 1);
        AppCompatTextView appCompatTextView3 = this.tvTabCollectionLabel;
        if (appCompatTextView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabCollectionLabel");
            throw null;
        }
        appCompatTextView3.setSelected(i == 2);
        AppCompatTextView appCompatTextView4 = this.tvTabUploadLabel;
        if (appCompatTextView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabUploadLabel");
            throw null;
        }
        appCompatTextView4.setSelected(i == 3);
        // The TabLabel restyling reads isSelected, so it runs only after all the setSelected calls
        // above. Labels that are plain AppCompatTextViews are skipped.
        AppCompatTextView appCompatTextView5 = this.tvTabInProgressLabel;
        if (appCompatTextView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabInProgressLabel");
            throw null;
        }
        TabLabel tabLabel = !(appCompatTextView5 instanceof TabLabel) ? null : (TabLabel) appCompatTextView5;
        if (tabLabel != null) {
            refreshTabLabel(tabLabel);
        }
        AppCompatTextView appCompatTextView6 = this.tvTabDoneLabel;
        if (appCompatTextView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneLabel");
            throw null;
        }
        TabLabel tabLabel2 = !(appCompatTextView6 instanceof TabLabel) ? null : (TabLabel) appCompatTextView6;
        if (tabLabel2 != null) {
            refreshTabLabel(tabLabel2);
        }
        // tvTabDoneCount gets no selected state in this method, so it is styled by whatever state
        // it already holds.
        AppCompatTextView appCompatTextView7 = this.tvTabDoneCount;
        if (appCompatTextView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        TabLabel tabLabel3 = !(appCompatTextView7 instanceof TabLabel) ? null : (TabLabel) appCompatTextView7;
        if (tabLabel3 != null) {
            refreshTabLabel(tabLabel3);
        }
        AppCompatTextView appCompatTextView8 = this.tvTabCollectionLabel;
        if (appCompatTextView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabCollectionLabel");
            throw null;
        }
        TabLabel tabLabel4 = !(appCompatTextView8 instanceof TabLabel) ? null : (TabLabel) appCompatTextView8;
        if (tabLabel4 != null) {
            refreshTabLabel(tabLabel4);
        }
        AppCompatTextView appCompatTextView9 = this.tvTabUploadLabel;
        if (appCompatTextView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabUploadLabel");
            throw null;
        }
        TabLabel tabLabel5 = !(appCompatTextView9 instanceof TabLabel) ? null : (TabLabel) appCompatTextView9;
        if (tabLabel5 != null) {
            refreshTabLabel(tabLabel5);
        }
        // With the flag on, the selected label gets the bold or medium face and the others get the
        // default tab style. With it off, typefaces are left as they were.
        if ((Boolean) AppFeatureFlags.tabTypefaceEnabled.getValue()) {
            AppCompatTextView appCompatTextView10 = this.tvTabInProgressLabel;
            if (appCompatTextView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabInProgressLabel");
                throw null;
            }
            setTabTypeface(appCompatTextView10, i == 0);
            AppCompatTextView appCompatTextView11 = this.tvTabDoneLabel;
            if (appCompatTextView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneLabel");
                throw null;
            }
            setTabTypeface(appCompatTextView11, i == 1);
            AppCompatTextView appCompatTextView12 = this.tvTabCollectionLabel;
            if (appCompatTextView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabCollectionLabel");
                throw null;
            }
            setTabTypeface(appCompatTextView12, i == 2);
            AppCompatTextView appCompatTextView13 = this.tvTabUploadLabel;
            if (appCompatTextView13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTabUploadLabel");
                throw null;
            }
            if (i != 3) {
                z = false;
            }
            setTabTypeface(appCompatTextView13, z);
        }
    }

    /**
     * A selected tab gets Roboto-Medium from TypefaceCache when either feature check holds, and
     * the platform's default bold face otherwise. An unselected tab reads its family and style
     * from the MineTabDefaultStyle text appearance. With no fragment context, an unselected tab's
     * typeface is left unchanged.
     */
    public final void setTabTypeface(AppCompatTextView appCompatTextView, boolean z) {
        Typeface create;
        if (z) {
            if (AppFeatureFlags.isMediumFontVariant() || AppFeatureFlags.useCustomTabFont()) {
                Context context = appCompatTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "tabView.context");
                create = TypefaceCache.Companion.getTypeface(context, "Roboto-Medium.ttf");
            } else {
                create = Typeface.DEFAULT_BOLD;
            }
            appCompatTextView.setTypeface(create);
        } else {
            Context context2 = getContext();
            // The indices read below are positions within appcompat's R.styleable.TextAppearance, not
            // attribute ids.
            TypedArray obtainStyledAttributes = context2 != null ? context2.obtainStyledAttributes(R.style.MineTabDefaultStyle, androidx.appcompat.R.styleable.TextAppearance) : null;
            if (obtainStyledAttributes != null) {
                // getInt falls back to style 0 when the attribute is missing. Typeface.create
                // accepts a null family name and then uses the default family.
                appCompatTextView.setTypeface(Typeface.create(obtainStyledAttributes.getString(10), obtainStyledAttributes.getInt(2, 0)));
            }
            // The TypedArray is recycled after reading, as the platform requires for arrays from
            // obtainStyledAttributes.
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
    }

    /**
     * Switches the login panel to the not-logged-in state. It clears both account names, resets
     * the syncing text to a count of 0, shows llNotLogIn and hides the syncing, synced and
     * logging-out panels. Returns at once when llNotLogIn is already visible (0 is View.VISIBLE),
     * so repeated calls neither reload the image nor log the event again. With log-in disabled
     * those views are null, so only the done count and the event remain.
     */
    public final void showNotLoggedIn() {
        View view = this.llNotLogIn;
        if ((view != null && view.getVisibility() == 0)) {
            return;
        }
        loadAccountImage();
        TextView textView = this.tvSyncingAccountName;
        if (textView != null) {
            textView.setText("");
        }
        AppCompatTextView appCompatTextView2 = this.tvSyncedAccountName;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setText("");
        }
        AppCompatTextView appCompatTextView3 = this.tvSyncingDescription;
        if (appCompatTextView3 != null) {
            appCompatTextView3.setText(getString(R.string.log_in_syncing, Integer.valueOf(0)));
        }
        View view2 = this.llNotLogIn;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = this.llLogInSyncing;
        if (view3 != null) {
            view3.setVisibility(View.INVISIBLE);
        }
        View view4 = this.clLogInSynced;
        if (view4 != null) {
            view4.setVisibility(View.INVISIBLE);
        }
        View view5 = this.llLogInLoggingOut;
        if (view5 != null) {
            view5.setVisibility(View.INVISIBLE);
        }
        View view6 = this.tvClickToSync;
        if (view6 != null) {
            view6.setVisibility(View.GONE);
        }
        // The done count is shown in this state. It is bound unconditionally in onViewCreated, so
        // it throws only if that never ran.
        View view7 = this.tvTabDoneCount;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        view7.setVisibility(View.VISIBLE);
        Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "Login_MyWorkButton_onCreate");
    }

    /**
     * Shows the synced panel. The last sync time text is updated on every call. The image, account
     * name and panel visibility change only when moving into this state, because a visible
     * clLogInSynced returns early. Does nothing without an activity.
     */
    public final void showSynced(String lastSyncTime) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AppCompatTextView appCompatTextView = this.tvSyncedLastSyncTimeValue;
        if (appCompatTextView != null) {
            appCompatTextView.setText(lastSyncTime);
        }
        View view = this.clLogInSynced;
        if (view != null && view.getVisibility() == 0) {
            return;
        }
        loadAccountImage();
        GoogleAccountHelper.INSTANCE.getClass();
        String name = GoogleAccountHelper.getAccountName(activity);
        AppCompatTextView appCompatTextView2 = this.tvSyncedAccountName;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setText(name);
        }
        View view2 = this.llNotLogIn;
        if (view2 != null) {
            view2.setVisibility(View.INVISIBLE);
        }
        View view3 = this.llLogInSyncing;
        if (view3 != null) {
            view3.setVisibility(View.INVISIBLE);
        }
        View view4 = this.clLogInSynced;
        if (view4 != null) {
            view4.setVisibility(View.VISIBLE);
        }
        View view5 = this.llLogInLoggingOut;
        if (view5 != null) {
            view5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the last signed-in Google account's photo into ivAccountImage, cropped to a circle.
     * With no signed-in account or no photo URL the model is null, and Glide shows the img_account
     * fallback. Skipped when the image view is absent or ViewUtils.isActivityValid rejects the
     * activity.
     */
    public final void loadAccountImage() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AppCompatImageView appCompatImageView = this.ivAccountImage;
        if (appCompatImageView != null && ViewUtils.isActivityValid(activity)) {
            RequestManager requestManager = Glide.with(activity);
            GoogleAccountHelper.INSTANCE.getClass();
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
            requestManager.load(lastSignedInAccount != null ? lastSignedInAccount.getPhotoUrl() : null).circleCrop().fallback(R.drawable.img_account).into(appCompatImageView);
        }
    }

    /**
     * Shows the scroll-to-top button and hides ivNew when the current page's list is visible and
     * scrolled further than a threshold. Otherwise it shows ivNew and hides the button. The
     * threshold is the pager height when the feature check holds, else 0, so any scroll counts.
     * Example: with a pager 1600 px high, an offset of 1700 shows the button and 900 hides it.
     * List scrolls call this with false and page selection with true.
     */
    public final void updateScrollToTopButton(boolean z) {
        int height;
        if (AppFeatureFlags.useScrollThresholdByPagerHeight()) {
            View pagerView = this.pager;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            height = pagerView.getHeight();
        } else {
            height = 0;
        }
        TaskPagerAdapter taskPagerAdapter = this.pagerAdapter;
        if (taskPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        Fragment fragment = taskPagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        LocalTaskListFragment localTaskListFragment = fragment instanceof LocalTaskListFragment ? (LocalTaskListFragment) fragment : null;
        boolean showButton;
        // The first matching page type decides. A page that is neither list fragment, or whose
        // list is missing or not visible, hides the button.
        if (localTaskListFragment != null) {
            View listView = localTaskListFragment.mRvPaintingTaskList;
            if (listView == null || listView.getVisibility() != 0) {
                showButton = false;
            } else {
                RecyclerView recyclerView = localTaskListFragment.mRvPaintingTaskList;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                    throw null;
                }
                showButton = recyclerView.computeVerticalScrollOffset() > height;
            }
        } else {
            TaskPagerAdapter taskPagerAdapter2 = this.pagerAdapter;
            if (taskPagerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            ViewPager viewPager2 = this.pager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            Fragment fragment2 = taskPagerAdapter2.getFragmentAt(viewPager2.getCurrentItem());
            PaintingTaskListFragment paintingTaskListFragment = fragment2 instanceof PaintingTaskListFragment ? (PaintingTaskListFragment) fragment2 : null;
            if (paintingTaskListFragment == null) {
                showButton = false;
            } else {
                RecyclerView recyclerView2 = paintingTaskListFragment.mRvPaintingTaskList;
                showButton = recyclerView2 != null && recyclerView2.getVisibility() == 0
                        && recyclerView2.computeVerticalScrollOffset() > height;
            }
        }
        if (showButton) {
            View view2 = this.ivNew;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            View view3 = this.ivScrollToTop;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            }
            view3.setVisibility(View.VISIBLE);
            // The button was made visible just above, so with z false this returns here. The show
            // event is logged only for calls with z true.
            if (!z) {
                View view4 = this.ivScrollToTop;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                    throw null;
                }
                if (view4.getVisibility() == 0) {
                    return;
                }
            }
            ViewPager viewPager3 = this.pager;
            if (viewPager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            // Analytics page name: 0 is "in progress", 1 "achieve" and 2 "collect". Index 3 or any
            // other index logs an empty name.
            String str = "";
            int currentItem = viewPager3.getCurrentItem();
            if (currentItem != 0) {
                if (currentItem != 1) {
                    if (currentItem == 2) {
                        str = "collect";
                    }
                } else {
                    str = "achieve";
                }
            } else {
                str = "in progress";
            }
            Bundle bundle = HashUtils.createBundle("page", str);
            Analytics.AnalyticsEvent.logEventWithParams(bundle, "ScrollToTop_Button_show");
            return;
        }
        View view5 = this.ivNew;
        if (view5 != null) {
            view5.setVisibility(View.VISIBLE);
        }
        View view6 = this.ivScrollToTop;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
            throw null;
        }
        view6.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (i == 9000 && i2 == -1) {
            CloudSaveManager.INSTANCE.getClass();
            if (CloudSaveManager.isLogInEnabled()) {
                CloudSaveManager.updateSyncState(activity, "SYNCING");
                CloudSaveManager.checkDeviceInfo(activity, new LoginCallback(activity, this));
            }
        } else if (i == 9002 && i2 == -1) {
            GoogleAccountHelper.INSTANCE.getClass();
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_local_task_list_container, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Clears the pager's adapter before the view goes away. A fresh adapter and page set are
        // built in onViewCreated when the view is created again. Throws if onViewCreated never
        // bound the pager.
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        viewPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Throws when onViewCreated did not finish, for example when it returned early without an
        // activity.
        MyWorksViewModel myWorksViewModel = this.viewModel;
        if (myWorksViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        PaintingTaskRepository.INSTANCE.getClass();
        // Refreshes the shared painting task repository each time the screen returns to the
        // foreground.
        PaintingTaskRepository.Companion.getInstance().refresh();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = this.viewWidget;
            if (view != null) {
                // Rechecks the widget preference on every resume: the widget entry is hidden (8,
                // GONE) once prefIsOpenWidgetPage is true and shown (0) otherwise.
                view.setVisibility(PrefsHelper.getBoolean(activity, "prefIsOpenWidgetPage", false) ? 8 : 0);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logs the badge section show event on every start while achievements are enabled. A null
        // config flag fails the not-null check.
        Boolean enableAchievement = AdConfig2.enableAchievement;
        Intrinsics.checkNotNullExpressionValue(enableAchievement, "enableAchievement");
        if (enableAchievement.booleanValue()) {
            Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_Honor_show");
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Without an activity nothing below is bound, and onResume and onDestroyView will then
        // find pager and viewModel null.
        if (activity == null) {
            return;
        }
        this.clContainer = (ViewGroup) view.findViewById(R.id.cl_container);
        if (AppFeatureFlags.isWidgetEnabled()) {
            Resources viewResources = view.getResources();
            Intrinsics.checkNotNullExpressionValue(viewResources, "view.resources");
            // The widget view is looked up by name, so a layout without view_widget leaves
            // viewWidget null. A zero identifier is treated as not found.
            int resourceIdentifier = ResourcesKt.getResourceIdentifier(viewResources, "view_widget", "id", activity.getPackageName());
            if (resourceIdentifier != 0) {
                View findViewById = view.findViewById(resourceIdentifier);
                this.viewWidget = findViewById;
                if (findViewById != null) {
                    findViewById.setVisibility(PrefsHelper.getBoolean(activity, "prefIsOpenWidgetPage", false) ? 8 : 0);
                }
            }
        }
        View findViewById2 = view.findViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.pager)");
        this.pager = (ViewPager) findViewById2;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

        // Dims the non-highlighted areas and locks paging while a list is in selection mode.
        final class PageScrollCallback extends Lambda implements Function1 {

            public PageScrollCallback() {
                super(1);
            }

            /**
             * true means selection mode: the overlays are shown (0) and paging is switched off.
             * false hides them (8) and turns paging back on. Paging can be toggled only when the
             * pager is a CustomViewPager.
             */
            @Override
            public final Object invoke(Object o) {
                boolean booleanValue = (Boolean) o;
                // The external listener runs first, before this fragment changes its own overlays.
                Function1<? super Boolean, Unit> listener = LocalTaskContainerFragment.this.pageScrollListener;
                if (listener != null) {
                    listener.invoke(booleanValue);
                }
                LocalTaskContainerFragment fragment = LocalTaskContainerFragment.this;
                View highlightArea = fragment.notHighlightArea;
                if (highlightArea != null) {
                    highlightArea.setVisibility(booleanValue ? 0 : 8);
                }
                View highlightAreaTab = fragment.notHighlightAreaTab;
                if (highlightAreaTab != null) {
                    highlightAreaTab.setVisibility(!booleanValue ? 8 : 0);
                }
                ViewPager viewPager = fragment.pager;
                CustomViewPager customViewPager = null;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                }
                if (viewPager instanceof CustomViewPager) {
                    customViewPager = (CustomViewPager) viewPager;
                }
                if (customViewPager != null) {
                    customViewPager.setPageScrollEnabled(!booleanValue);
                }
                return Unit.INSTANCE;
            }
        }

        // The adapter uses the child fragment manager, so its page fragments belong to this
        // fragment. Both callbacks are set on the adapter before it is handed to the pager.
        TaskPagerAdapter taskPagerAdapter = new TaskPagerAdapter(activity, childFragmentManager);
        this.pagerAdapter = taskPagerAdapter;
        taskPagerAdapter.pageChangeCallback = new PageScrollCallback();
        // List scrolls re-evaluate the scroll-to-top button with false, which updates visibility
        // without logging the show event.
        LocalTaskListFragment.OnScrollListener fragmentListener = new LocalTaskListFragment.OnScrollListener() {

            @Override
            public final void onListScrolled() {
                LocalTaskContainerFragment.this.updateScrollToTopButton(false);
            }
        };
        TaskPagerAdapter taskPagerAdapter2 = this.pagerAdapter;
        if (taskPagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        taskPagerAdapter2.taskListener = fragmentListener;
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        viewPager.setAdapter(taskPagerAdapter2);
        ViewPager viewPager2 = this.pager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageSelected(int position) {
                String str;
                LocalTaskContainerFragment.this.updateTabSelection(position);
                LocalTaskContainerFragment.this.updateScrollToTopButton(true);
                if (position != 0) {
                    if (position == 1) {
                        str = "_AchievePage";
                    } else if (position != 2) {
                        str = "";
                    } else {
                        str = "_CollectPage";
                    }
                } else {
                    str = "_InprogressPage";
                }
                if (position == 2) {
                    Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_CollectPage_onCreate");
                } else {
                    Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks" + str + "_show");
                }
            }

            @Override
            public final void onPageScrolled(int i, float f, int i2) {
            }
        });
        View findViewById3 = view.findViewById(R.id.tab_in_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tab_in_progress)");
        this.clTabInProgress = (ConstraintLayout) findViewById3;
        this.notHighlightArea = view.findViewById(R.id.not_highlight_area);
        Resources resources = getResources();
        // The tab overlay is looked up by resource name through ViewLookup, so it may be null.
        this.notHighlightAreaTab = ViewLookup.findViewByIdName(resources, "resources", activity, resources, "not_highlight_area_tab", "id", view);
        View findViewById4 = view.findViewById(R.id.tab_done);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tab_done)");
        this.clTabDone = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.tab_collection);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tab_collection)");
        this.clTabCollection = (ConstraintLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.tab_upload);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tab_upload)");
        this.clTabUpload = (ConstraintLayout) findViewById6;
        View view2 = this.clTabInProgress;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabInProgress");
            throw null;
        }
        view2.setOnClickListener(new WorksClickListener(this, 2));
        View view3 = this.clTabDone;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabDone");
            throw null;
        }
        view3.setOnClickListener(new WorksClickListener(this, 1));
        // The collection tab is hidden when the config flag is off, but it still gets its click
        // listener. Its label's visibility below follows the same flag.
        Boolean showCollection = AdConfig2.enableCollection;
        if (!showCollection.booleanValue()) {
            View view4 = this.clTabCollection;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
                throw null;
            }
            view4.setVisibility(View.GONE);
        }
        View view5 = this.clTabCollection;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
            throw null;
        }
        view5.setOnClickListener(new TabActionClickListener(this, 1));
        View view6 = this.clTabUpload;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTabUpload");
            throw null;
        }
        view6.setOnClickListener(new FragmentActionClickListener(this, 6));
        View findViewById7 = view.findViewById(R.id.tab_in_progress_label);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tab_in_progress_label)");
        this.tvTabInProgressLabel = (AppCompatTextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tab_done_label);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tab_done_label)");
        this.tvTabDoneLabel = (AppCompatTextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.tab_done_count);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.tab_done_count)");
        this.tvTabDoneCount = (AppCompatTextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.tab_collection_label);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.tab_collection_label)");
        this.tvTabCollectionLabel = (AppCompatTextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.tab_upload_label);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.tab_upload_label)");
        this.tvTabUploadLabel = (AppCompatTextView) findViewById11;
        AppCompatTextView appCompatTextView = this.tvTabCollectionLabel;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabCollectionLabel");
            throw null;
        }
        appCompatTextView.setVisibility(showCollection.booleanValue() ? 0 : 8);
        TextView textView = this.tvTabDoneCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
            throw null;
        }
        // The done count shows "0" before any task count arrives.
        textView.setText("0");
        ViewPager viewPager3 = this.pager;
        if (viewPager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        // Starts on page 0 without animation and styles the tabs directly, so the header is
        // correct even if no page-selected callback fires. The first page's show event is logged
        // here for the same reason.
        viewPager3.setCurrentItem(0, false);
        updateTabSelection(0);
        Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_InprogressPage_show");
        View findViewById12 = view.findViewById(R.id.iv_settings);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.iv_settings)");
        ((AppCompatImageView) findViewById12).setOnClickListener(new SettingsClickListener(activity, 1));
        View findViewById13 = view.findViewById(R.id.top_view);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.top_view)");
        this.vTopView = findViewById13;
        View findViewById14 = view.findViewById(R.id.top_space);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.top_space)");
        this.vTopSpace = findViewById14;
        // top_space is always hidden. top_view is GONE (no space) under the full-screen or
        // simplified layout, INVISIBLE (keeps its space) in the other compact case, and VISIBLE
        // when the compact flag is off.
        findViewById14.setVisibility(View.GONE);
        if (((Boolean) AppFeatureFlags.compactTopView.getValue()).booleanValue()) {
            if (AppFeatureFlags.isFullScreenTopLayout() || AppFeatureFlags.isSimplifiedLayout()) {
                View view7 = this.vTopView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                    throw null;
                }
            } else {
                View view8 = this.vTopView;
                if (view8 != null) {
                    view8.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                    throw null;
                }
            }
        } else {
            View view9 = this.vTopView;
            if (view9 != null) {
                view9.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vTopView");
                throw null;
            }
        }
        CloudSaveManager.INSTANCE.getClass();
        // The login panel is bound only when log-in is enabled. Otherwise all its fields stay
        // null, and showNotLoggedIn, showSynced and loadAccountImage skip them.
        if (CloudSaveManager.isLogInEnabled()) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_account_image);
            this.ivAccountImage = appCompatImageView;
            if (appCompatImageView != null) {
                appCompatImageView.setOnClickListener(new AccountImageClickListener(activity, 0));
            }
            this.tvClickToSync = (AppCompatTextView) view.findViewById(R.id.tv_click_to_sync);
            this.llNotLogIn = (LinearLayout) view.findViewById(R.id.ll_not_log_in);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_log_in_button);
            if (appCompatTextView2 != null) {
                appCompatTextView2.setOnClickListener(new LogInClickListener(6, this, activity));
            }
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tv_not_log_in_description);
            this.llLogInSyncing = (LinearLayout) view.findViewById(R.id.ll_log_in_syncing);
            this.tvSyncingAccountName = (AppCompatTextView) view.findViewById(R.id.tv_syncing_account_name);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tv_syncing_description);
            this.tvSyncingDescription = appCompatTextView4;
            if (appCompatTextView4 != null) {
                // The syncing description starts with a count of 0, the same text showNotLoggedIn
                // restores.
                appCompatTextView4.setText(getString(R.string.log_in_syncing, Integer.valueOf(0)));
            }
            this.clLogInSynced = (ConstraintLayout) view.findViewById(R.id.cl_log_in_synced);
            this.tvSyncedAccountName = (AppCompatTextView) view.findViewById(R.id.tv_synced_account_name);
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.tv_synced_finished_pictures);
            this.tvSyncedFinishedPicturesValue = (AppCompatTextView) view.findViewById(R.id.tv_synced_finished_pictures_value);
            this.tvSyncedBadgeCount = (AppCompatTextView) view.findViewById(R.id.tv_synced_badge_count);
            this.tvSyncedBadgeCountValue = (AppCompatTextView) view.findViewById(R.id.tv_synced_badge_count_value);
            // The badge count rows are hidden when achievements are off or sync details are
            // hidden. The last sync time rows below are hidden only for the latter.
            if (!AdConfig2.enableAchievement || AppFeatureFlags.hideSyncDetails()) {
                View view10 = this.tvSyncedBadgeCount;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
                View view11 = this.tvSyncedBadgeCountValue;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
            }
            this.tvSyncedLastSyncTime = (AppCompatTextView) view.findViewById(R.id.tv_synced_last_sync_time);
            this.tvSyncedLastSyncTimeValue = (AppCompatTextView) view.findViewById(R.id.tv_synced_last_sync_time_value);
            if (AppFeatureFlags.hideSyncDetails()) {
                View view12 = this.tvSyncedLastSyncTime;
                if (view12 != null) {
                    view12.setVisibility(View.GONE);
                }
                View view13 = this.tvSyncedLastSyncTimeValue;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
            }
            this.llLogInLoggingOut = (LinearLayout) view.findViewById(R.id.ll_log_in_logging_out);
            this.tvLoggingOutAccountName = (AppCompatTextView) view.findViewById(R.id.tv_logging_out_account_name);
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            AccountViewModelFactory factory = new AccountViewModelFactory(application);
            // The account view model lives in this fragment's ViewModelStore, so it is not shared
            // with the activity or other fragments.
            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory);
            this.accountViewModel = viewModelProvider.get(AccountViewModel.class);
            // loginState and syncState each hold a LiveData as their value, and each one is
            // observed only when that value is present.
            LiveData liveData = (MutableLiveData) this.accountViewModel.loginState.getValue();
            if (liveData != null) {
                liveData.observe(getViewLifecycleOwner(), new LoginStateObserver(4, activity, this));
            }
            AccountViewModel accountViewModel2 = this.accountViewModel;
            if (accountViewModel2 != null) {
                LiveData liveData2 = (MutableLiveData) accountViewModel2.syncState.getValue();
                if (liveData2 != null) {
                    liveData2.observe(getViewLifecycleOwner(), new WorksObserver(this, 1));
                }
            }
        }
        this.clAchievementBadgeList = (ConstraintLayout) view.findViewById(R.id.cl_achievement_badge_list);
        // The badge strip is hidden in the simplified layout or when achievements are off. Its
        // click listener is still set either way.
        if (AppFeatureFlags.isSimplifiedLayout() || !AdConfig2.enableAchievement.booleanValue()) {
            View view14 = this.clAchievementBadgeList;
            if (view14 != null) {
                view14.setVisibility(View.GONE);
            }
        }
        View view15 = this.clAchievementBadgeList;
        if (view15 != null) {
            view15.setOnClickListener(new ActionClickListener(14, this, activity));
        }
        AchievementBadgeAdapter badgeAdapter = new AchievementBadgeAdapter(activity);
        this.achievementAdapter = badgeAdapter;
        // Badge taps go to AchievementClickListener, which opens AchievementActivity through this
        // fragment.
        badgeAdapter.clickListener = new AchievementClickListener(activity, this);
        this.rvAchievementBadge = (RecyclerView) view.findViewById(R.id.rv_achievement_badge);
        RecyclerView recyclerView = this.rvAchievementBadge;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.achievementAdapter);
        }
        RecyclerView recyclerView2 = this.rvAchievementBadge;
        if (recyclerView2 != null) {
            FragmentActivity layoutActivity = getActivity();
            // A GridLayoutManager with span count 1 and horizontal orientation (0) lays the badges
            // out in a single scrolling row.
            LinearLayoutManager layoutManager = new GridLayoutManager(layoutActivity, 1);
            layoutManager.setOrientation(0);
            recyclerView2.setLayoutManager(layoutManager);
        }
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(R.id.tv_achievement_title);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.iv_achievement_more);
        if (appCompatImageView2 != null) {
            appCompatImageView2.setOnClickListener(new WorksClickListener(this, 0));
        }
        View findViewById15 = view.findViewById(R.id.iv_scroll_to_top);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.iv_scroll_to_top)");
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById15;
        this.ivScrollToTop = appCompatImageView3;
        // The button starts with its layout visibility. updateScrollToTopButton and scrollToTop
        // toggle it afterwards.
        appCompatImageView3.setOnClickListener(new TabActionClickListener(this, 0));
        Resources resources2 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "resources");
        // The ticket count view is looked up by name, and its card is taken from its parent only
        // when that parent is a CardView, so either may end up null.
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) view.findViewById(ResourcesKt.getResourceIdentifier(resources2, "tv_floating_ad_ticket_count", "id", activity.getPackageName()));
        this.tvFloatingAdTicketCount = appCompatTextView7;
        ViewParent parent = appCompatTextView7 != null ? appCompatTextView7.getParent() : null;
        this.cardFloatingAdTicket = parent instanceof CardView ? (CardView) parent : null;
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(R.id.iv_new);
        this.ivNew = appCompatImageView4;
        if (appCompatImageView4 != null) {
            appCompatImageView4.setOnClickListener(new NewPictureClickListener(7, this, activity));
        }
        Application application2 = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
        // MyWorksViewModel is scoped to this fragment. Its task count is observed on the view
        // lifecycle.
        MyWorksViewModelFactory worksFactory = new MyWorksViewModelFactory(application2, 1);
        ViewModelStore viewModelStore2 = getViewModelStore();
        this.viewModel = new ViewModelProvider(viewModelStore2, worksFactory).get(MyWorksViewModel.class);
        this.viewModel.getTaskCount().observe(getViewLifecycleOwner(), new WorksObserver(this, 0));
        Application application3 = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application3, "parentActivity.application");
        SharedStateViewModelFactory sharedStateFactory = new SharedStateViewModelFactory(application3);
        ViewModelStore viewModelStore3 = getViewModelStore();
        ((LiveData) new ViewModelProvider(viewModelStore3, sharedStateFactory).get(SharedStateViewModel.class).state.getValue())
                .observe(getViewLifecycleOwner(), new SharedStateObserver(this, 8));
        Boolean enableAdTicket = AdConfig2.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        // When ad tickets are enabled, both ticket views are driven by two LiveData sources on the
        // activity-scoped AdTicketViewModel. When disabled, both views are hidden instead.
        if (enableAdTicket.booleanValue()) {
            Application application4 = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application4, "parentActivity.application");
            AdTicketViewModelFactory ticketFactory = new AdTicketViewModelFactory(application4);
            this.adTicketViewModel = new ViewModelProvider(activity, ticketFactory).get(AdTicketViewModel.class);
            LiveData liveData3 = this.adTicketViewModel.ticketCount;
            LifecycleOwner liveDataLifecycleOwner = getViewLifecycleOwner();

            // Shows the ticket count, and its card, only while there are tickets and they are not hidden.
            final class TicketCountCallback extends Lambda implements Function1 {

                public TicketCountCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    // Both views follow one rule: visible when count > 0 and hideTicket is not
                    // TRUE, with a null hideTicket counting as not hidden. Example: count 2 with
                    // hideTicket null shows both, while count 0 hides both whatever hideTicket
                    // holds. The text is updated even when the views end up hidden.
                    Integer count = (Integer) o;
                    LocalTaskContainerFragment fragment = LocalTaskContainerFragment.this;
                    TextView countText = fragment.tvFloatingAdTicketCount;
                    if (countText != null) {
                        countText.setText(fragment.getString(R.string.multiply_n, count));
                    }
                    View cardView = LocalTaskContainerFragment.this.cardFloatingAdTicket;
                    if (cardView != null) {
                        Intrinsics.checkNotNullExpressionValue(count, "count");
                        boolean cardVisible;
                        if (count.intValue() > 0) {
                            AdTicketViewModel ticketViewModel = LocalTaskContainerFragment.this.adTicketViewModel;
                            if (ticketViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            cardVisible = !Intrinsics.areEqual(ticketViewModel.hideTicket.getValue(), Boolean.TRUE);
                        } else {
                            cardVisible = false;
                        }
                        cardView.setVisibility(cardVisible ? 0 : 8);
                    }
                    View countView = LocalTaskContainerFragment.this.tvFloatingAdTicketCount;
                    if (countView != null) {
                        Intrinsics.checkNotNullExpressionValue(count, "count");
                        boolean countVisible;
                        if (count.intValue() > 0) {
                            AdTicketViewModel ticketViewModel2 = LocalTaskContainerFragment.this.adTicketViewModel;
                            if (ticketViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            countVisible = !Intrinsics.areEqual(ticketViewModel2.hideTicket.getValue(), Boolean.TRUE);
                        } else {
                            countVisible = false;
                        }
                        countView.setVisibility(countVisible ? 0 : 8);
                    }
                    return Unit.INSTANCE;
                }
            }

            // ObserverWrapper adapts the Function1 to a LiveData Observer.
            liveData3.observe(liveDataLifecycleOwner, new ObserverWrapper(new TicketCountCallback()));
            AdTicketViewModel ticketViewModel = this.adTicketViewModel;
            if (ticketViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
            LiveData liveData4 = ticketViewModel.hideTicket;
            LifecycleOwner liveDataLifecycleOwner2 = getViewLifecycleOwner();

            // Hides the ticket count and its card when requested, or when no tickets are left.
            final class TicketVisibilityCallback extends Lambda implements Function1 {

                public TicketVisibilityCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    // Applies the same rule from the hideTicket side, so a change to either
                    // LiveData gives the same visibility. A missing ticket count reads as 0, so
                    // hidden false with no count yet still hides both views.
                    Boolean hidden = (Boolean) o;
                    Integer defaultCount = 0;
                    View countView = LocalTaskContainerFragment.this.tvFloatingAdTicketCount;
                    if (countView != null) {
                        boolean countVisible;
                        if (!hidden) {
                            AdTicketViewModel model = LocalTaskContainerFragment.this.adTicketViewModel;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            Integer value = (Integer) model.ticketCount.getValue();
                            countVisible = (value == null ? defaultCount : value).intValue() > 0;
                        } else {
                            countVisible = false;
                        }
                        countView.setVisibility(countVisible ? 0 : 8);
                    }
                    View cardView = LocalTaskContainerFragment.this.cardFloatingAdTicket;
                    if (cardView != null) {
                        boolean cardVisible;
                        if (!hidden) {
                            AdTicketViewModel model2 = LocalTaskContainerFragment.this.adTicketViewModel;
                            if (model2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            Integer value2 = (Integer) model2.ticketCount.getValue();
                            cardVisible = (value2 != null ? value2 : defaultCount).intValue() > 0;
                        } else {
                            cardVisible = false;
                        }
                        cardView.setVisibility(cardVisible ? 0 : 8);
                    }
                    return Unit.INSTANCE;
                }
            }

            liveData4.observe(liveDataLifecycleOwner2, new ObserverWrapper(new TicketVisibilityCallback()));
        } else {
            View view16 = this.tvFloatingAdTicketCount;
            if (view16 != null) {
                view16.setVisibility(View.GONE);
            }
            View view17 = this.cardFloatingAdTicket;
            if (view17 != null) {
                view17.setVisibility(View.GONE);
            }
        }
        // A caller can open a given page through key_move_to_subpage_int, and a missing key reads
        // as 0. Moving to a different index goes through onPageSelected, which restyles the tabs
        // and logs that page's event.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            int intValue = Integer.valueOf(arguments.getInt("key_move_to_subpage_int")).intValue();
            ViewPager viewPager4 = this.pager;
            if (viewPager4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            viewPager4.setCurrentItem(intValue, false);
        }
        // Applied last, so it overrides the collection tab's earlier visibility from the config
        // flag.
        if (AppFeatureFlags.hideExtraTabs()) {
            View view18 = this.clTabCollection;
            if (view18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clTabCollection");
                throw null;
            }
            view18.setVisibility(View.GONE);
            View view19 = this.clTabUpload;
            if (view19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clTabUpload");
                throw null;
            }
            view19.setVisibility(View.GONE);
        }
    }
}
