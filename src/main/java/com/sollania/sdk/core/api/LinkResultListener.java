package com.sollania.sdk.core.api;

import androidx.annotation.NonNull;

import com.sollania.sdk.LinkResult;

/** Delivers linking result to the integrator. */
public interface LinkResultListener {
    /**
     * The activity implementation finishes its host here, so treat each call as final.
     */
    void onLinkResult(@NonNull LinkResult result);
}
