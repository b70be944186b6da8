/*
 * A settings screen that draws edge to edge and pads its root view (id main) by the system bar
 * insets, so the content stays clear of the status and navigation bars. The static
 * applyWindowInsets is the insets listener. It copies the four system bar insets into the view's
 * padding, replacing any padding set in the layout, and returns the insets unconsumed so child
 * views still receive them.
 */
package com.dranofen.checker.corrector;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garvilix.checker.corrector.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity {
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
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);
        View findViewById = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, (view, insets) -> applyWindowInsets(view, insets));
    }
}
