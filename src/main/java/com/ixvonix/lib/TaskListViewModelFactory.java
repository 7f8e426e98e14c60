package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes the task-list view models with the arguments a screen gives: none (the preloaded list),
 * a list key with its source and cache flag (a keyed paged list), or a module key with its type
 * (a module's list). The model is built through its constructor of that shape.
 */
public final class TaskListViewModelFactory implements ViewModelProvider.Factory {

    private final Class<?>[] types;
    private final Object[] args;

    public TaskListViewModelFactory() {
        types = new Class<?>[0];
        args = new Object[0];
    }

    public TaskListViewModelFactory(@NonNull Application application, @NonNull String taskListKey, @NonNull String from, boolean useCache) {
        types = new Class<?>[]{Application.class, String.class, String.class, boolean.class};
        args = new Object[]{application, taskListKey, from, useCache};
    }

    /** The list key alone: the source is "" and the cache is not used. */
    public TaskListViewModelFactory(@NonNull Application application, @NonNull String taskListKey) {
        this(application, taskListKey, "", false);
    }

    /** Bit 4 of the mask leaves the source at "", bit 8 the cache flag at false. */
    public TaskListViewModelFactory(@NonNull Application application, @NonNull String taskListKey, @Nullable String from, int mask) {
        this(application, taskListKey, (mask & 4) != 0 || from == null ? "" : from, false);
    }

    public TaskListViewModelFactory(@NonNull Application application, @NonNull String moduleKey, int moduleType) {
        types = new Class<?>[]{Application.class, String.class, int.class};
        args = new Object[]{application, moduleKey, moduleType};
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(types).newInstance(args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(modelClass.getName() + " takes no such arguments", e);
        }
    }
}
