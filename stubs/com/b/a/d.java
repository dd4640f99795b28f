/* Stand-in for an obfuscated third-party SDK's start-up call: nothing to start here. */
package com.b.a;

import android.content.Context;

public class d {
    public static void a(Context context) {
    }
}
