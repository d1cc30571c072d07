/*
 * A clickable text span that runs a Kotlin callback when tapped and restyles its text: it is
 * optionally recoloured and never underlined.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickSpan extends ClickableSpan {
    final boolean colorize;
    final Function0<Unit> listener;
    final Integer linkColor;

    ClickSpan(Function0<Unit> listener, boolean colorize, Integer linkColor) {
        this.listener = listener;
        this.colorize = colorize;
        this.linkColor = linkColor;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The tapped view is not passed on, because the callback takes no arguments.
        this.listener.invoke();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // With colorize false the paint keeps the colour the text already had. Otherwise an
        // explicit linkColor takes precedence over the paint's theme link colour.
        if (this.colorize) {
            Integer color = this.linkColor;
            ds.setColor(color != null ? color.intValue() : ds.linkColor);
        }
        // The underline is removed in every case, including for colorized links.
        ds.setUnderlineText(false);
    }
}
