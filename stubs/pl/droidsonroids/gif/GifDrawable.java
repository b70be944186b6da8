// Stand-in for android-gif-drawable's GifDrawable (its decoder is a native library): a Drawable
// showing the GIF's first frame, decoded with BitmapFactory. A single frame does not move, so
// start() has nothing to run.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
  public GifDrawable(Resources res, int id) throws IOException {
    super(res, firstFrame(res, id));
  }

  private static Bitmap firstFrame(Resources res, int id) throws IOException {
    Bitmap frame = BitmapFactory.decodeResource(res, id);
    if (frame == null) throw new IOException("Cannot decode GIF resource " + id);
    return frame;
  }

  /**
   * Empty here; the library's start() plays the animation.
   */
  public void start() {}
}
