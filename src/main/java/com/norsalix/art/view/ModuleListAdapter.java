/*
 * Keeps its own copy of the modules given at construction and shows each as a plain TextView row
 * with the module's title. Each holder gets its click listener once, when it is created, and is
 * handed the holder itself rather than a module. onBindViewHolder then writes the module for the
 * row's current position into holder.module on every bind, so the holder always carries the module
 * it now shows.
 */
package com.norsalix.art.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ActionClickListener;
import com.norsalix.art.model.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of a page, one title row each; a tap on a bound row tells the module listener.
 */
public final class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ModuleViewHolder> {
    /**
     * Filled only by copying the constructor's list, so later changes to the caller's list do not
     * show here; changes made through this field need a RecyclerView notify call before rows
     * update.
     */
    public final List<Module> modules = new ArrayList<>();
    @Nullable
    public final OnModuleClickListener moduleListener;

    // Told which module the player opened.
    public interface OnModuleClickListener {
        void onModuleClick(Module module);
    }

    public static final class ModuleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        @Nullable
        public Module module;

        public ModuleViewHolder(@NonNull TextView itemView) {
            super(itemView);
            this.titleView = itemView;
        }
    }

    public ModuleListAdapter(List<Module> modules, @Nullable OnModuleClickListener moduleListener) {
        this.modules.addAll(modules);
        this.moduleListener = moduleListener;
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModuleViewHolder holder = new ModuleViewHolder(new TextView(parent.getContext()));
        // Built once per holder, not per bind; moduleListener may be null, as the constructor
        // accepts it.
        holder.itemView.setOnClickListener(new ActionClickListener(26, holder, moduleListener));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, int position) {
        // The module is stored before the title is set, so a tap on this row refers to the same
        // module whose title it shows.
        holder.module = modules.get(position);
        holder.titleView.setText(holder.module.title);
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }
}
