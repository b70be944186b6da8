package app.keyboard.openai;

import com.garvilix.checker.corrector.R;

import extensions.ColorParser;

/**
 * Theme tables indexed in parallel: entry i of each array describes theme i, so all four must keep
 * the same length, 31 entries.
 */
public final class KeyboardThemes {

    public static final Integer[] accentColors;

    public static final Integer[] backgroundImages;

    public static final Integer[] darkColors;

    public static final Integer[] defaultBackground;

    public static final Integer[] lightColors;

    public static final KeyboardThemes INSTANCE = new KeyboardThemes();

    static {
        // Shared default background, reused for the first twelve themes in backgroundImages.
        Integer[] numArr = {Integer.valueOf(R.drawable.gradient_image_1)};
        defaultBackground = numArr;
        // Primary color per theme; index 0 is the first theme.
        Integer[] numArr2 = {Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#FDF0F0")), Integer.valueOf(ColorParser.parseColor("#536E96")), Integer.valueOf(ColorParser.parseColor("#00343C")), Integer.valueOf(ColorParser.parseColor("#0763AE")), Integer.valueOf(ColorParser.parseColor("#1A1A1A")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#1A1313")), Integer.valueOf(ColorParser.parseColor("#00B3CE")), Integer.valueOf(ColorParser.parseColor("#16886D")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#FDF0F0")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#000000")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#000000"))};
        lightColors = numArr2;
        // Second color per theme; from index 11 on, the entries carry an alpha byte, so
        // "#33000000" is black at about 20% opacity (0x33 = 51 of 255).
        Integer[] numArr3 = {Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#1F4172")), Integer.valueOf(ColorParser.parseColor("#F8EDFF")), Integer.valueOf(ColorParser.parseColor("#68E3F6")), Integer.valueOf(ColorParser.parseColor("#90C8F7")), Integer.valueOf(ColorParser.parseColor("#FFFFFF")), Integer.valueOf(ColorParser.parseColor("#024FC6")), Integer.valueOf(ColorParser.parseColor("#C9C9C9")), Integer.valueOf(ColorParser.parseColor("#004954")), Integer.valueOf(ColorParser.parseColor("#A2EBDA")), Integer.valueOf(ColorParser.parseColor("#6F2E1E")), Integer.valueOf(ColorParser.parseColor("#33000000")), Integer.valueOf(ColorParser.parseColor("#99FFFFFF")), Integer.valueOf(ColorParser.parseColor("#6B000000")), Integer.valueOf(ColorParser.parseColor("#99FFFFFF")), Integer.valueOf(ColorParser.parseColor("#66FFFFFF")), Integer.valueOf(ColorParser.parseColor("#59000000")), Integer.valueOf(ColorParser.parseColor("#80FFFFFF")), Integer.valueOf(ColorParser.parseColor("#33000000")), Integer.valueOf(ColorParser.parseColor("#4D000000")), Integer.valueOf(ColorParser.parseColor("#B3FFFFFF")), Integer.valueOf(ColorParser.parseColor("#FFFFFFFF")), Integer.valueOf(ColorParser.parseColor("#66FFFFFF")), Integer.valueOf(ColorParser.parseColor("#6BFFFFFF")), Integer.valueOf(ColorParser.parseColor("#40000000")), Integer.valueOf(ColorParser.parseColor("#66000000")), Integer.valueOf(ColorParser.parseColor("#80000000")), Integer.valueOf(ColorParser.parseColor("#80FFFFFF")), Integer.valueOf(ColorParser.parseColor("#66000000")), Integer.valueOf(ColorParser.parseColor("#73000000")), Integer.valueOf(ColorParser.parseColor("#CCFFFFFF"))};
        darkColors = numArr3;
        // Accent per theme; from index 11 on every entry is fully transparent, "#00000000".
        Integer[] numArr4 = {Integer.valueOf(ColorParser.parseColor("#D1D3D9")), Integer.valueOf(ColorParser.parseColor("#132043")), Integer.valueOf(ColorParser.parseColor("#BFCFE7")), Integer.valueOf(ColorParser.parseColor("#00B3CE")), Integer.valueOf(ColorParser.parseColor("#D7EDFF")), Integer.valueOf(ColorParser.parseColor("#F1CDF9")), Integer.valueOf(ColorParser.parseColor("#0165FE")), Integer.valueOf(ColorParser.parseColor("#F8F8F8")), Integer.valueOf(ColorParser.parseColor("#00343C")), Integer.valueOf(ColorParser.parseColor("#DAFFF6")), Integer.valueOf(ColorParser.parseColor("#481E14")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000")), Integer.valueOf(ColorParser.parseColor("#00000000"))};
        accentColors = numArr4;
        // Indexes 0 to 11 reuse the default gradient, 12 to 20 use gradient images 2 to 10, and 21
        // to 30 use images 1 to 10.
        backgroundImages = new Integer[]{numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], numArr[0], Integer.valueOf(R.drawable.gradient_image_2), Integer.valueOf(R.drawable.gradient_image_3), Integer.valueOf(R.drawable.gradient_image_4), Integer.valueOf(R.drawable.gradient_image_5), Integer.valueOf(R.drawable.gradient_image_6), Integer.valueOf(R.drawable.gradient_image_7), Integer.valueOf(R.drawable.gradient_image_8), Integer.valueOf(R.drawable.gradient_image_9), Integer.valueOf(R.drawable.gradient_image_10), Integer.valueOf(R.drawable.image_1), Integer.valueOf(R.drawable.image_2), Integer.valueOf(R.drawable.image_3), Integer.valueOf(R.drawable.image_4), Integer.valueOf(R.drawable.image_5), Integer.valueOf(R.drawable.image_6), Integer.valueOf(R.drawable.image_7), Integer.valueOf(R.drawable.image_8), Integer.valueOf(R.drawable.image_9), Integer.valueOf(R.drawable.image_10)};
    }

    /**
     * These getters return the shared arrays themselves, so writes through them change the themes
     * for every caller.
     */
    public final Integer[] getAccentColors() {
        return accentColors;
    }

    public final Integer[] getBackgroundImages() {
        return backgroundImages;
    }

    public final Integer[] getDarkColors() {
        return darkColors;
    }

    public final Integer[] getLightColors() {
        return lightColors;
    }

    /**
     * Always reports true.
     */
    public final boolean isEnabled() {
        return true;
    }
}
