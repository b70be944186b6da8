/*
 * A keyboard setup screen that inflates its layout and pads the root view (id main) by the system
 * bar insets through applyWindowInsets. Unlike SettingsActivity it does not call
 * EdgeToEdge.enable, so the padding follows whatever insets the window reports. The listener
 * overwrites the layout's own padding and returns the insets unconsumed.
 */
package com.dranofen.checker.corrector;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garvilix.checker.corrector.R;

import kotlin.jvm.internal.Intrinsics;

public final class SetupKeyboard extends AppCompatActivity {

    public static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_keyboard);
        View findViewById = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, (view, insets) -> applyWindowInsets(view, insets));
    }
}
