/*
 * Draws eight dots on a circle that pulse in a staggered wave. Each dot's scale runs 1 to 0.4 to 1
 * and its alpha 255 to 77 to 255 every second, repeating forever. Update listeners write into
 * scales and alphas by dot index, and draw reads those arrays on each frame.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class CircleLoadingDrawable extends LoadingIndicator {

  /**
   * Indexed by dot; listeners overwrite these entries while the animators run.
   */
  public float[] scales = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
  public int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

  @Override
  public final ArrayList createAnimators() {
    ArrayList animators = new ArrayList<>();
    // Nine delays are listed but the loop uses only the first eight, so the last dot starts at 780
    // ms.
    int[] delays = new int[]{0, 120, 240, 360, 480, 600, 720, 780, 840};
    for (int i = 0; i < 8; i++) {
      final int index = i;

      ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
      scaleAnim.setDuration(1000);
      // -1 is ValueAnimator.INFINITE, so the pulse never stops on its own.
      scaleAnim.setRepeatCount(-1);
      scaleAnim.setStartDelay(delays[i]);
      scaleAnim.addUpdateListener(new ScaleUpdateListener(this, index));
      scaleAnim.start();

      ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
      alphaAnim.setDuration(1000);
      alphaAnim.setRepeatCount(-1);
      alphaAnim.setStartDelay(delays[i]);
      alphaAnim.addUpdateListener(new AlphaUpdateListener(this, index));
      alphaAnim.start();

      animators.add(scaleAnim);
      animators.add(alphaAnim);
    }
    return animators;
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    // The dot radius is a tenth of the width; at width 100 it is 10.
    float radius = (getWidth()) / 10;
    for (int i = 0; i < 8; i++) {
      // Each dot's translate and scale are undone by restore, so they do not build up across dots.
      canvas.save();
      // Eight dots evenly spaced on a circle inside the bounds
      OrbitPoint point = new OrbitPoint((float) (getWidth() / 2 + (getWidth() / 2 - radius) * Math.cos(i * Math.PI / 4)), (float) (getHeight() / 2 + (getWidth() / 2 - radius) * Math.sin(i * Math.PI / 4)));
      canvas.translate(point.posX, point.posY);
      canvas.scale(scales[i], scales[i]);
      paint.setAlpha(alphas[i]);
      canvas.drawCircle(0, 0, radius, paint);
      canvas.restore();
    }
  }

  public final class OrbitPoint {
    public float posX;
    public float posY;

    public OrbitPoint(float posX, float posY) {
      this.posX = posX;
      this.posY = posY;
    }
  }

}
