package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickHandler;
import com.norsalix.art.model.EventItem;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;

// The events page: the events it is given, each with its type; a tap opens the event through the
// listener (the host knows each event's screen). An event key a deep link left in pendingEventKey
// opens as soon as the page shows it. The action button shows the history of past events.
public final class EventListFragment extends Fragment {
    public static final String TAG = "EventListFragment";
    public static final String EXTRA_EVENTS = "extra_events";
    public static final String EXTRA_TYPES = "extra_types";
    /** Where the events page was opened from, for analytics; null means "event". */
    public static String eventSource;
    /** The tag of the page shown last. */
    public static String currentTag;
    /** An event key a deep link asked for, opened (and cleared) when the page resumes. */
    public static String pendingEventKey;
    public OnEventOpenListener openListener;
    public final ArrayList<EventItem> events = new ArrayList<>();

    // Opens an event's own screen.
    public interface OnEventOpenListener {
        void onOpenEvent(EventItem event, String from);
    }

    public static EventListFragment newInstance(ArrayList<EventItem> events, ArrayList<String> types) {
        EventListFragment fragment = new EventListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EVENTS, events);
        bundle.putStringArrayList(EXTRA_TYPES, types);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.event_list_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        currentTag = TAG;
        Bundle arguments = getArguments();
        ArrayList<EventItem> given = arguments == null ? null : (ArrayList<EventItem>) arguments.getSerializable(EXTRA_EVENTS);
        ArrayList<String> types = arguments == null ? null : arguments.getStringArrayList(EXTRA_TYPES);
        events.clear();
        if (given != null) {
            events.addAll(given);
        }
        // The latest event (the first given) also shows as a card on top.
        View latest = view.findViewById(R.id.tv_latest);
        if (events.isEmpty()) {
            latest.setVisibility(View.GONE);
        } else {
            latest.setOnClickListener(new ActionClickListener(13, this, events.get(0)));
        }
        LinearLayout list = view.findViewById(R.id.ll_events);
        for (int i = 0; i < events.size(); i++) {
            EventItem event = events.get(i);
            String type = types != null && i < types.size() ? types.get(i) : "";
            TextView row = new TextView(view.getContext());
            row.setText(event.getId());
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new ClickHandler(this, event, type, 0));
            list.addView(row);
        }
        view.findViewById(R.id.tv_action).setOnClickListener(new ClickDispatcher(this, 9));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        String key = pendingEventKey;
        if (key == null) {
            return;
        }
        for (EventItem event : events) {
            if (key.equals(event.getId())) {
                pendingEventKey = null;
                openEvent(event, "deeplink");
                return;
            }
        }
    }

    public final void openEvent(EventItem event, String from) {
        if (openListener != null) {
            openListener.onOpenEvent(event, from);
        }
    }

    /** The action button: the history of past (card) events. */
    public final void onActionClick() {
        EventHistoryDialog.Companion.newInstance(false).show(getChildFragmentManager(), "event_history");
    }
}
