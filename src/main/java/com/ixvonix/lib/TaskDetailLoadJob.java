/*
 * A Kotlin suspend lambda, written out by hand, that takes the scope and continuation of a
 * coroutine launch. Each launch makes a fresh copy through create, then runs invokeSuspend once.
 * That reads the task id, loads the task synchronously on whatever thread runs the coroutine, and
 * posts the result to the UI thread.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailFragment;
import com.norsalix.art.model.PaintingTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that loads the task of a detail dialog (its "extra_id" argument) with its saved
 * progress off the main thread, then hands it to the dialog on the main thread
 * (TaskDetailFragment.onTaskLoaded). It contains no suspension point.
 */
public final class TaskDetailLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskDetailFragment fragment;
    public final FragmentActivity activity;

    public TaskDetailLoadJob(TaskDetailFragment fragment, FragmentActivity activity, Continuation<? super TaskDetailLoadJob> continuation) {
        // An arity of 2 matches Function2: the scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // A new instance is made per start, carrying the same fragment and activity, so one
        // started job never shares continuation state with another.
        return (Continuation<Unit>) (Continuation) new TaskDetailLoadJob(fragment, activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskDetailLoadJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failure passed in as the result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        // Missing arguments or a missing "extra_id" give a null id and so a null task.
        // onTaskLoaded is still called, with null.
        String taskId = fragment.getArguments() != null ? fragment.getArguments().getString("extra_id") : null;
        PaintingTask task = taskId != null ? PaintingTask.load(taskId) : null;
        // The fragment's callback always runs on the activity's UI thread, whatever thread loaded
        // the task.
        activity.runOnUiThread(() -> fragment.onTaskLoaded(task));
        return Unit.INSTANCE;
    }
}
