// Stand-in for ML Kit's TextRecognizer (its recognizer is a native library): hands the image to
// Tesseract (Debian's tesseract-ocr, `tesseract <image> stdout`) on a background thread and
// completes with the text it reads.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unlike ML Kit's on-device recognizer, each call copies the image to a temporary file and runs an
 * external tesseract process on it, so the task fails if that program is absent.
 */
public final class TextRecognizer {
  private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "tesseract");
    t.setDaemon(true);
    return t;
  });

  TextRecognizer() {}

  public Task<Text> process(InputImage image) {
    return Tasks.call(EXECUTOR, () -> {
      File file = File.createTempFile("ocr", ".img");
      try {
        Files.write(file.toPath(), image.getFileBytes());
        Process p = new ProcessBuilder("tesseract", file.getPath(), "stdout").start();
        String text = read(p.getInputStream());
        String errors = read(p.getErrorStream());
        if (p.waitFor() != 0) throw new IOException("tesseract failed: " + errors.trim());
        return new Text(text.trim());
      } finally {
        file.delete();
      }
    });
  }

  private static String read(InputStream in) throws IOException {
    try (InputStream s = in) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = s.read(buf)) > 0; ) bytes.write(buf, 0, n);
      return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
  }
}
