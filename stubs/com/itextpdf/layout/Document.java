// Stand-in for iText's layout Document (iText is AGPL, not used here): lays the added paragraphs
// out with Apache PDFBox on A4 pages (36 pt margins, Helvetica 12 pt, lines wrapped at word
// boundaries, new pages as needed) when closed, then closes the PdfDocument, which saves the file.
// Characters Helvetica cannot encode are left out.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Paragraph;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Document {
  private static final float MARGIN = 36f, FONT_SIZE = 12f, LEADING = 1.2f * FONT_SIZE;

  private final PdfDocument pdf;
  private final List<Paragraph> paragraphs = new ArrayList<>();

  public Document(PdfDocument pdf) { this.pdf = pdf; }

  public Document add(Paragraph paragraph) {
    paragraphs.add(paragraph);
    return this;
  }

  public void close() throws IOException {
    try {
      PDDocument doc = pdf.getPdfBoxDocument();
      PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
      float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
      List<String> lines = new ArrayList<>();
      for (Paragraph p : paragraphs) {
        for (String line : encodable(font, p.getText()).split("\n", -1)) wrap(font, line, width, lines);
      }
      PDPageContentStream content = null;
      float y = 0;
      try {
        for (String line : lines) {
          if (content == null || y < MARGIN) {
            if (content != null) {
              content.endText();
              content.close();
            }
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            content = new PDPageContentStream(doc, page);
            content.beginText();
            content.setFont(font, FONT_SIZE);
            content.setLeading(LEADING);
            y = PDRectangle.A4.getHeight() - MARGIN - FONT_SIZE;
            content.newLineAtOffset(MARGIN, y);
          }
          content.showText(line);
          content.newLine();
          y -= LEADING;
        }
      } finally {
        if (content != null) {
          content.endText();
          content.close();
        }
      }
      if (doc.getNumberOfPages() == 0) doc.addPage(new PDPage(PDRectangle.A4));
    } finally {
      pdf.close();
    }
  }

  /** The text less the characters the font cannot encode; tabs become spaces, "\r\n" becomes "\n". */
  private static String encodable(PDType1Font font, String text) {
    StringBuilder out = new StringBuilder();
    for (int cp : text.replace("\r\n", "\n").replace('\t', ' ').codePoints().toArray()) {
      String c = new String(Character.toChars(cp));
      if (c.equals("\n")) {
        out.append(c);
        continue;
      }
      try {
        font.encode(c);
        out.append(c);
      } catch (IllegalArgumentException | IOException e) {
        // not in the font's encoding: left out
      }
    }
    return out.toString();
  }

  /** Splits one line of text into lines no wider than width, breaking at spaces (or inside a word too long for a line). */
  private static void wrap(PDType1Font font, String text, float width, List<String> lines) throws IOException {
    StringBuilder line = new StringBuilder();
    for (String word : text.split(" ", -1)) {
      String candidate = line.length() == 0 ? word : line + " " + word;
      if (widthOf(font, candidate) <= width) {
        line.setLength(0);
        line.append(candidate);
        continue;
      }
      if (line.length() > 0) lines.add(line.toString());
      line.setLength(0);
      for (char ch : word.toCharArray()) {
        if (line.length() > 0 && widthOf(font, line.toString() + ch) > width) {
          lines.add(line.toString());
          line.setLength(0);
        }
        line.append(ch);
      }
    }
    lines.add(line.toString());
  }

  private static float widthOf(PDType1Font font, String s) throws IOException {
    return font.getStringWidth(s) / 1000f * FONT_SIZE;
  }
}
