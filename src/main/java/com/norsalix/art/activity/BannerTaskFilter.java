/*
 * Filters a paged list of painting task briefs into the banner list of a StoreBannerView. It is a
 * one-argument Kotlin function. It receives a Resource, reads its data as a PagedList and keeps
 * briefs whose task type is 0 and whose finished preview is non-null. It then replaces the
 * banner's tasks and refreshes the view, but only when enough briefs pass.
 */
package com.norsalix.art.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagedList;

import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.Resource;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;

public final class BannerTaskFilter extends Lambda implements Function1 {
    public final StoreBannerView bannerView;

    public BannerTaskFilter(StoreBannerView bannerView) {
        // The argument 1 declares this Lambda's arity, matching the single Resource it is invoked
        // with.
        super(1);
        this.bannerView = bannerView;
    }

    // Keeps the plain tasks with a finished preview; the banner is only filled with at least three of them.
    @Override
    public final Object invoke(Object o) {
        // When the Resource carries no data, filteredTasks and bannerTasks both stay null and the
        // banner keeps its current tasks.
        PagedList tasks = (PagedList) ((Resource) o).data;
        ArrayList<PaintingTaskBrief> filteredTasks;
        if (tasks != null) {
            filteredTasks = new ArrayList<>();
            // toMutableList copies the paged items into a new list, and the loop walks that copy.
            for (Object item : CollectionsKt.toMutableList(tasks)) {
                PaintingTaskBrief brief = (PaintingTaskBrief) item;
                if (brief.getTaskType() == 0 && brief.getPreviewFinish() != null) {
                    filteredTasks.add(brief);
                }
            }
        } else {
            filteredTasks = null;
        }
        StoreBannerView view = bannerView;
        ArrayList<PaintingTaskBrief> bannerTasks = null;
        if (filteredTasks != null) {
            bannerTasks = new ArrayList<>();
            for (PaintingTaskBrief brief : filteredTasks) {
                if (brief.getTaskType() == 0 && brief.getPreviewFinish() != null) {
                    bannerTasks.add(brief);
                }
            }
        }
        // With two matching briefs, for example, nothing changes. Clearing before addAll makes the
        // banner hold exactly the new briefs rather than appending them.
        if (bannerTasks != null && bannerTasks.size() >= 3) {
            view.tasks.clear();
            view.tasks.addAll(bannerTasks);
            view.refresh();
        }
        return Unit.INSTANCE;
    }
}
