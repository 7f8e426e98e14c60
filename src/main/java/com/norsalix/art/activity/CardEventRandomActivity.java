package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.TaskUnlockRecorder;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// The random draw of a card event, opened from the event's page (which has taken the draw's props)
// with the event's id and where it was opened from: draws one of the event's locked cards, shows it
// and records its unlock, which the event's page then offers in its unlock dialog. Closed by back
// or its close button.
public final class CardEventRandomActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_FROM = "extra_from";
    private static final String STATE_CARD_ID = "card_id";
    public String eventId;
    public String from;
    public PaintingTaskBrief card;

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
        CardEventInfo event = eventId == null ? null : CardEventInfo.getEvent(eventId);
        List<PaintingTaskBrief> locked = new ArrayList<>();
        String drawnId = bundle == null ? null : bundle.getString(STATE_CARD_ID);
        for (PaintingTaskBrief brief : event == null ? new ArrayList<PaintingTaskBrief>() : event.getResList()) {
            if (drawnId != null ? brief.getId().equals(drawnId) : !event.getCardEventSaveInfo().getUnlockedTaskIdList().contains(brief.getId())) {
                locked.add(brief);
            }
        }
        if (locked.isEmpty()) {
            finish();
            return;
        }
        card = locked.get(new Random().nextInt(locked.size()));
        if (drawnId == null) {
            TaskUnlockRecorder.recordUnlock(card.getId(), "card_event");
        }
        ImageLoader.loadImage((ImageView) findViewById(R.id.iv_card), card.getPreview(false, false), null);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (card != null) {
            outState.putString(STATE_CARD_ID, card.getId());
        }
    }
}
