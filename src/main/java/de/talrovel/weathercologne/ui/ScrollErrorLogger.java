/*
 * Shared error consumer for the scroll subscription; it logs a fixed message under the
 * ScrollEvents tag and discards the throwable itself.
 */
package de.talrovel.weathercologne.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ScrollErrorLogger<T> implements Consumer<Throwable> {
    public static final ScrollErrorLogger<Object> INSTANCE = new ScrollErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        Log.e("ScrollEvents", "ScrollEvents error");
    }

}
