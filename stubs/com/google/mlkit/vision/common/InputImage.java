// Stand-in for ML Kit's InputImage: the bytes of an image file read through the content resolver.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputImage {
  private final byte[] fileBytes;

  private InputImage(byte[] fileBytes) { this.fileBytes = fileBytes; }

  /**
   * Keeps raw bytes; ML Kit decodes a bitmap.
   */
  public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
    try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
      if (in == null) throw new IOException("Cannot open " + imageUri);
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
      return new InputImage(bytes.toByteArray());
    }
  }

  /** The image file's bytes (PNG, JPEG, ...), for the recognizer stand-in. */
  public byte[] getFileBytes() { return fileBytes; }
}
