package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The random draw of a card event, opened from the event's page with the event's id and where it
// was opened from.
public final class CardEventRandomActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_FROM = "extra_from";
    public String eventId;
    public String from;

    public static final class Launcher {
        public static Intent createIntent(Context context, String eventId, String from) {
            Intent intent = new Intent(context, CardEventRandomActivity.class);
            intent.putExtra(EXTRA_ID, eventId);
            intent.putExtra(EXTRA_FROM, from);
            return intent;
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.card_event_random_activity);
        eventId = getIntent().getStringExtra(EXTRA_ID);
        from = getIntent().getStringExtra(EXTRA_FROM);
    }
}
