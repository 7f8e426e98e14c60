/*
 * Holds the chosen plan as a string and reflects it in the selected state of the three plan views.
 * Monthly and yearly taps go through pick, which tells the listener first, then stores the plan,
 * then refreshes all three views. The 15-day view's click is handled by ClickDispatcher2 with kind
 * 16.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvonix.lib.ClickDispatcher2;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;

import kotlin.Triple;

// Picks a subscription plan: 15 days, a month or a year (DEFAULT_VALUES holds their days). A tap
// on an enabled plan tells the listener, selects it and marks it.
public final class PlanPickerDialog extends BaseDialogFragment {
    public static final Triple<Integer, Integer, Integer> DEFAULT_VALUES = new Triple<>(15, 30, 365);
    public PlanPicker.Listener listener;
    /**
     * Compared by updateViews against "15_days", "monthly" and "yearly"; any other value leaves no
     * view selected. Yearly shows as selected when the dialog opens.
     */
    public String selectedPlan = "yearly";
    public View plan15Days;
    public View planMonthly;
    public View planYearly;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.plan_picker_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        plan15Days = view.findViewById(R.id.tv_plan_15_days);
        planMonthly = view.findViewById(R.id.tv_plan_monthly);
        planYearly = view.findViewById(R.id.tv_plan_yearly);
        plan15Days.setOnClickListener(new ClickDispatcher2(this, 16));
        planMonthly.setOnClickListener(v -> pick("monthly"));
        planYearly.setOnClickListener(v -> pick("yearly"));
        // The view fields are only set just above, so updateViews must not run before
        // onViewCreated.
        updateViews();
    }

    private void pick(String plan) {
        // With no listener set, the tap still selects and marks the plan.
        if (listener != null) {
            listener.onPlanClicked();
        }
        selectPlan(plan);
        updateViews();
    }

    public final void selectPlan(String plan) {
        selectedPlan = plan;
    }

    /**
     * Each view is set from the same string, so at most one is selected. For example, "monthly"
     * selects only planMonthly and clears the other two.
     */
    public final void updateViews() {
        plan15Days.setSelected("15_days".equals(selectedPlan));
        planMonthly.setSelected("monthly".equals(selectedPlan));
        planYearly.setSelected("yearly".equals(selectedPlan));
    }
}
