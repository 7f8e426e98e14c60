/*
 * Copies the event list from its arguments into the events field when the view is created. An
 * inline RecyclerView adapter backed by that same list shows it, or the empty text shows when the
 * list holds nothing. Each row's text is formatted from the event's id, start date and end date,
 * and a tap forwards the bound event to onEventClickListener if one is set. Later changes to the
 * list are not announced to the adapter.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.EventItem;
import com.paint.by.number.pixel.art.coloring.pages.R;

import java.util.ArrayList;
import java.util.List;

// The collection of past events: lists the events it is given (their key and days), or its empty
// text; a tapped event goes to onEventClickListener.
public final class EventCollectionFragment extends Fragment {
    public static final String EXTRA_EVENTS = "extra_events";

    /** Told which event was tapped. */
    public interface OnEventClickListener {
        void onEventClick(EventItem eventItem);
    }

    /**
     * May stay null; taps are then ignored.
     */
    public OnEventClickListener onEventClickListener;
    /**
     * Refilled on each onViewCreated; the adapter reads it directly for its count and its rows.
     */
    public final ArrayList<EventItem> events = new ArrayList<>();
    public RecyclerView rvEvents;
    public TextView tvEmpty;

    public static EventCollectionFragment newInstance(ArrayList<EventItem> events) {
        EventCollectionFragment fragment = new EventCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_EVENTS, events);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.event_collection_fragment, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Missing arguments, or a value that is not a List, leave the list empty, which shows the
        // empty text.
        Object given = getArguments() != null ? getArguments().getSerializable(EXTRA_EVENTS) : null;
        // Cleared first so that a view recreated on the same fragment instance does not append the
        // events a second time.
        events.clear();
        if (given instanceof List) {
            events.addAll((List<EventItem>) given);
        }
        tvEmpty = view.findViewById(R.id.tv_empty);
        rvEvents = view.findViewById(R.id.rv_events);
        rvEvents.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvEvents.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The root of simple_list_item_1 is a TextView, which onBindViewHolder relies on
                // when it casts itemView.
                View item = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EventItem eventItem = events.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.event_collection_item,
                        eventItem.getId(), eventItem.getStartDate(), eventItem.getEndDate()));
                // The listener captures this row's eventItem, and rebinding a recycled row
                // replaces the listener, so a tap reports the event the row currently shows.
                holder.itemView.setOnClickListener(v -> {
                    if (onEventClickListener != null) {
                        onEventClickListener.onEventClick(eventItem);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return events.size();
            }
        });
        // Exactly one of the list and the empty text is visible; for example, zero events hides
        // the list and shows tv_empty.
        rvEvents.setVisibility(events.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
