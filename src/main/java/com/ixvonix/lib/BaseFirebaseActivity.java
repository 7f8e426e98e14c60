package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the remote-config screens: a plain AppCompatActivity.
 */
public class BaseFirebaseActivity extends AppCompatActivity {
}
