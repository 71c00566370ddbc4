/*
 * Single entry point for linking a card. The callback and host activity arrive as weak references,
 * which by themselves do not keep either reachable.
 */
package com.sollania.sdk.core.api;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public interface CardLinker {

    /** Passes card details to the linking programme. */
    void linkCard(String cardNumber, int expiryMonth, int expiryYear, String userCountry,
                          @Nullable WeakReference<LinkCallback> resultCallback,
                          WeakReference<AppCompatActivity> hostActivity);
}
