package com.dranofen.checker.corrector;

import android.app.Application;
import android.content.Context;

import androidx.emoji2.text.e_2;

import ef.g_2;
import ef.l_2;

/**
 * Publishes itself as the static appContext in onCreate, so reading appContext before the
 * application is created yields null.
 */
public final class AppClass extends Application {
    public static Context appContext;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The g_2 argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(g_2 g2) {
            this();
        }

        public final void setAppContext(Context context) {
            l_2.f(context, "<set-?>");
            appContext = context;
        }
    }

    public final void initEmoji() {
        e_2.h(new n1.a_2(this));
    }

    @Override
    public void attachBaseContext(Context base) {
        l_2.f(base, "base");
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initEmoji so that anything started during emoji setup can already read
        // appContext.
        Companion.setAppContext(this);
        initEmoji();
    }
}
