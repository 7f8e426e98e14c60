// Stand-in for an internal of an ad SDK's animation, renamed AnimatorHolder here (no served version exposes it): only
// the members the app's switch classes name.
package com.ixvonix.lib;

public class AnimatorHolder {
    public android.animation.ValueAnimator animator;
    public boolean stopped;
}
