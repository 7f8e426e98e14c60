package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.DatabaseHolder;
import com.ixvonix.lib.EventData;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.PaintingTaskRenderer;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.QuestDetailAdapter;
import com.ixvonix.lib.QuestDetailView;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.StateViewModel;
import com.ixvonix.lib.Status;
import com.ixvonix.lib.TicketCountUpdater;
import com.norsalix.art.activity.fragment.ObserverWrapper;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The badge quest screen: how many ad tickets the player holds (tvAdTicketCount, kept up to date
 * from AdTicketViewModel by TicketCountUpdater), and the quest of the "id" extra, fetched like the
 * other events and listed by QuestDetailAdapter: its header (banner, texts, progress, the two
 * rewards to claim once every picture is painted) and its pictures, which open for painting.
 * Progress follows the saved task states; a quest that can't be fetched offers to try again.
 */
public final class BadgeQuestActivity extends BaseActivity implements QuestDetailAdapter.QuestDetailListener {
    public TextView tvAdTicketCount;
    public RecyclerView rvQuest;
    public QuestDetailView retryView;
    public QuestDetailAdapter adapter;
    public PaintingTaskRenderer quest;
    private String questKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questKey = getIntent().getStringExtra("id");
        if (questKey == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_badge_quest);
        tvAdTicketCount = findViewById(R.id.tv_ad_ticket_count);
        AdTicketViewModel adTicketViewModel = new ViewModelProvider(this, new AdTicketViewModelFactory(getApplication()))
                .get(AdTicketViewModel.class);
        adTicketViewModel.ticketCount.observe(this, new ObserverWrapper(new TicketCountUpdater(this)));

        adapter = new QuestDetailAdapter(this, this, false);
        adapter.questListener = this;
        adapter.listener = new ExhibitionAdapter.TaskActionCallback() {
            @Override
            public void onPositionPicked(int position, PaintingTaskBrief brief) {
                onTaskClick(position);
            }
        };
        rvQuest = findViewById(R.id.rv_quest);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // the quest's header takes the whole row, each picture one cell
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        rvQuest.setLayoutManager(layoutManager);
        rvQuest.setAdapter(adapter);
        retryView = findViewById(R.id.quest_retry);
        retryView.listener = this;
        new ViewModelProvider(this).get(StateViewModel.class).state.observe(this, value -> onTaskState((ExecuteState) value));
        PaintingTaskRepository.Companion.fetchEvent(questKey).observe(this, this::onQuestLoaded);
    }

    private void onQuestLoaded(Resource<Object> res) {
        PaintingTaskRenderer fetched = res.status == Status.SUCCESS ? EventData.getEvent(questKey, PaintingTaskRenderer.class) : null;
        if (fetched != null) {
            showQuest(fetched);
        } else if (res.status == Status.ERROR) {
            rvQuest.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        }
    }

    /** A picture of the quest was painted on: it takes its new state and the progress follows. */
    private void onTaskState(ExecuteState state) {
        if (quest == null || state == null) {
            return;
        }
        for (PaintingTaskBrief brief : quest.tasks) {
            if (brief.getId().equals(state.id)) {
                brief.setExecuteStatus(ExecuteStatus.valueOf(state.status));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** The fetched quest, its pictures marked with their saved states off the main thread. */
    private void showQuest(PaintingTaskRenderer fetched) {
        new Thread(() -> {
            for (PaintingTaskBrief brief : fetched.tasks) {
                ExecuteState state = DatabaseHolder.getExecuteState(brief.getId());
                brief.setExecuteStatus(state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status));
            }
            fetched.readClaims();
            PaintingTaskRepository.runOnMain(() -> {
                quest = fetched;
                adapter.item = fetched;
                adapter.updateOriginList(fetched.tasks);
            });
        }).start();
    }

    @Override
    public void onRetry() {
        retryView.setVisibility(View.GONE);
        rvQuest.setVisibility(View.VISIBLE);
        PaintingTaskRepository.Companion.fetchEvent(questKey);
    }

    @Override
    public void onTaskClick(int position) {
        PaintingTaskBrief brief = adapter.getBriefAt(position);
        if (brief != null) {
            startActivity(PaintingTaskActivity.createIntent(this, brief.getId(), "badge_quest"));
        }
    }

    /** Long presses go to the list's TaskActionCallback, which shows no preview here. */
    @Override
    public void onTaskLongClick(int position) {
    }

    /** The link to the other badges stays hidden here (the adapter is made without it). */
    @Override
    public void onHeaderClick() {
    }

    /** A quest is one page: nothing more to load at its end. */
    @Override
    public void onScrollEnd() {
    }
}
