/*
 * Shows the event history dialog, whose title depends on one boolean argument: true picks the
 * theme event history string and false the card event history string. Instances come from
 * Companion.newInstance, which stores that flag under KEY_IS_THEME.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The history of past events: of theme events or of card events, as newInstance was told.
public final class EventHistoryDialog extends BaseDialogFragment {
    public static final String TAG = "EventHistoryDialog";
    public static final String KEY_IS_THEME = "key_is_theme";

    /**
     * A static holder of the factory, called as EventHistoryDialog.Companion.newInstance.
     */
    public static final class Companion {
        public static EventHistoryDialog newInstance(boolean isTheme) {
            EventHistoryDialog dialog = new EventHistoryDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_IS_THEME, isTheme);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.event_history_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the dialog was created without newInstance's bundle; a
        // missing key reads as false, which gives the card title.
        boolean isTheme = requireArguments().getBoolean(KEY_IS_THEME);
        ((TextView) view.findViewById(R.id.tv_title)).setText(isTheme ? R.string.screens_theme_event_history : R.string.screens_card_event_history);
    }
}
