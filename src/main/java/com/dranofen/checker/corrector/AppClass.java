/*
 * An Application subclass that, when created, stores itself in a static context field that can be
 * reached through its companion, and then initializes EmojiCompat. Until onCreate has run, any
 * code that reads appContext sees null.
 */
package com.dranofen.checker.corrector;

import android.app.Application;
import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppClass extends Application {
    /**
     * Assigned only through Companion.setAppContext, which rejects a null argument.
     */
    public static Context appContext;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            appContext = context;
        }
    }

    public final void initEmoji() {
        EmojiCompat.init(new n1.a_2(this));
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is published before emoji setup starts.
        Companion.setAppContext(this);
        initEmoji();
    }
}
