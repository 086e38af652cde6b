/* Stand-in for Fresco's entry point (the served Fresco needs native libraries): initialize only records the
 * application context, as nothing in the app draws through Fresco. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private static Context context;

    private Fresco() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean hasBeenInitialized() {
        return context != null;
    }
}
