package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Run off the main thread for each bound task row of a quest: finds whether the task already
 * counts for the quest (one of its tasks, and finished or with a saved picture on disk), then
 * shows or hides the row's quest mark on the main thread.
 */
public final class QuestTaskBindJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PaintingTaskRenderer quest;
    private final PaintingTaskBrief brief;
    private final QuestTaskViewHolder holder;

    public QuestTaskBindJob(PaintingTaskRenderer quest, PaintingTaskBrief brief, QuestTaskViewHolder holder, Continuation<? super QuestTaskBindJob> completion) {
        super(2, (Continuation) completion);
        this.quest = quest;
        this.brief = brief;
        this.holder = holder;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new QuestTaskBindJob(quest, brief, holder, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((QuestTaskBindJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean counts = quest.hasTask(brief.getId()) && (brief.getExecuteStatus() == ExecuteStatus.Done
                || FileUtils.exists(PaintingTask.getPreviewPath(holder.itemView.getContext(), brief.getId())));
        AppCompatImageView mark = holder.getBadgeQuestView();
        Job job = JobKt.getJob(getContext());
        if (mark != null) {
            mark.post(() -> {
                if (!job.isCancelled()) {
                    mark.setVisibility(counts ? View.VISIBLE : View.GONE);
                }
            });
        }
        return Unit.INSTANCE;
    }
}
