package com.dranofen.checker.corrector;

import android.os.Bundle;
import android.view.View;

import com.garvilix.checker.corrector.R;

import ef.l_2;

import i.b_2;

import x0.a3_2;
import x0.s0_2;

public final class SetupKeyboard extends b_2 {

    /**
     * Pads the view by the system bar insets and returns the insets unchanged; this screen skips
     * the extra setup step that SettingsActivity runs before setContentView.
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
        setContentView(R.layout.activity_setup_keyboard);
        View findViewById = findViewById(R.id.main);
        s0_2.z0(findViewById, (view, insets) -> applyWindowInsets(view, insets));
    }
}
