// Stand-in for ML Kit's Latin-script recognizer options (Tesseract reads with its English data).
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {}
}
