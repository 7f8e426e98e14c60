/*
 * Lists recorded analytics events as text and filters them by the text typed into an input field.
 * onCreate binds the input, delete button and output view, and attaches InputTextWatcher and a
 * delete click listener. onStart renders the list using the current input. filterReports builds
 * the text from reportEntries, a lazily loaded list of pairs. That list is fetched through
 * ReportListFactory on first use, and the same object is reused afterwards.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.DeleteClickListener;
import com.ixvonix.lib.InputTextWatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.text.StringsKt;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventReportActivity extends BaseActivity {
    @NotNull
    public static final Lazy reportEntries = LazyKt.lazy(ReportListFactory.INSTANCE);

    public AppCompatEditText etInput;
    public AppCompatImageView ivDelete;
    public AppCompatTextView tvText;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_event_report);
        View findViewById = this.findViewById(R.id.et_input);
        // Throws with the given message if the layout lacks this id, instead of storing null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.et_input)");
        this.etInput = (AppCompatEditText)findViewById;
        findViewById = this.findViewById(R.id.iv_delete);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_delete)");
        this.ivDelete = (AppCompatImageView)findViewById;
        findViewById = this.findViewById(R.id.tv_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_text)");
        this.tvText = (AppCompatTextView)findViewById;
        TextView editText = this.etInput;

        // throwUninitializedPropertyAccessException throws with the field name, so throw null is
        // not reached.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
            throw null;
        }

        editText.addTextChangedListener(new InputTextWatcher(this));
        // The delete listener is attached only after the watcher, so both exist once onCreate
        // returns.
        View imgClose = this.ivDelete;
        if (imgClose != null) {
            imgClose.setOnClickListener(new DeleteClickListener(this, 15));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivDelete");
            throw null;
        }
    }

    public final void filterReports(String query) {
        StringBuilder sb = new StringBuilder();
        for (Pair pair : (List<Pair>) reportEntries.getValue()) {
            // A blank query keeps every entry. Otherwise an entry is kept only if its first value
            // contains the query, ignoring case. For example, "paint" keeps
            // "PaintingBox_RewardsWindow_onCreate".
            if (!StringsKt.isBlank(query) && !StringsKt.contains((CharSequence) pair.getFirst(), query, true)) {
                continue;
            }
            sb.append((String) pair.getFirst());
            // A non-null second value goes on its own line after a newline and tab, under the
            // first value.
            if (pair.getSecond() != null) {
                sb.append("\n\t");
                sb.append(pair.getSecond());
            }
            sb.append("\n");
        }

        TextView textView = this.tvText;
        if (textView != null) {
            textView.setText(sb.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvText");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppCompatEditText input = this.etInput;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
            throw null;
        }

        Editable editable = input.getText();
        String query;
        // A null Editable renders with an empty query, which lists every entry.
        if (editable == null || (query = editable.toString()) == null) {
            query = "";
        }
        filterReports(query);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
