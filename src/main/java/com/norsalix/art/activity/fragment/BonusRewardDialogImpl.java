package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.Resource;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The bonus picture: loads the first page of a module's tasks (argument "extra_module_key"),
 * picks one the user has not been offered yet (BonusTaskLoadHandler) and shows its preview with a
 * button that starts painting it. Tasks already in shownList (the host's list) are not offered.
 */
public final class BonusRewardDialogImpl extends BaseDialogFragment {
    public static final String EXTRA_MODULE_KEY = "extra_module_key";

    /** The tasks the host already shows. */
    @NonNull
    public Resource<PaintingTaskBriefList> shownList = Resource.Factory.success(null);

    @NonNull
    public static BonusRewardDialogImpl newInstance(@NonNull String moduleKey) {
        BonusRewardDialogImpl dialog = new BonusRewardDialogImpl();
        Bundle args = new Bundle();
        args.putString(EXTRA_MODULE_KEY, moduleKey);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bonus_reward, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String key = requireArguments().getString(EXTRA_MODULE_KEY, "");
        ShapeableImageView preview = view.findViewById(R.id.iv_preview);
        View content = view.findViewById(R.id.cl_content);
        BonusTaskLoadHandler handler = new BonusTaskLoadHandler(this, preview, view, shownList, content);
        PaintingTaskRepository.Companion.getPagedTaskList(key, true, true, false, "bonus")
                .observe(getViewLifecycleOwner(), handler::invoke);
    }
}
