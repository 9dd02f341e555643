/*
 * Parses a gmsg's tx, ty and td entries as ints and hands them, in that order, to
 * adWebView.j().a(); a null j() ends the call without effect.
 */
package com.google.android.gms.b;

import java.util.Map;

/**
 * Handles a gmsg that carries the touch parameters tx, ty and td.
 */
final class cd implements ce {
    @Override
    public void a(final ma adWebView, final Map<String, String> gmsgParams) {
        final String tx = gmsgParams.get("tx");
        final String ty = gmsgParams.get("ty");
        final String td = gmsgParams.get("td");
        try {
            // All three are parsed before j() is consulted, and Integer.parseInt throws
            // NumberFormatException on null too, so a missing or non-numeric entry only logs and
            // nothing is forwarded.
            final int intTx = Integer.parseInt(tx);
            final int intTy = Integer.parseInt(ty);
            final int intTd = Integer.parseInt(td);

            final pk touchSource = adWebView.j();
            if (touchSource == null) {
                return;
            }
            touchSource.a().a(intTx, intTy, intTd);
        } catch (final NumberFormatException exception) {
            com.google.android.gms.ads.internal.util.client.b.e("Could not parse touch parameters from gmsg.");
        }
    }
}
