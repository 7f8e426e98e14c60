package com.norsalix.art.activity;

import androidx.appcompat.app.AppCompatActivity;

/* loaded from: classes.dex */
// The base of the app's screens: an AppCompatActivity (the application follows their starts and
// stops to know when the app is in the background).
public class BaseActivity extends AppCompatActivity {
}
