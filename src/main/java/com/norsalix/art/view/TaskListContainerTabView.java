/*
 * Tab for a task list container. It inflates its layout, caches five child views and switches
 * between two looks when activated. setActivated shows the activated icon and hides the
 * inactivated container, or does the reverse. It also passes the state to the label, so a color
 * list set through setTextColors picks the matching color. setIconResources, setTabText and
 * setRedDotVisibility write straight to the cached children and do not depend on the activated
 * state.
 */
package com.norsalix.art.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Tab of the task list container. It shows an activated or an inactivated icon, a text and a red dot.
 */
public final class TaskListContainerTabView extends LinearLayout {

    public final AppCompatImageView activatedIcon;
    public final AppCompatImageView inactivatedIcon;
    public final ViewGroup inactivatedContainer;
    public final View redDot;
    public final AppCompatTextView tabText;

    public TaskListContainerTabView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge: when the mask includes 2, attrs becomes null, and when it
        // includes 4, defStyleAttr becomes 0. The one-argument constructor passes 6, which clears
        // both.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TaskListContainerTabView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TaskListContainerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public TaskListContainerTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed to the superclass and is not used anywhere else, so a default
        // style has no effect on this view.
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        // With attachToRoot set to true, the layout's views become children of this tab, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_task_list_container_tab, this, true);

        View iconView = findViewById(R.id.iv_tab_activated);
        // Each lookup is checked for null, so a layout missing any of these five ids throws during
        // construction. A view of the wrong type fails at the cast.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.iv_tab_activated)");
        activatedIcon = (AppCompatImageView) iconView;

        View iconView1 = findViewById(R.id.iv_tab_inactivated);
        Intrinsics.checkNotNullExpressionValue(iconView1, "findViewById(R.id.iv_tab_inactivated)");
        inactivatedIcon = (AppCompatImageView) iconView1;

        View iconView2 = findViewById(R.id.tab_inactivated_container);
        Intrinsics.checkNotNullExpressionValue(iconView2, "findViewById(R.id.tab_inactivated_container)");
        inactivatedContainer = (ViewGroup) iconView2;

        View view = findViewById(R.id.red_dot);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.red_dot)");
        redDot = view;

        View view1 = findViewById(R.id.tv_tab);
        Intrinsics.checkNotNullExpressionValue(view1, "findViewById(R.id.tv_tab)");
        tabText = (AppCompatTextView) view1;
    }

    /**
     * Both icons are set together; setActivated decides which of them the user sees.
     */
    public final void setIconResources(int activatedResource, int inactivatedResource) {
        AppCompatImageView appCompatImageView = activatedIcon;
        appCompatImageView.setImageResource(activatedResource);

        AppCompatImageView appCompatImageView1 = inactivatedIcon;
        appCompatImageView1.setImageResource(inactivatedResource);
    }

    public final void setTextColors(int activatedColor, int inactivatedColor) {
        // A ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so it must come last as the fallback. An activated label gets activatedColor; any
        // other label gets inactivatedColor.
        int[][] states = {{android.R.attr.state_activated}, {}};
        int[] colors = {activatedColor, inactivatedColor};
        ColorStateList stateList = new ColorStateList(states, colors);
        tabText.setTextColor(stateList);
    }

    @Override
    public void setActivated(boolean activated) {
        // The superclass call keeps this view's own activated flag in step with the children.
        super.setActivated(activated);
        // Afterwards exactly one of the activated icon and the inactivated container is visible.
        // GONE also removes the hidden one from layout, so it takes no space.
        activatedIcon.setVisibility(activated ? View.VISIBLE : View.GONE);
        inactivatedContainer.setVisibility(activated ? View.GONE : View.VISIBLE);
        // The label's activated state is what selects its color from the list built in
        // setTextColors.
        tabText.setActivated(activated);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public final void setRedDotVisibility(int visibility) {
        redDot.setVisibility(visibility);
    }

    public final void setTabText(int textId) {
        // textId must be a string resource id; the text is not changed by activation.
        tabText.setText(textId);
    }
}
