/*
 * Shows a designer's tasks through ExhibitionAdapter and adds one extra view about the designer.
 * Only view type 4 is built and bound here, from the five fields set at construction; every other
 * view type and holder goes to the base adapter unchanged.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The task grid of a designer's module page: the designer's tasks, then a last row about the
 * designer (picture, name, description); tapping it opens the designer's page when there is one.
 */
public final class DesignerTaskAdapter extends ExhibitionAdapter {
    private static final int TYPE_FOOTER = 4;

    public final Activity activity;
    public final String designerImage;
    public final String designerName;
    public final String designerInfo;
    public final String designerUrl;

    public DesignerTaskAdapter(Activity activity, String designerImage, String designerName, String designerInfo,
                               String designerUrl, int showHeaderView) {
        // A showHeaderView of 1 turns the base adapter's header flag on, and any other value turns
        // it off. Touch feedback is on unless AppFeatureFlags disables it.
        super(activity, false, true, true, true, true, 2, showHeaderView == 1, 0, null, true, false, false,
                null, !AppFeatureFlags.isTouchFeedbackDisabled());
        this.activity = activity;
        this.designerImage = designerImage;
        this.designerName = designerName;
        this.designerInfo = designerInfo;
        this.designerUrl = designerUrl;
    }

    static final class DesignerViewHolder extends RecyclerView.ViewHolder {
        DesignerViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 4 gets the designer layout. Any other type, including an unknown one, is left
        // to the base adapter to build.
        if (viewType == TYPE_FOOTER) {
            return new DesignerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.designer_task_footer, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders made by the base adapter are bound by it, so the footer code below only ever
        // sees its own layout.
        if (!(holder instanceof DesignerViewHolder)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        View view = holder.itemView;
        ImageView image = view.findViewById(R.id.iv_designer_image);
        // Glide refuses to load with an activity that is already destroyed, so the picture is
        // skipped then. A null designerImage shows img_account.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(designerImage).fallback(R.drawable.img_account).into(image);
        }
        ((TextView) view.findViewById(R.id.tv_designer_name)).setText(designerName);
        ((TextView) view.findViewById(R.id.tv_designer_info)).setText(designerInfo);
        // The listener is reset on every bind. With no URL it is cleared, so the row stays inert
        // and opens nothing.
        view.setOnClickListener(TextUtils.isEmpty(designerUrl) ? null
                : v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(designerUrl))));
    }
}
