/*
 * Shows a bottom-sheet month calendar of daily tasks, set up by feature flags, and routes a tapped
 * day to the hosting PaintingTaskFragment. onViewCreated wires everything in one pass: the month
 * label and pager, a date range from minDate to today, an optional jump to initialDate, selection
 * and paging listeners, a badge counter fed by a task view model and, with achievements on, a
 * badge list and the date-selection handler. A tapped day either opens DailyImageDialog for a
 * finished task or notifies the parent directly. Both paths set pendingDate, which the parent's
 * badge LiveData observer later applies to the calendar and then clears.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.fragment.DailyImageDialog;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemDailyAchieveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyCalendarDialog extends BottomSheetDialogFragment {
    /**
     * Static, so every instance shares it; onDetach resets it to false.
     */
    public static boolean isShowing;

    /**
     * Filled once by DateUtils.today() at construction, so a dialog kept open past midnight keeps
     * the earlier day; onViewCreated joins its three entries with dots.
     */
    @NotNull
    public final int[] today;
    public final Calendar calendar;
    /**
     * Zero-based Calendar.MONTH value (January is 0), unlike initialMonth in onViewCreated, which
     * adds 1. Both month and year are captured at construction.
     */
    public int month;
    public int year;
    @Nullable
    public DateSelectListener dateSelectListener;

    @Nullable
    public AppCompatTextView tvMonth;
    @Nullable
    public AppCompatTextView tvBadgeCount;
    @Nullable
    public AppCompatImageView ivMonthNext;
    @Nullable
    public AppCompatImageView ivMonthUp;

    /**
     * Optional start of the calendar range as dotted text; when it is null or empty, onViewCreated
     * uses a flag-dependent default instead.
     */
    @Nullable
    public String minDate;
    /**
     * Optional date to open on; it is parsed with DateUtils.parse and skipped when the calendar's
     * b check rejects it.
     */
    @Nullable
    public String initialDate;
    /**
     * Date text of the most recently chosen brief. A non-empty value means a selection is waiting
     * for the badge-data observer, which applies it and resets the field to empty.
     */
    @NotNull
    public String pendingDate;
    /**
     * Set only when the achievement list is built; BadgeCountUpdater pushes finish counts into it
     * and skips that step while it is null.
     */
    @Nullable
    public AchieveAdapter achieveAdapter;

    /**
     * pendingDate starts empty, so the first badge-data emission has nothing to select.
     */
    public DailyCalendarDialog() {
        int[] today = DateUtils.today();
        this.today = today;
        this.calendar = Calendar.getInstance();
        this.month = this.calendar.get(2);
        this.year = this.calendar.get(1);
        this.pendingDate = "";
    }

    /**
     * setStyle must run here, before onCreateDialog builds the dialog, or the bottom-sheet theme
     * would not apply.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * Tapping outside the sheet no longer cancels it; back press is unaffected by this setting.
     */
    @Override
    @NotNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_bottom_calendar, container, false);
    }

    /**
     * Clears isShowing whenever the fragment detaches, however it was closed.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        isShowing = false;
    }

    /**
     * Order matters: the range and icons are set on the calendar before the jump to initialDate,
     * and dateSelectListener can be assigned after the choose listener because that listener reads
     * the field at tap time. With a badge flag on and no activity, the method returns early and
     * skips the achievement setup and the sheet expansion.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.AnalyticsEvent logger = Analytics.event;
        // Logged every time the view is created, including after recreation.
        Analytics.AnalyticsEvent.logScreen(logger, "Daily_Calendar_onCreate");

        CalendarView calendarAdapter = view.findViewById(R.id.calendar);
        this.tvMonth = view.findViewById(R.id.tv_month);
        this.ivMonthNext = view.findViewById(R.id.iv_month_next);
        this.ivMonthUp = view.findViewById(R.id.iv_month_up);
        TextView textView = this.tvMonth;
        if (textView != null) {
            int month = this.month;
            Calendar monthCalendar = Calendar.getInstance();
            // Day 1 is set before the month so that a current day such as 31 cannot roll into the
            // next month. Style 1 is Calendar.SHORT, giving the abbreviated month name in the
            // default locale; a null name becomes "".
            monthCalendar.set(5, 1);
            monthCalendar.set(2, month);
            String displayName = monthCalendar.getDisplayName(2, 1, Locale.getDefault());
            textView.setText(displayName == null ? "" : displayName);
        }

        calendarAdapter.setOnPagerChangeListener(new CallbackDispatcher2(17, this, view));

        String eventShowMonth = this.minDate;
        // With minDate null or empty, the start is "2024.5" when achievements are on and "2023.1"
        // otherwise. The chosen text becomes g, which also anchors the page arithmetic for
        // initialDate.
        String simpleFormatData = (eventShowMonth == null || (eventShowMonth.length() == 0))
                ? (AppFeatureFlags.isAchieveOn() ? "2024.5" : "2023.1")
                : this.minDate;

        // The range ends at today, formatted with the pattern yyyy.M.d.
        String currentMonthFormat = DateUtils.format(System.currentTimeMillis(), "yyyy.M.d");
        calendarAdapter.g = DateUtils.parseDate(simpleFormatData);
        calendarAdapter.h = DateUtils.parseDate(currentMonthFormat);
        // m.a receives the same array instance as g, not a copy, so a change through either one is
        // seen by both.
        calendarAdapter.m.a = calendarAdapter.g;

        // f gets only the first two entries of today; the next line adds the third. m.b holds that
        // full date only when b accepts it, and null otherwise.
        calendarAdapter.f = DateUtils.parseDate(this.today[0] + "." + this.today[1]);
        int[] singleDate = DateUtils.parseDate(this.today[0] + "." + this.today[1] + "." + this.today[2]);
        boolean inRange = calendarAdapter.b(singleDate);
        calendarAdapter.m.b = !inRange ? null : singleDate;

        // The three icons are used by position. With no event flag on, all three are distinct;
        // with any event flag on, the first and third both use bg_calendar_date.
        if (!AppFeatureFlags.isEventOnA() && !AppFeatureFlags.isEventOnB() && !AppFeatureFlags.isEventOnC()) {
            calendarAdapter.a(CollectionsKt.listOf(R.drawable.ic_no_finished, R.drawable.ic_finished, R.drawable.ic_future));
        } else {
            calendarAdapter.a(CollectionsKt.listOf(R.drawable.bg_calendar_date, R.drawable.ic_finished, R.drawable.bg_calendar_date));
        }

        String initialDate = this.initialDate;
        // The jump runs only for a non-empty initialDate. An unparsable date becomes time 0, the
        // epoch in local time, and the b check then decides whether to use it.
        if (initialDate != null && !(initialDate.length() == 0)) {
            Calendar initialCalendar = Calendar.getInstance();
            Date date = DateUtils.parse(this.initialDate);
            initialCalendar.setTimeInMillis(date != null ? date.getTime() : 0L);
            int initialYear = initialCalendar.get(1);
            // Calendar.MONTH is zero-based, so 1 is added to get the one-based month that the page
            // arithmetic subtracts from.
            int initialMonth = initialCalendar.get(2) + 1;
            int initialDay = initialCalendar.get(5);
            if (calendarAdapter.b(new int[]{initialYear, initialMonth, initialDay})) {
                // Page index counted in months from the start date
                int[] startDate = calendarAdapter.g;
                // Example: initial date 2024-03-15 with startDate {2023, 1} gives (2024 - 2023) *
                // 12 + 3 - 1 = 14.
                int page = (initialYear - startDate[0]) * 12 + initialMonth - startDate[1];
                // j[0] takes the page only when m.d is false and the day is non-zero; j[1] takes
                // the day whenever it is non-zero. A zero day leaves both entries as they were.
                if (!calendarAdapter.m.d && initialDay != 0) {
                    calendarAdapter.j[0] = page;
                }
                int[] chosenDate = calendarAdapter.j;
                chosenDate[1] = initialDay == 0 ? chosenDate[1] : initialDay;
                // When page equals b, c(page) is called directly; otherwise the view moves there
                // through setCurrentItem.
                if (page == calendarAdapter.b) {
                    calendarAdapter.c(page);
                } else {
                    calendarAdapter.setCurrentItem(page, false);
                }
            }
        }
        // Both callbacks log the same click event. Only onDateSelected forwards the day, reading
        // dateSelectListener at call time, so it does nothing until that field is set, as the
        // achievement branch below does.
        calendarAdapter.setOnSingleChooseListener(new SingleChooseListener() {
            @Override
            public final void onClear() {
                Analytics.AnalyticsEvent.logEvent(HashUtils.createBundle("button", "Date"), "Daily_Calendar_GuideDialog_onClick");
            }

            @Override
            public final void onDateSelected(@Nullable CalendarDay day) {
                Analytics.AnalyticsEvent.logEvent(HashUtils.createBundle("button", "Date"), "Daily_Calendar_GuideDialog_onClick");
                DateSelectListener dateSelectListener = DailyCalendarDialog.this.dateSelectListener;
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(day);
                }
            }
        });

        calendarAdapter.getSingleDate();

        // The next and previous arrows get different listener classes; each one holds the calendar
        // view.
        View monthButton = this.ivMonthNext;
        if (monthButton != null) {
            monthButton.setOnClickListener(new ActionClickListener(10, this, calendarAdapter));
        }

        monthButton = this.ivMonthUp;
        if (monthButton != null) {
            monthButton.setOnClickListener(new MonthPagerClickListener(calendarAdapter, 22));
        }
        View imgClose = view.findViewById(R.id.iv_close);
        ((AppCompatImageView) imgClose).setOnClickListener(new CloseClickListener(this, 19));
        ((AppCompatTextView) view.findViewById(R.id.tv_year)).setText(String.valueOf(this.calendar.get(1)));
        // Runs when any of the five flags is on. The item-view load listener is attached first, so
        // it stays in place even if the activity check below returns early.
        if (AppFeatureFlags.isBadgeOn() || AppFeatureFlags.isAchieveOn() || AppFeatureFlags.isEventOnA() || AppFeatureFlags.isEventOnB() || AppFeatureFlags.isEventOnC()) {
            calendarAdapter.setItemViewLoadListener(new MultiplexCallback(25, this, view));

            Activity parentActivity = this.getActivity();
            // Returning here also skips the achievement branch and the final sheet expansion.
            if (parentActivity == null) {
                return;
            }

            // The view is found by resource name at run time, so the layout may lack it; every use
            // of tvBadgeCount checks for null.
            this.tvBadgeCount = view.findViewById(ResourcesKt.getResourceIdentifier(
                    view.getContext().getResources(), "tv_badge_count", "id",
                    view.getContext().getPackageName()));
            Application application = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            ViewModelProviders factory = new ViewModelProviders(application, 1);
            // The view model comes from this fragment's own store. Observing with the view
            // lifecycle owner removes the observer when the view is destroyed, so a recreated view
            // does not pile up observers.
            LiveData briefsData = new ViewModelProvider(this, factory).get(PaintingTaskViewModel.class).getBriefs();
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

            final class BadgeCountUpdater extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object arg) {
                    Resource resource = (Resource) arg;
                    // Only SUCCESS resources update anything; a null resource or any other status
                    // leaves the badge text and the adapter unchanged.
                    if ((resource != null ? resource.status : null) == Status.SUCCESS) {
                        PaintingTaskBriefList data = (PaintingTaskBriefList) resource.data;
                        List<PaintingTaskBrief> displayList;
                        int count;
                        // Counts the briefs in the display list whose date is not empty; a null or
                        // empty list gives 0. Example: three briefs, one with an empty date, give
                        // 2.
                        if (data != null && (displayList = data.getDisplayList()) != null && !displayList.isEmpty()) {
                            count = 0;
                            for (PaintingTaskBrief brief : displayList) {
                                // Counts finished tasks, failing on int overflow
                                if (!Intrinsics.areEqual(brief.getDate(), "") && ++count < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        } else {
                            count = 0;
                        }
                        // The count goes into the format resource as a string. The result is
                        // parsed in legacy HTML mode so that markup in the resource shows as
                        // spans.
                        String tips = DailyCalendarDialog.this.getResources().getString(R.string.daily_betty_badge_count_tips, String.valueOf(count));
                        Intrinsics.checkNotNullExpressionValue(tips, "resources.getString(R.st…, finishCount.toString())");
                        Spanned spanned = HtmlCompat.fromHtml(tips, 0);
                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                        TextView badgeCount = DailyCalendarDialog.this.tvBadgeCount;
                        if (badgeCount != null) {
                            badgeCount.setText(spanned);
                        }

                        AchieveAdapter adapter = DailyCalendarDialog.this.achieveAdapter;
                        if (adapter != null) {
                            // notifyDataSetChanged redraws every row with the new count.
                            adapter.finishCount = count;
                            adapter.notifyDataSetChanged();
                        }
                    }

                    return Unit.INSTANCE;
                }

                BadgeCountUpdater() {
                    super(1);
                }
            }

            // FunctionObserver turns the Lambda into the Observer that LiveData needs.
            briefsData.observe(lifecycleOwner, new FunctionObserver(new BadgeCountUpdater()));
        }

        // Builds the badge list, subscribes to the parent's badge data to apply pendingDate, and
        // installs the date-selection handler.
        if (AppFeatureFlags.isAchieveOn()) {
            Analytics.AnalyticsEvent.logScreen(logger, "Daily_Calendar_GuideDialog_onCreate");
            Resources resources = view.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "view.context.resources");
            // Same name lookup as for tv_badge_count; without this view the list is skipped, but
            // the rest of the branch still runs.
            RecyclerView rvAchieve = view.findViewById(ResourcesKt.getResourceIdentifier(resources, "rv_achieve", "id", view.getContext().getPackageName()));
            if (rvAchieve != null) {
                OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
                // EmptyViewModel is taken lazily from this fragment's own store through
                // OwnerFragmentProvider and ViewModelStoreProvider, with the fragment's default
                // creation extras; the null factory producer means the fragment's default factory
                // is used.
                ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                        Reflection.getOrCreateKotlinClass(EmptyViewModel.class),
                        new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, null);
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                AchieveAdapter mAdapter = new AchieveAdapter(childFragmentManager);
                EmptyViewModel emptyViewModel = (EmptyViewModel) viewModelLazy.getValue();
                List<ItemDailyAchieveInfo> list = new ArrayList<>();
                // Six fixed tiers needing 3, 7, 15, 30, 50 and 80 stamps. Each entry starts
                // unfinished; the loop below loads its stored state.
                list.add(new ItemDailyAchieveInfo("Betty Beginner", "Collect 3 Betty stamps", R.drawable.img_betty_beginner_default, R.drawable.img_betty_beginner, R.drawable.img_betty_beginner_badge, 0, 3, false, 160, null));
                list.add(new ItemDailyAchieveInfo("Betty Enthusiast", "Collect 7 Betty stamps", R.drawable.img_betty_enthusiast_default, R.drawable.img_betty_enthusiast, R.drawable.img_betty_enthusiast_badge, 0, 7, false, 160, null));
                list.add(new ItemDailyAchieveInfo("Retro Aficionado", "Collect 15 Betty stamps", R.drawable.img_retro_aficionado_default, R.drawable.img_retro_aficionado, R.drawable.img_retro_aficionado_badge, 0, 15, false, 160, null));
                list.add(new ItemDailyAchieveInfo("Vintage Virtuoso", "Collect 30 Betty stamps", R.drawable.img_vintage_virtuoso_default, R.drawable.img_vintage_virtuoso, R.drawable.img_vintage_virtuoso_badge, 0, 30, false, 160, null));
                list.add(new ItemDailyAchieveInfo("Golden Age Guru", "Collect 50 Betty stamps", R.drawable.img_golden_age_guru_default, R.drawable.img_golden_age_guru, R.drawable.img_golden_age_guru_badge, 0, 50, false, 160, null));
                list.add(new ItemDailyAchieveInfo("Betty Legend", "Collect 80 Betty stamps", R.drawable.img_betty_legend_default, R.drawable.img_betty_legend, R.drawable.img_betty_legend_badge, 0, 80, false, 160, null));
                Iterator<ItemDailyAchieveInfo> iterator = list.iterator();

                while (iterator.hasNext()) {
                    ItemDailyAchieveInfo achieveInfo = iterator.next();
                    // The preference key is the prefix plus the title, so renaming a title loses
                    // that badge's stored flag. A missing key reads as false.
                    String prefKey = LogText.of("prefDailyAchieveBadgeStatus_").append(achieveInfo.getTitle()).toString();
                    achieveInfo.setFinished(PrefsHelper.getBoolean(prefKey, false));
                }

                mAdapter.setData(list);
                mAdapter.itemClickListener = new androidx.core.view.inputmethod.CallbackAdapter(mAdapter, 0);
                // Stored in achieveAdapter before being attached, so BadgeCountUpdater can push
                // counts into it on later emissions.
                this.achieveAdapter = mAdapter;
                rvAchieve.setAdapter(mAdapter);
            }

            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null) {
                // The parent supplies badge data only when cast returns a BadgeDataProvider; a
                // null at any step skips the subscription.
                final BadgeDataProvider provider = (BadgeDataProvider) ViewAnimUtils.cast(BadgeDataProvider.class, parentFragment);
                if (provider != null) {
                    LiveData badgeData = provider.getBadgeData();
                    if (badgeData != null) {
                        final class PendingDateSelector extends Lambda implements Function1 {
                            @Override
                            public final Object invoke(Object arg) {
                                // On each badge-data emission a non-empty pendingDate is looked up
                                // on the pages from l.j - 1 down to 0, using the MonthView that
                                // l.i holds for each page.
                                if (!(DailyCalendarDialog.this.pendingDate.length() == 0)) {
                                    String pendingDate = DailyCalendarDialog.this.pendingDate;
                                    // Selects the pending date on the latest month page that contains it
                                    for (int page = calendarAdapter.l.j - 1; page >= 0; page--) {
                                        MonthView monthView = calendarAdapter.l.i.get(page);
                                        if (monthView != null) {
                                            List<CalendarDay> dateList = monthView.getDateList();
                                            if (dateList != null && !dateList.isEmpty()
                                                    && dateList.stream().filter(new DateListPredicate(pendingDate, 1)).findFirst().isPresent()) {
                                                List<CalendarDay> dayItems = monthView.dayItems;
                                                if (dayItems != null && !dayItems.isEmpty() && monthView.chooseListener != null) {
                                                    Optional<CalendarDay> optional = monthView.dayItems.stream()
                                                            .filter(new DateListPredicate(pendingDate, 1)).findFirst();
                                                    if (optional.isPresent()) {
                                                        CalendarDay day = optional.get();
                                                        int indexOf = monthView.dayItems.indexOf(day);
                                                        if (indexOf >= 0) {
                                                            // Any earlier choice is cleared first so that only
                                                            // the pending day stays selected. The child view is
                                                            // taken at the day's index in dayItems, which relies
                                                            // on children and dayItems sharing one order.
                                                            monthView.clearChoose();
                                                            monthView.chooseDay(day, monthView.getChildAt(indexOf), 0, false);
                                                        }
                                                    }
                                                }
                                                // The loop stops at the first page whose date list
                                                // holds the date, even when the selection steps
                                                // above did not run, so earlier pages are never
                                                // tried.
                                                break;
                                            }
                                        }
                                    }
                                    // Cleared whether or not a page matched, so each pending date
                                    // is applied at most once.
                                    DailyCalendarDialog.this.pendingDate = "";
                                }
                                return Unit.INSTANCE;
                            }

                            PendingDateSelector() {
                                super(1);
                            }
                        }
                        // The fragment itself is the lifecycle owner here, so this observer stays
                        // active until the fragment is destroyed, not just its view.
                        badgeData.observe(this, new FunctionObserver(new PendingDateSelector()));
                    }
                }
            }

            // Set only when achievements are on; the choose listener above forwards every tapped
            // day to it.
            this.dateSelectListener = new DateSelectListener() {
                @Override
                public final void onDateSelected(@NotNull CalendarDay day) {
                    Fragment parentFragment = DailyCalendarDialog.this.getParentFragment();
                    PaintingTaskFragment taskFragment;
                    if (parentFragment instanceof PaintingTaskFragment) {
                        taskFragment = (PaintingTaskFragment) parentFragment;
                    } else {
                        taskFragment = null;
                    }

                    // Nothing happens unless the parent fragment is a PaintingTaskFragment.
                    if (taskFragment == null) {
                        return;
                    }
                    ArrayList briefs = taskFragment.getBriefs();
                    DailyCalendarDialog dialogFragment = DailyCalendarDialog.this;

                    PaintingTaskBrief selectedBrief = null;
                    // Takes the first brief whose date equals the day's text and whose id is not
                    // empty; with no match, the tap is ignored.
                    for (Object item : briefs) {
                        PaintingTaskBrief brief = (PaintingTaskBrief) item;
                        if (Intrinsics.areEqual(brief.getDate(), day.getDateText()) && !(brief.getId().length() == 0)) {
                            selectedBrief = brief;
                            break;
                        }
                    }

                    if (selectedBrief == null) {
                        return;
                    }
                    // A finished day opens DailyImageDialog instead of selecting the day. Its
                    // argument is the first unfinished brief with an id, or null when none exists.
                    // Its onTaskSelected callback later sets pendingDate and notifies the parent.
                    if (selectedBrief.getExecuteStatus() == ExecuteStatus.Done) {
                        int dialogFlag = DailyImageDialog.instanceCount;
                        PaintingTaskBrief latestTask = null;
                        for (Object item : briefs) {
                            PaintingTaskBrief brief = (PaintingTaskBrief) item;
                            if (brief.getExecuteStatus() != ExecuteStatus.Done && !(brief.getId().length() == 0)) {
                                latestTask = brief;
                                break;
                            }
                        }

                        DailyImageDialog dialog = new DailyImageDialog();
                        Bundle args = new Bundle();
                        args.putSerializable("latestTaskInfo", latestTask);
                        dialog.setArguments(args);
                        dialog.onTaskSelected = new BriefSelectionCallback(dialogFragment, briefs);
                        FragmentManager fm = dialogFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
                        // Shown through the child fragment manager, so it belongs to this dialog
                        // fragment.
                        dialog.show(fm, "DailyImageDialog");
                        return;
                    }

                    // For an unfinished day, pendingDate is set so the next badge emission selects
                    // the day; then the parent's briefListener gets the brief and its indexOf
                    // position, -1 if absent.
                    dialogFragment.pendingDate = selectedBrief.getDate();
                    Fragment currentParent = dialogFragment.getParentFragment();
                    PaintingTaskFragment listenerFragment;
                    if (currentParent instanceof PaintingTaskFragment) {
                        listenerFragment = (PaintingTaskFragment) currentParent;
                    } else {
                        listenerFragment = null;
                    }

                    if (listenerFragment != null) {
                        PaintingTaskFragment.OnBriefSelectListener listener = listenerFragment.briefListener;
                        if (listener != null) {
                            listener.onBriefSelected(briefs.indexOf(selectedBrief), selectedBrief);
                        }
                    }
                }
            };
        }

        View bottomSheet = null;
        ViewParent parent = view.getParent();
        // The inflated root's parent is the bottom-sheet container; setting it to expanded shows
        // the whole calendar instead of the collapsed height. BottomSheetBehavior.from throws if
        // that parent has no such behavior.
        if (parent instanceof View) {
            bottomSheet = (View) parent;
        }
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
