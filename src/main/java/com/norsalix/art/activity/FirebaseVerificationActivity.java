/*
 * Lists the stored remote-config key/value pairs and shows whether a config has been received and
 * when. onCreate builds a one-column list backed by a FirebaseAdapter. It loads a
 * RemoteConfigSnapshot and copies its map into the adapter's value map and key list. It then loads
 * the snapshot again to read its received time for the two text views. Touches are reported to
 * DetectTouchUtils before normal dispatch.
 */
package com.norsalix.art.activity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BaseFirebaseActivity;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.FirebaseAdapter;
import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class FirebaseVerificationActivity extends BaseFirebaseActivity {
    public FirebaseAdapter firebaseAdapter;
    public RecyclerView recyclerView;
    public AppCompatTextView tvReceivedValue;
    public AppCompatTextView tvReceivedTime;

    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_firebase_verification);

        View findViewById = findViewById(R.id.rv_firebase_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_firebase_list)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        FirebaseAdapter adapter = new FirebaseAdapter(this);
        this.firebaseAdapter = adapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        recyclerView2.setAdapter(adapter);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        // Span 1 with orientation 1 (VERTICAL) lays the rows out as a single scrolling column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(1);
        recyclerView3.setLayoutManager(gridLayoutManager);
        FirebaseAdapter firebaseAdapter = this.firebaseAdapter;
        if (firebaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
            throw null;
        }
        HashMap map = FirebaseRemoteConfigManager.RemoteConfigSnapshot.load(this).map;
        Intrinsics.checkNotNullParameter(map, "map");
        // Both adapter collections are cleared and refilled from the same map, so keys and values
        // stay in step. Keys come from keySet in HashMap iteration order, so the rows are not
        // sorted.
        firebaseAdapter.configValues.clear();
        firebaseAdapter.configValues.putAll(map);
        firebaseAdapter.configKeys.clear();
        firebaseAdapter.configKeys.addAll(CollectionsKt.toList(map.keySet()));
        RecyclerView.Adapter baseAdapter = this.firebaseAdapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
            throw null;
        }
        baseAdapter.notifyDataSetChanged();

        View findViewById2 = findViewById(R.id.tv_received_value);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_received_value)");
        this.tvReceivedValue = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_received_time_value);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_received_time_value)");
        this.tvReceivedTime = (AppCompatTextView) findViewById3;
        // A second load of the snapshot supplies receivedTime; a value of 0 counts as nothing
        // received.
        long receivedTime = FirebaseRemoteConfigManager.RemoteConfigSnapshot.load(this).receivedTime;
        TextView textView = this.tvReceivedValue;
        if (textView != null) {
            // Shows "true" for any nonzero time and "false" for 0. With 0, the time view below
            // still shows the epoch start formatted in local time.
            textView.setText(String.valueOf(receivedTime != 0));
            TextView textView2 = this.tvReceivedTime;
            if (textView2 != null) {
                // Formats the millisecond timestamp as a 24-hour local date and time.
                textView2.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(receivedTime)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvReceivedTime");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvReceived");
            throw null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
