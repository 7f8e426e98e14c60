// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.d (the library is not on this build's class path): only the members the
// app's switch classes name; methods do nothing and return a neutral value.
package com.google.android.exoplayer2.ui;

public class d {
    public static com.google.android.exoplayer2.ui.d.d_2 i = null;
    public static android.view.View B = null;
    public static com.google.android.exoplayer2.ui.d.a k = null;
    public static android.widget.PopupWindow m = null;
    public static void a(com.google.android.exoplayer2.ui.d p0) { }
    public static void b(com.google.android.exoplayer2.ui.d p0, float p1) { }
    public void e(com.google.android.exoplayer2.ui.d.d_2 p0, android.view.View p1) { }
    public void e(com.google.android.exoplayer2.ui.d.a p0, android.view.View p1) { }
    public static class a {
    }
    public static class d_2 {
        public com.google.android.exoplayer2.ui.d this$0;
        public float[] j = new float[0];
        public int k;
    }
    public static class f extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public static com.google.android.exoplayer2.ui.d this$0 = null;
        public f(android.view.View p0) { super(p0); }
    }
}
