/*
 * Holds four parallel tables of 31 entries each, built once in a static initializer: light, dark
 * and accent colors as ARGB ints, and background drawable resource ids. Because the lengths match,
 * an index valid in one table is valid in all of them. The getters return the shared arrays
 * themselves, so a caller writing into one changes the values every other caller sees. isEnabled
 * returns a constant.
 */
package app.keyboard.openai;

import com.garvilix.checker.corrector.R;

import android.graphics.Color;

public final class KeyboardThemes {

    /**
     * Entries 0 to 10 are opaque colors; entries 11 to 30 are #00000000, which parses to 0, a
     * fully transparent color.
     */
    public static final Integer[] accentColors;

    /**
     * Entries 0 to 11 all reuse defaultBackground[0]; entries 12 to 30 are distinct drawables.
     */
    public static final Integer[] backgroundImages;

    /**
     * From index 11 on, most entries use eight-digit #AARRGGBB with partial alpha, e.g. #80FFFFFF
     * has alpha 0x80 = 128 of 255, roughly half-opaque white; index 21 is fully opaque.
     */
    public static final Integer[] darkColors;

    public static final Integer[] defaultBackground;

    /**
     * Every entry is six-digit #RRGGBB, which Color.parseColor treats as fully opaque with alpha
     * 0xFF.
     */
    public static final Integer[] lightColors;

    public static final KeyboardThemes INSTANCE = new KeyboardThemes();

    static {
        // Assigned first because backgroundImages reads defaultBackground[0]; moving it later
        // would leave it null and fail class initialization.
        defaultBackground = new Integer[]{R.drawable.gradient_image_1};
        // Color.parseColor runs for every entry at class load, so one malformed string would throw
        // IllegalArgumentException and fail initialization of the whole class.
        lightColors = new Integer[]{Color.parseColor("#000000"), Color.parseColor("#FDF0F0"), Color.parseColor("#536E96"), Color.parseColor("#00343C"), Color.parseColor("#0763AE"), Color.parseColor("#1A1A1A"), Color.parseColor("#FFFFFF"), Color.parseColor("#1A1313"), Color.parseColor("#00B3CE"), Color.parseColor("#16886D"), Color.parseColor("#FFFFFF"), Color.parseColor("#FDF0F0"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#000000"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#000000"), Color.parseColor("#000000"), Color.parseColor("#000000"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#000000")};
        darkColors = new Integer[]{Color.parseColor("#FFFFFF"), Color.parseColor("#1F4172"), Color.parseColor("#F8EDFF"), Color.parseColor("#68E3F6"), Color.parseColor("#90C8F7"), Color.parseColor("#FFFFFF"), Color.parseColor("#024FC6"), Color.parseColor("#C9C9C9"), Color.parseColor("#004954"), Color.parseColor("#A2EBDA"), Color.parseColor("#6F2E1E"), Color.parseColor("#33000000"), Color.parseColor("#99FFFFFF"), Color.parseColor("#6B000000"), Color.parseColor("#99FFFFFF"), Color.parseColor("#66FFFFFF"), Color.parseColor("#59000000"), Color.parseColor("#80FFFFFF"), Color.parseColor("#33000000"), Color.parseColor("#4D000000"), Color.parseColor("#B3FFFFFF"), Color.parseColor("#FFFFFFFF"), Color.parseColor("#66FFFFFF"), Color.parseColor("#6BFFFFFF"), Color.parseColor("#40000000"), Color.parseColor("#66000000"), Color.parseColor("#80000000"), Color.parseColor("#80FFFFFF"), Color.parseColor("#66000000"), Color.parseColor("#73000000"), Color.parseColor("#CCFFFFFF")};
        accentColors = new Integer[]{Color.parseColor("#D1D3D9"), Color.parseColor("#132043"), Color.parseColor("#BFCFE7"), Color.parseColor("#00B3CE"), Color.parseColor("#D7EDFF"), Color.parseColor("#F1CDF9"), Color.parseColor("#0165FE"), Color.parseColor("#F8F8F8"), Color.parseColor("#00343C"), Color.parseColor("#DAFFF6"), Color.parseColor("#481E14"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000"), Color.parseColor("#00000000")};
        // Must stay at 31 entries to remain aligned with the color tables: 12 defaults, 9
        // gradients and 10 images.
        backgroundImages = new Integer[]{defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], defaultBackground[0], R.drawable.gradient_image_2, R.drawable.gradient_image_3, R.drawable.gradient_image_4, R.drawable.gradient_image_5, R.drawable.gradient_image_6, R.drawable.gradient_image_7, R.drawable.gradient_image_8, R.drawable.gradient_image_9, R.drawable.gradient_image_10, R.drawable.image_1, R.drawable.image_2, R.drawable.image_3, R.drawable.image_4, R.drawable.image_5, R.drawable.image_6, R.drawable.image_7, R.drawable.image_8, R.drawable.image_9, R.drawable.image_10};
    }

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
     * Always true; it reads no state.
     */
    public final boolean isEnabled() {
        return true;
    }
}
