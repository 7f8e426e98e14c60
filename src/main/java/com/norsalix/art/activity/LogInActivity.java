package com.norsalix.art.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.ixvonix.lib.SavedGamesHelper;
import com.paint.by.number.pixel.art.coloring.pages.R;

// The sign-in page: its button starts signing in to the saved-games account, with the sign-in
// request code so that the result comes back here.
public final class LogInActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.log_in_activity);
        findViewById(R.id.tv_sign_in).setOnClickListener(v ->
                SavedGamesHelper.startSignInFromActivity(this, SavedGamesHelper.signInRequestCode));
    }
}
