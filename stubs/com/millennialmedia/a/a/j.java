/* Stand-in for the shrunk JSON library's owner class: only the check that m and n call, which rejects NaN and infinities. */
package com.millennialmedia.a.a;

public class j {
    static void access$1900(j owner, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid JSON number");
        }
    }
}
