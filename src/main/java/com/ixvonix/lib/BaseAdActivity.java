package com.ixvonix.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the full-screen ad screens: a frame with the app's icon and title, which a tap
 * closes. The subclass names the icon and the title.
 */
public abstract class BaseAdActivity extends AppCompatActivity {

    public abstract int getIconResId();

    public abstract String getAdTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(this);
        icon.setImageResource(getIconResId());
        TextView title = new TextView(this);
        title.setText(getAdTitle());
        title.setGravity(Gravity.CENTER);
        root.addView(icon);
        root.addView(title);
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
