package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;
import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.activity.EventSaveInfo;
import com.norsalix.art.model.CardEventInfo;
import com.paint.by.number.pixel.art.coloring.pages.R;

import org.jetbrains.annotations.Nullable;

/**
 * Reveals a card the user won in the card event (arguments id, preview_url, task_id, task_type):
 * the card is recorded as unlocked when the dialog opens and its picture is shown; color opens the
 * card's painting through the listener, close just closes. The listener hears either way.
 */
public final class CardEventUnlockDialog extends DialogFragment {
    /** Told when the dialog closes, and which card to open when the user colors it. */
    public interface UnlockDialogListener {
        void onClose();

        void onOpenTask(String taskId);
    }

    @Nullable
    public UnlockDialogListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.card_event_unlock_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = requireArguments();
        final String eventId = arguments.getString("id");
        final String taskId = arguments.getString("task_id");
        CardEventInfo event = eventId != null ? CardEventInfo.getEvent(eventId) : null;
        if (event != null && taskId != null) {
            event.unlockTask(taskId);
            EventSaveInfo.notifyListener(eventId);
        }
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.iv_preview), arguments.getString("preview_url"), null);
        view.findViewById(R.id.tv_color).setOnClickListener(clicked -> {
            if (listener != null && taskId != null) {
                listener.onOpenTask(taskId);
            }
            close("color", eventId);
        });
        view.findViewById(R.id.tv_close).setOnClickListener(clicked -> close("close", eventId));
    }

    private void close(String button, String eventId) {
        Bundle params = HashUtils.bundleOf("button", button);
        params.putString("eventKey", eventId);
        Analytics.AnalyticsEvent.logEvent(params, "CardEvent_UnlockDialog_onClick");
        if (listener != null) {
            listener.onClose();
        }
        dismissAllowingStateLoss();
    }
}
