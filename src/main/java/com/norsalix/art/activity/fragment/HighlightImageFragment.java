/*
 * Shows a non-cancelable dialog fragment next to a pressed list item, with a bubble holding a
 * collect toggle and a two-column recommendation list, plus an optional hint.
 * HighlightImageFactory.show stores the item's location, task, bitmap size and callback on a new
 * or already shown instance. onViewCreated then binds views, reads screen size, builds the list
 * and sets the collect controls, while positionBubble and positionLongPressHint place the bubble
 * and hint from the stored values. List events pass through relayListener to callback.
 * setHighlight separately overlays a copy view in the host and blocks list touches with the shared
 * touchBlocker.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdapterObserver;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFeatureFlags;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.OnClickDispatcher;
import com.ixvonix.lib.CollectTouchListener;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.FlagRunnable;
import com.ixvonix.lib.FragmentRunnable;
import com.ixvonix.lib.GridSpacingItemDecoration;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.LogText;
import com.ixvonix.lib.TaskListPagingViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.ViewClickHandler;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemClickCollectView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HighlightImageFragment extends BaseDialogFragment {
    /**
     * Static, so shared by every instance: show sets it to true, and only picking an item through
     * relayListener sets it back to false.
     */
    public static boolean isDialogShowing;
    public static final String TAG;
    /* Intercepts every touch on the list while the highlight is shown. */
    @NotNull
    public static RecyclerView.OnItemTouchListener touchBlocker;

    /**
     * Boxed so that null means setTaskInfo has not run; in that case onViewCreated leaves the
     * collect controls as inflated.
     */
    @Nullable
    public Boolean isCollect;
    /**
     * Replaced on every show; each relay and dismiss path checks it for null, so events are
     * dropped while it is unset.
     */
    @Nullable
    public ExhibitionAdapter.TaskActionCallback callback;
    /**
     * The view fields are bound in onViewCreated and stay null before that; code that reads them
     * raises an uninitialized-property exception rather than a NullPointerException.
     */
    public ConstraintLayout clContainer;
    public ConstraintLayout clLongPressHint;
    public ConstraintLayout containerLayout;
    public View getButton;
    /**
     * blockView and blockBottomView are toggled as a pair: positionBubble shows the top one for
     * the upper half of the screen and the bottom one for the lower half.
     */
    public View blockView;
    public View blockBottomView;
    public ImageView ivCollect;
    public ImageView ivLine;
    public View titleView;
    public RecyclerView rvFinishWithRecommendTaskList;
    public ItemClickCollectView collectView;
    public ProgressBar loading;
    /**
     * Runs on every dismiss. onDismiss creates it lazily only when null, so a lambda stored here
     * beforehand replaces the default; it must implement Function0 or the cast in onDismiss fails.
     */
    @Nullable
    public Lambda dismissAction;
    /**
     * Set by setBitmapSize; half of each dimension is added to location to reach the item's center
     * when the bubble and hint are placed.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Display size in pixels, read in onViewCreated; positionBubble splits the screen into halves
     * with these and clamps the bubble against them.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * When null, onViewCreated builds no recommendation list, shows no collect controls and logs
     * no task event.
     */
    @Nullable
    public PaintingTaskBrief task;
    /**
     * Adapter position of the pressed item, passed on to the collect icon's touch listener.
     */
    public int position;
    /**
     * x then y of the pressed item, which positionBubble converts by subtracting the visible
     * window frame's origin; show stores the caller's array itself, so later writes by the caller
     * are seen here.
     */
    @NotNull
    public int[] location = {0, 0};
    /**
     * Smallest y for a bubble in the upper half of the screen; onViewCreated resets it to 200 each
     * time the view is created.
     */
    public int MIN_HINT_Y = 200;
    @NotNull
    public final ExhibitionAdapter.TaskActionCallback relayListener = new ExhibitionAdapter.TaskActionCallback() {
        @Override
        public final void onRetry() {
            ExhibitionAdapter.TaskActionCallback taskActionCallback = HighlightImageFragment.this.callback;
            if (taskActionCallback != null) {
                taskActionCallback.onRetry();
            }
        }

        @Override
        public final void onOffsetChanged(float xOffset, float yOffset) {
            ExhibitionAdapter.TaskActionCallback taskActionCallback = HighlightImageFragment.this.callback;
            if (taskActionCallback != null) {
                taskActionCallback.onOffsetChanged(xOffset, yOffset);
            }
        }

        @Override
        public final void onLongPress(@NotNull Point point, @NotNull PaintingTaskBrief paintingTaskBrief) {
            // Long presses inside this dialog's list are not forwarded to callback; they go to the
            // interface's default handler with the task and point.
            ExhibitionAdapter.TaskActionCallback.Defaults.handleTaskPoint(paintingTaskBrief, point);
        }

        @Override
        public final void onPositionPicked(int position, @NotNull PaintingTaskBrief task) {
            Intrinsics.checkNotNullParameter(task, "task");
            ExhibitionAdapter.TaskActionCallback taskActionCallback = HighlightImageFragment.this.callback;
            if (taskActionCallback != null) {
                taskActionCallback.onPositionPicked(position, task);
            }
            // Two events are logged: one for the picked recommendation, and, when this dialog has
            // a task, one linking the pick to the item that opened it.
            Analytics.AnalyticsEvent analyticsEvent = Analytics.Companion;
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            bundle.putString("from", "longpress");
            Analytics.AnalyticsEvent.logEvent(bundle, "RecommendList_Image_onClick");
            PaintingTaskBrief paintingTaskBrief = HighlightImageFragment.this.task;
            if (paintingTaskBrief != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("cardName", paintingTaskBrief.getId());
                Analytics.AnalyticsEvent.logEvent(bundle2, "ListLongPress_Image_onClick");
            }
            HighlightImageFragment.this.getClass();
            // The flag is cleared before dismissing, and onDismiss does not touch it.
            // dismissAllowingStateLoss lets the dismiss proceed even after the host's state has
            // been saved.
            HighlightImageFragment.isDialogShowing = false;
            HighlightImageFragment.this.dismissAllowingStateLoss();
        }

        @Override
        public final void onRefresh() {
            ExhibitionAdapter.TaskActionCallback taskActionCallback = HighlightImageFragment.this.callback;
            if (taskActionCallback != null) {
                taskActionCallback.onRefresh();
            }
        }

        @Override
        public final void onSlotClicked(int position, @NotNull PaintingTaskBrief task) {
            Intrinsics.checkNotNullParameter(task, "task");
            ExhibitionAdapter.TaskActionCallback taskActionCallback = HighlightImageFragment.this.callback;
            if (taskActionCallback != null) {
                taskActionCallback.onSlotClicked(position, task);
            }
        }

        // The callbacks from here down do nothing, so these events from the dialog's list never
        // reach callback.
        @Override
        public final void onPreviewToggled(boolean show, @Nullable View view, @Nullable View castView) {
        }

        @Override
        public final void onCollageReady(@NotNull int[] location, @NotNull PaintingTaskBrief paintingTaskBrief, int position,
                boolean collect, @NotNull Bitmap bitmap, boolean hint) {
        }

        @Override
        public final void onLoadMore() {
        }

        @Override
        public final void onTaskChecked(@NotNull PaintingTaskBrief paintingTaskBrief, boolean z) {
            Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        }

        @Override
        public final void onEmptyState(@NotNull PaintingTaskBrief paintingTaskBrief) {
        }

        @Override
        public final void onDismiss() {
        }

        @Override
        public final void onTaskOpened() {
        }
    };

    static {
        new HighlightImageFactory();
        TAG = HighlightImageFragment.class.getSimpleName();
        // Returning true from onInterceptTouchEvent for every event means RecyclerView hands the
        // rest of each gesture to onTouchEvent, which drops it, so items get no touches and the
        // list does not scroll.
        touchBlocker = new RecyclerView.OnItemTouchListener() {
            @Override
            public final void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                Intrinsics.checkNotNullParameter(rv, "rv");
                Intrinsics.checkNotNullParameter(e, "e");
            }

            @Override
            public final boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
                Intrinsics.checkNotNullParameter(rv, "rv");
                Intrinsics.checkNotNullParameter(e, "e");
                return true;
            }

            @Override
            public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
    }

    /**
     * Static entry points: newInstance builds a bare fragment, show creates or updates the
     * instance under the tag highlightImageFragment, and setHighlight toggles the overlay copy in
     * the host.
     */
    public static final class HighlightImageFactory {
        /**
         * No task, bitmap size, location or callback is set, so onViewCreated skips the
         * recommendation list, the collect controls and the task event; is_collect is fixed to
         * false.
         */
        public static HighlightImageFragment newInstance(boolean state) {
            HighlightImageFragment fragment = new HighlightImageFragment();
            fragment.setCancelable(false);
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_hint", state);
            arguments.putBoolean("is_collect", false);
            fragment.setArguments(arguments);
            return fragment;
        }

        public static void show(@NotNull int[] location, @NotNull PaintingTaskBrief task, int position, boolean collectEntrance,
                @NotNull Bitmap bitmap, boolean isHint, @NotNull ExhibitionAdapter.TaskActionCallback listener,
                @NotNull LifecycleObserver observer, @NotNull FragmentManager manager, boolean isCollect) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Looking up by tag lets a repeated show reuse the dialog already in the manager
            // instead of adding a second one.
            Fragment fragment = manager.findFragmentByTag("highlightImageFragment");
            HighlightImageFragment existing;
            if (fragment instanceof HighlightImageFragment) {
                existing = (HighlightImageFragment) fragment;
            } else {
                existing = null;
            }
            if (existing == null) {
                // State is set before show; DialogFragment.show commits a transaction, so
                // onViewCreated runs later and can read the task, size and location set here.
                HighlightImageFragment created = new HighlightImageFragment();
                created.setCancelable(false);
                Bundle arguments = new Bundle();
                arguments.putBoolean("is_hint", isHint);
                arguments.putBoolean("is_collect", isCollect);
                created.setArguments(arguments);
                created.location = location;
                created.setTaskInfo(task, position, collectEntrance);
                created.setBitmapSize(bitmap);
                created.callback = listener;
                // Each call adds observer to the fragment's lifecycle, on both the new and the
                // reuse path.
                created.getLifecycle().addObserver(observer);
                created.show(manager, "highlightImageFragment");
            } else {
                // Onto the reused instance, which already has the fields: when its views exist,
                // onViewCreated has run and will not run again for this update, so the hint and
                // bubble are moved here directly; when they are still null nothing is moved.
                existing.location = location;
                existing.setTaskInfo(task, position, collectEntrance);
                existing.setBitmapSize(bitmap);
                existing.callback = listener;
                existing.getLifecycle().addObserver(observer);
                ConstraintLayout hintLayout = existing.clLongPressHint;
                if (hintLayout != null) {
                    int[] existingLocation = existing.location;
                    existing.positionLongPressHint(existingLocation[0], existingLocation[1], hintLayout);
                }
                ConstraintLayout containerLayout = existing.clContainer;
                if (containerLayout != null) {
                    int[] existingLocation = existing.location;
                    existing.positionBubble(existingLocation[0], existingLocation[1], containerLayout);
                }
            }
            // Set on both paths, even before the new dialog's transaction has run.
            HighlightImageFragment.isDialogShowing = true;
        }

        /**
         * When show is true, blocks touches on rv, shows block and adds castView to
         * contentContainer, sized to the anchor and offset by its x and y through
         * contentContainer's margins; when false, it undoes these steps. A null anchor yields a
         * zero-size copy at the origin.
         */
        public static void setHighlight(boolean show, @Nullable View anchorView, @Nullable View castView, @Nullable RecyclerView rv,
                @Nullable View block, @NotNull ViewGroup contentContainer) {
            float x = 0.0f;
            float y;
            int width;
            int height;
            // getX and getY are relative to the anchor's own parent, so the copy lines up only
            // when contentContainer's parent shares that origin.
            if (anchorView != null) {
                x = anchorView.getX();
                y = anchorView.getY();
                width = anchorView.getWidth();
                height = anchorView.getHeight();
            } else {
                height = 0;
                width = 0;
                y = 0.0f;
            }
            if (show) {
                if (rv != null) {
                    // Each on call adds the shared blocker and each off call removes it, so on and
                    // off calls should alternate.
                    rv.addOnItemTouchListener(HighlightImageFragment.touchBlocker);
                }
                if (block != null) {
                    block.setVisibility(View.VISIBLE);
                }
                if (castView != null) {
                    // castView must not already have a parent, since ViewGroup.addView throws for
                    // a child attached elsewhere.
                    contentContainer.addView(castView);
                    // The params are changed in place and take effect at the requestLayout calls
                    // below; the size copies the anchor's width and height at this moment.
                    ViewGroup.LayoutParams foreLP = castView.getLayoutParams();
                    if (foreLP != null) {
                        foreLP.width = width;
                        foreLP.height = height;
                    }
                    ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    // The margins move the copy only if contentContainer's params support margins;
                    // otherwise it stays where contentContainer is.
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                    }
                    if (marginLayoutParams != null) {
                        marginLayoutParams.leftMargin = (int) (x + 0);
                        marginLayoutParams.topMargin = (int) y;
                    }
                    contentContainer.requestLayout();
                    contentContainer.invalidate();
                    castView.requestLayout();
                    castView.invalidate();
                }
            } else {
                if (rv != null) {
                    rv.removeOnItemTouchListener(HighlightImageFragment.touchBlocker);
                }
                if (block != null) {
                    block.setVisibility(View.GONE);
                }
                // Removes every child, not only castView, so contentContainer should hold nothing
                // but the highlight copy.
                contentContainer.removeAllViews();
                contentContainer.requestLayout();
                contentContainer.invalidate();
            }
        }
    }

    /**
     * Only the dimensions are kept; the bitmap itself is not stored.
     */
    public final void setBitmapSize(@NotNull Bitmap bitmap) {
        this.bitmapHeight = bitmap.getHeight();
        this.bitmapWidth = bitmap.getWidth();
    }

    /**
     * Called before the view exists or while it is shown; onViewCreated reads these values, while
     * show's reuse path sees them only through the positioning calls.
     */
    public final void setTaskInfo(@NotNull PaintingTaskBrief item, int position, boolean collect) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.task = item;
        this.position = position;
        this.isCollect = Boolean.valueOf(collect);
    }

    /* Places the bubble next to the pressed item; the background depends on the screen quadrant. */
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void positionBubble(float x, float y, ConstraintLayout content) {
        // Does nothing while the fragment has no activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Subtracting the visible frame's left and top converts x and y into coordinates that
        // exclude system areas such as the status bar.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        float x2 = x - ((float) rect.left);
        float y2 = y - ((float) rect.top);
        // This is the bubble's laid-out size, which is zero before layout, so the offsets below
        // only take effect once it has been laid out.
        int width = content.getWidth();
        int height = content.getHeight();
        // Starts from the item's center. Example: bitmap 300x300, bubble 600x300, x2 100, y2 340
        // give lY = 150 - 12 + 340 = 478 and lX = 150 - 80 + 100 = 170.
        float tY = (((float) this.bitmapHeight) * 1.0f) / 2.0f;
        float contentHeight = (float) height;
        float lY = tY - ((0.6f * contentHeight) / 15.0f) + y2;
        float tX = (((float) this.bitmapWidth) * 1.0f) / 2.0f;
        float contentWidth = (float) width;
        float lX = tX - ((0.8f * contentWidth) / 6.0f) + x2;
        Resources resources = getResources();
        int imageId;
        // Integer division; the test uses the bubble's provisional left edge, not the item's
        // center. With lX 170 on a 1080 px screen the left branch runs.
        if (lX < this.screenWidth / 2) {
            float right = (float) this.screenWidth;
            // Keeps the right edge on screen: lX 600 with width 600 becomes 480; no left clamp is
            // applied.
            if (lX + contentWidth > right) {
                lX = right - contentWidth;
            }
            // Upper half: the bubble is pushed down to at least MIN_HINT_Y. With lY 478 on a 2000
            // px screen it stays at 478 and img_longpress_1 is used.
            if (lY < this.screenHeight / 2) {
                float minY = (float) this.MIN_HINT_Y;
                if (lY < minY) {
                    lY = minY;
                }
                // The top block is shown and the bottom one hidden; the lower-half branches do the
                // opposite.
                View block = this.blockView;
                if (block == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("block");
                    throw null;
                }
                block.setVisibility(View.VISIBLE);
                View blockBottom = this.blockBottomView;
                if (blockBottom == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blockBottom");
                    throw null;
                }
                blockBottom.setVisibility(View.GONE);
                imageId = com.paint.by.number.pixel.art.coloring.pages.R.drawable.img_longpress_1;
            } else {
                // Moves the bubble up by 6.2/7 of its height, then keeps its bottom at least 150
                // px above the screen bottom. Example: y2 1440 gives lY 1578, minus about 265.7
                // for a 300 px bubble is about 1312.3, whose bottom of 1612.3 is under 1850, so no
                // clamp applies.
                lY -= (6.2f * contentHeight) / 7.0f;
                if (lY + contentHeight > this.screenHeight - 150) {
                    lY = this.screenHeight - 150.0f - contentHeight;
                }
                View block = this.blockView;
                if (block == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("block");
                    throw null;
                }
                block.setVisibility(View.GONE);
                View blockBottom = this.blockBottomView;
                if (blockBottom == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blockBottom");
                    throw null;
                }
                blockBottom.setVisibility(View.VISIBLE);
                imageId = com.paint.by.number.pixel.art.coloring.pages.R.drawable.img_longpress_3;
            }
        } else {
            // Right half: shifts the bubble left by 0.7 of its width, so lX 700 with width 600
            // becomes 280; unlike the left half, no horizontal clamp follows.
            lX -= (contentWidth * 3.5f) / 5.0f;
            // Same vertical rules as the left half; only the background differs, img_longpress_2
            // in the upper half and img_longpress_4 in the lower.
            if (lY < this.screenHeight / 2) {
                float minY = (float) this.MIN_HINT_Y;
                if (lY < minY) {
                    lY = minY;
                }
                View block = this.blockView;
                if (block == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("block");
                    throw null;
                }
                block.setVisibility(View.VISIBLE);
                View blockBottom = this.blockBottomView;
                if (blockBottom == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blockBottom");
                    throw null;
                }
                blockBottom.setVisibility(View.GONE);
                imageId = com.paint.by.number.pixel.art.coloring.pages.R.drawable.img_longpress_2;
            } else {
                lY -= (6.2f * contentHeight) / 7.0f;
                if (lY + contentHeight > this.screenHeight - 150) {
                    lY = this.screenHeight - 150.0f - contentHeight;
                }
                View block = this.blockView;
                if (block == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("block");
                    throw null;
                }
                block.setVisibility(View.GONE);
                View blockBottom = this.blockBottomView;
                if (blockBottom == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blockBottom");
                    throw null;
                }
                blockBottom.setVisibility(View.VISIBLE);
                imageId = com.paint.by.number.pixel.art.coloring.pages.R.drawable.img_longpress_4;
            }
        }
        // The drawable is resolved with the bubble's own theme and applied before the final x and
        // y.
        content.setBackground(ResourcesCompat.getDrawable(resources, imageId, content.getContext().getTheme()));
        content.setX(lX);
        content.setY(lY);
        content.invalidate();
    }

    /**
     * Places the hint from the item's center like positionBubble, but with fixed offsets and no
     * quadrant test or screen clamp, and it shows the top block and hides the bottom one. Example:
     * bitmap 300x300, hint 600x200, x2 100, y2 340 give y = 150 - 17.3 + 340 = 472.7 and x = 150 -
     * 140 + 100 = 110.
     */
    public final void positionLongPressHint(float x, float y, ConstraintLayout content) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int width = content.getWidth();
        int height = content.getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        float x2 = x - ((float) rect.left);
        float y2 = y - ((float) rect.top);
        float lY = (((float) this.bitmapHeight) * 1.0f) / 2.0f - (((float) height) * 1.3f) / 15.0f + y2;
        content.setX((((float) this.bitmapWidth) * 1.0f) / 2.0f - (((float) width) * 1.4f) / 6.0f + x2);
        content.setY(lY);
        View block = this.blockView;
        if (block == null) {
            Intrinsics.throwUninitializedPropertyAccessException("block");
            throw null;
        }
        block.setVisibility(View.VISIBLE);
        View blockBottom = this.blockBottomView;
        if (blockBottom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockBottom");
            throw null;
        }
        blockBottom.setVisibility(View.GONE);
        content.invalidate();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; the inherited configureDialog runs after the
        // style is set.
        setStyle(1, com.paint.by.number.pixel.art.coloring.pages.R.style.TransparentTheme);
        configureDialog();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container2, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.paint.by.number.pixel.art.coloring.pages.R.layout.dialog_highlight_image, container2);
        // getDialog and its window may be null, in which case the window setup is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                LogText.setupWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The default action is created once and cached, so later dismisses reuse it.
        if (this.dismissAction == null) {
            final class DismissAction extends Lambda implements Function0 {
                public DismissAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    ExhibitionAdapter.TaskActionCallback taskActionCallback = HighlightImageFragment.this.callback;
                    if (taskActionCallback != null) {
                        // The default sends callback a newly built, empty PaintingTaskBrief with
                        // false rather than the task shown here.
                        taskActionCallback.onTaskChecked(new PaintingTaskBrief(), false);
                    }
                    return Unit.INSTANCE;
                }
            }
            this.dismissAction = new DismissAction();
        }
        Lambda action = this.dismissAction;
        if (action != null) {
            ((Function0) action).invoke();
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        View view2 = view;
        Bundle bundle = savedInstanceState;
        Intrinsics.checkNotNullParameter(view2, "view");
        super.onViewCreated(view2, bundle);
        FragmentActivity activity = getActivity();
        // All setup runs only while attached to an activity; otherwise the view stays as inflated.
        if (activity != null) {
            Bundle arguments = getArguments();
            // is_hint is false when there are no arguments.
            boolean isHint = false;
            if (arguments != null) {
                isHint = arguments.getBoolean("is_hint");
            }
            // Reset on every view creation, so the upper-half floor in positionBubble starts at
            // 200 px.
            MIN_HINT_Y = 200;
            View findViewById = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.cl_container);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cl_container)");
            this.clContainer = (ConstraintLayout) findViewById;
            View findViewById2 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.collect_view);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.collect_view)");
            this.collectView = (ItemClickCollectView) findViewById2;
            View findViewById3 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.cl_long_press_hint);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.cl_long_press_hint)");
            this.clLongPressHint = (ConstraintLayout) findViewById3;
            View findViewById4 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.loading);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.loading)");
            this.loading = (ProgressBar) findViewById4;
            View findViewById5 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.tv_get);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tv_get)");
            this.getButton = findViewById5;
            View findViewById6 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.block);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.block)");
            this.blockView = findViewById6;
            View findViewById7 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.block_bottom);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.block_bottom)");
            this.blockBottomView = findViewById7;
            View view3 = this.getButton;
            if (view3 != null) {
                view3.setOnClickListener(new OnClickDispatcher(this, 2));
                View findViewById8 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.outside);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.outside)");
                this.containerLayout = (ConstraintLayout) findViewById8;
                // The bubble starts INVISIBLE rather than GONE, so it is still measured and laid
                // out and positionBubble gets a real width and height; the hint stays measurable
                // only when is_hint is set and is removed from layout otherwise.
                if (isHint) {
                    ConstraintLayout constraintLayout = this.clLongPressHint;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.INVISIBLE);
                        ConstraintLayout constraintLayout2 = this.clContainer;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setVisibility(View.INVISIBLE);
                            // View.post runs the task on the UI thread after this method returns,
                            // once the view is attached.
                            view2.post(new FragmentRunnable(this, 21));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clLongPressHint");
                        throw null;
                    }
                } else {
                    ConstraintLayout constraintLayout3 = this.clLongPressHint;
                    if (constraintLayout3 != null) {
                        constraintLayout3.setVisibility(View.GONE);
                        ConstraintLayout constraintLayout4 = this.clContainer;
                        if (constraintLayout4 != null) {
                            constraintLayout4.setVisibility(View.INVISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clLongPressHint");
                        throw null;
                    }
                }
                View findViewById9 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.iv_collect);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.iv_collect)");
                this.ivCollect = (ImageView) findViewById9;
                View findViewById10 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.line);
                Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.line)");
                this.ivLine = (ImageView) findViewById10;
                // title is found with the androidx.core library's id, not an id from the app's
                // resources.
                View findViewById11 = view2.findViewById(androidx.core.R.id.title);
                Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.title)");
                this.titleView = findViewById11;
                View findViewById12 = view2.findViewById(com.paint.by.number.pixel.art.coloring.pages.R.id.rv_finish_with_recommend_list);
                Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.r…nish_with_recommend_list)");
                this.rvFinishWithRecommendTaskList = (RecyclerView) findViewById12;
                // Feeds the half-screen tests and the bottom clamp in positionBubble.
                DisplayMetrics outMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                this.screenWidth = outMetrics.widthPixels;
                this.screenHeight = outMetrics.heightPixels;
                // The recommendation list is built only when the task, its id and the activity are
                // all present; otherwise the list stays empty.
                PaintingTaskBrief paintingTaskBrief = this.task;
                if (paintingTaskBrief != null) {
                    String id = paintingTaskBrief.getId();
                    if (id != null) {
                        FragmentActivity activity2 = getActivity();
                        if (activity2 != null) {
                            Application application = activity2.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
                            // ViewModelProvider(this) scopes the ViewModel to this fragment, so it
                            // survives configuration changes and is cleared with the fragment.
                            TaskListViewModelFactory factory = new TaskListViewModelFactory(application, "", "recommend", false);
                            TaskListPagingViewModel viewModel = new ViewModelProvider(this, factory).get(TaskListPagingViewModel.class);
                            Context applicationContext = activity2.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "parentActivity.applicationContext");
                            // With relayListener as the adapter's listener, item events reach
                            // callback only through this fragment; the last flag passed is the
                            // inverse of AppFeatureFlags.isTouchFeedbackDisabled().
                            ExhibitionAdapter exhibitionAdapter = new ExhibitionAdapter(applicationContext, false, true, true, true, true, 2, false, 0, null, false, false, false, null, !AppFeatureFlags.isTouchFeedbackDisabled());
                            exhibitionAdapter.listener = this.relayListener;
                            RecyclerView recyclerView = this.rvFinishWithRecommendTaskList;
                            if (recyclerView != null) {
                                FragmentActivity activity3 = getActivity();
                                // Two columns laid out vertically; orientation 1 is
                                // RecyclerView.VERTICAL.
                                LinearLayoutManager layoutManager = new GridLayoutManager(activity3, 2);
                                layoutManager.setOrientation(1);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, -14, -6));
                                recyclerView.setAdapter(exhibitionAdapter);
                                // Observed with the fragment as lifecycle owner, so updates stop
                                // once the fragment is destroyed.
                                TaskListPagingViewModel.taskListLiveData(id).observe(this, new AdapterObserver(3, exhibitionAdapter, this));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rvFinishWithRecommendTaskList");
                                throw null;
                            }
                        }
                    }
                }
                ConstraintLayout constraintLayout5 = this.containerLayout;
                if (constraintLayout5 != null) {
                    // The bubble's own click listener consumes taps inside it, so only taps
                    // outside the bubble reach the outer container's listener.
                    constraintLayout5.setOnClickListener(new ViewClickHandler(this, 12));
                    ConstraintLayout constraintLayout6 = this.clContainer;
                    if (constraintLayout6 != null) {
                        constraintLayout6.setOnClickListener(new IndexedClickListener(1));
                        // Also posted, so it runs after this method returns, with isHint passed
                        // in.
                        view2.post(new FlagRunnable(2, this, isHint));
                        PaintingTaskBrief paintingTaskBrief2 = this.task;
                        if (paintingTaskBrief2 != null) {
                            Boolean bool = this.isCollect;
                            if (bool != null) {
                                boolean collectEntrance = bool.booleanValue();
                                int i = this.position;
                                FragmentActivity activity3 = getActivity();
                                if (activity3 != null) {
                                    // Collect controls show only when the collect option is on,
                                    // collecting is either not limited or the dialog came from the
                                    // collect entrance, and the task is not Done. Example:
                                    // showCollect true, limited true and collectEntrance false
                                    // hides them.
                                    if (AdConfig2.showCollect && (!AppFeatureFlags.isCollectLimited() || collectEntrance) && paintingTaskBrief2.getExecuteStatus() != ExecuteStatus.Done) {
                                        ImageView imageView3 = this.ivCollect;
                                        if (imageView3 != null) {
                                            imageView3.setVisibility(View.VISIBLE);
                                            View view5 = this.titleView;
                                            if (view5 != null) {
                                                view5.setVisibility(View.VISIBLE);
                                                ImageView imageView4 = this.ivLine;
                                                if (imageView4 != null) {
                                                    imageView4.setVisibility(View.VISIBLE);
                                                    // The task's collect status is an int: 0 shows the
                                                    // inactivated icon, and any other value shows the
                                                    // activated one.
                                                    int iStatus = paintingTaskBrief2.isCollect();
                                                    if (iStatus == 0) {
                                                        ImageView imageView5 = this.ivCollect;
                                                        if (imageView5 != null) {
                                                            imageView5.setImageResource(com.paint.by.number.pixel.art.coloring.pages.R.drawable.ic_collect_inactivated);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivCollect");
                                                            throw null;
                                                        }
                                                    } else {
                                                        ImageView imageView6 = this.ivCollect;
                                                        if (imageView6 != null) {
                                                            imageView6.setImageResource(com.paint.by.number.pixel.art.coloring.pages.R.drawable.ic_collect_activated);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivCollect");
                                                            throw null;
                                                        }
                                                    }
                                                    ImageView imageView7 = this.ivCollect;
                                                    if (imageView7 != null) {
                                                        // Touches on the collect icon are handled with the
                                                        // task, its position and the activity.
                                                        imageView7.setOnTouchListener(new CollectTouchListener(this, paintingTaskBrief2, i, activity3));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("ivCollect");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("ivLine");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivCollect");
                                            throw null;
                                        }
                                    } else {
                                        // The line is made INVISIBLE rather than GONE, so it keeps
                                        // its space in the layout while the icon and title are
                                        // removed.
                                        ImageView imageView = this.ivCollect;
                                        if (imageView != null) {
                                            imageView.setVisibility(View.GONE);
                                            View view4 = this.titleView;
                                            if (view4 != null) {
                                                view4.setVisibility(View.GONE);
                                                ImageView imageView2 = this.ivLine;
                                                if (imageView2 != null) {
                                                    imageView2.setVisibility(View.INVISIBLE);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("ivLine");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("ivCollect");
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // Logged whenever a task was set, whichever collect branch ran.
                            Analytics.AnalyticsEvent analyticsEvent = Analytics.Companion;
                            Bundle constructor = new Bundle();
                            constructor.putString("cardName", paintingTaskBrief2.getId());
                            Analytics.AnalyticsEvent.logEvent(constructor, "ListLongPress_Dialog_onCreate");
                        }
                        Analytics.AnalyticsEvent analyticsEvent2 = Analytics.Companion;
                        // Logged on every completed setup, with or without a task.
                        Bundle bundle2 = HashUtils.bundleOf("from", "longpress");
                        Analytics.AnalyticsEvent.logEvent(bundle2, "RecommendList_onCreate");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("clContainer");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("outside");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvGet");
            throw null;
        }
    }
}
