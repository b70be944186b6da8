package app.keyboard.openai;

import com.garvilix.checker.corrector.R;

import android.graphics.Color;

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
        Integer[] numArr2 = {Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#FDF0F0")), Integer.valueOf(Color.parseColor("#536E96")), Integer.valueOf(Color.parseColor("#00343C")), Integer.valueOf(Color.parseColor("#0763AE")), Integer.valueOf(Color.parseColor("#1A1A1A")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#1A1313")), Integer.valueOf(Color.parseColor("#00B3CE")), Integer.valueOf(Color.parseColor("#16886D")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#FDF0F0")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#000000"))};
        lightColors = numArr2;
        // Second color per theme; from index 11 on, the entries carry an alpha byte, so
        // "#33000000" is black at about 20% opacity (0x33 = 51 of 255).
        Integer[] numArr3 = {Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#1F4172")), Integer.valueOf(Color.parseColor("#F8EDFF")), Integer.valueOf(Color.parseColor("#68E3F6")), Integer.valueOf(Color.parseColor("#90C8F7")), Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#024FC6")), Integer.valueOf(Color.parseColor("#C9C9C9")), Integer.valueOf(Color.parseColor("#004954")), Integer.valueOf(Color.parseColor("#A2EBDA")), Integer.valueOf(Color.parseColor("#6F2E1E")), Integer.valueOf(Color.parseColor("#33000000")), Integer.valueOf(Color.parseColor("#99FFFFFF")), Integer.valueOf(Color.parseColor("#6B000000")), Integer.valueOf(Color.parseColor("#99FFFFFF")), Integer.valueOf(Color.parseColor("#66FFFFFF")), Integer.valueOf(Color.parseColor("#59000000")), Integer.valueOf(Color.parseColor("#80FFFFFF")), Integer.valueOf(Color.parseColor("#33000000")), Integer.valueOf(Color.parseColor("#4D000000")), Integer.valueOf(Color.parseColor("#B3FFFFFF")), Integer.valueOf(Color.parseColor("#FFFFFFFF")), Integer.valueOf(Color.parseColor("#66FFFFFF")), Integer.valueOf(Color.parseColor("#6BFFFFFF")), Integer.valueOf(Color.parseColor("#40000000")), Integer.valueOf(Color.parseColor("#66000000")), Integer.valueOf(Color.parseColor("#80000000")), Integer.valueOf(Color.parseColor("#80FFFFFF")), Integer.valueOf(Color.parseColor("#66000000")), Integer.valueOf(Color.parseColor("#73000000")), Integer.valueOf(Color.parseColor("#CCFFFFFF"))};
        darkColors = numArr3;
        // Accent per theme; from index 11 on every entry is fully transparent, "#00000000".
        Integer[] numArr4 = {Integer.valueOf(Color.parseColor("#D1D3D9")), Integer.valueOf(Color.parseColor("#132043")), Integer.valueOf(Color.parseColor("#BFCFE7")), Integer.valueOf(Color.parseColor("#00B3CE")), Integer.valueOf(Color.parseColor("#D7EDFF")), Integer.valueOf(Color.parseColor("#F1CDF9")), Integer.valueOf(Color.parseColor("#0165FE")), Integer.valueOf(Color.parseColor("#F8F8F8")), Integer.valueOf(Color.parseColor("#00343C")), Integer.valueOf(Color.parseColor("#DAFFF6")), Integer.valueOf(Color.parseColor("#481E14")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000")), Integer.valueOf(Color.parseColor("#00000000"))};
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
