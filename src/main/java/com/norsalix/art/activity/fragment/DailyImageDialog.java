package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import com.paint.by.number.pixel.art.coloring.pages.R;
import java.io.Serializable;
import kotlin.jvm.functions.Function1;

// Shown for a finished day of the daily calendar: offers the latest unfinished daily task
// (argument latestTaskInfo); its button hands that task to onTaskSelected and closes.
// instanceCount is the number of these dialogs open.
public final class DailyImageDialog extends DialogFragment {
    public static int instanceCount;
    public Function1<Object, ?> onTaskSelected;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instanceCount++;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.daily_image_dialog, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Serializable latestTask = requireArguments().getSerializable("latestTaskInfo");
        View colorLatest = view.findViewById(R.id.tv_color_latest);
        colorLatest.setVisibility(latestTask == null ? View.GONE : View.VISIBLE);
        colorLatest.setOnClickListener(v -> {
            if (onTaskSelected != null) {
                onTaskSelected.invoke(latestTask);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        instanceCount--;
    }
}
