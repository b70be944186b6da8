package com.dranofen.checker.corrector;

import android.os.Bundle;
import android.view.View;

import androidx.activity.k_2;

import com.garvilix.checker.corrector.R;

import ef.l_2;

import i.b_2;

import x0.a3_2;
import x0.s0_2;

public final class SettingsActivity extends b_2 {
    /**
     * Pads the view by the system bar insets so content is not drawn under them, and returns the
     * insets unchanged so they keep reaching child views.
     */
    public static final a3_2 applyWindowInsets(View v, a3_2 insets) {
        l_2.f(v, "v");
        l_2.f(insets, "insets");
        o0.b_2 systemBars = insets.f(a3_2.m_2.d());
        l_2.e(systemBars, "getInsets(...)");
        v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so this setup is in place before the layout is inflated and
        // the inset listener is attached.
        k_2.b(this, null, null, 3, null);
        setContentView(R.layout.activity_settings);
        View findViewById = findViewById(R.id.main);
        // Assumes the layout has a view with id main; if findViewById returns null, the listener
        // cannot be attached to it.
        s0_2.z0(findViewById, (view, insets) -> applyWindowInsets(view, insets));
    }
}
