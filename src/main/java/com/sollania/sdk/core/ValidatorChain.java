/*
 * Sends one card to the API on a new thread for each linkCard call, turns the reply into a
 * LinkResult or an error message, and hands either to the callback on the host activity's UI
 * thread. Callback and activity are held weakly, so if either is gone by then the outcome is
 * dropped. Config fields are read when the thread runs, not when linkCard is called.
 */
package com.sollania.sdk.core;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sollania.sdk.LinkResult;
import com.sollania.sdk.core.api.CardLinker;
import com.sollania.sdk.core.api.LinkCallback;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

/**
 * Links cards through the card-linking API: POST {baseUrl}/programs/{programId}/cards, off the
 * main thread, answering on the host activity's UI thread.
 */
public class ValidatorChain implements CardLinker {

    private final ValidationConfig config;

    public ValidatorChain(ValidationConfig config) {
        this.config = config;
    }

    @Override
    public void linkCard(final String cardNumber, final int expiryMonth, final int expiryYear,
            final String userCountry, @Nullable final WeakReference<LinkCallback> resultCallback,
            final WeakReference<AppCompatActivity> hostActivity) {
        new Thread(() -> {
            LinkResult result = null;
            String error = null;
            try {
                // With programId "p1" the request goes to baseUrl followed by
                // "/programs/p1/cards".
                HttpsURLConnection connection = (HttpsURLConnection) new URL(
                        config.baseUrl + "/programs/" + config.programId + "/cards").openConnection();
                connection.setSSLSocketFactory(new TlsSocketFactory());
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("X-Api-Key", config.apiKey);
                connection.setDoOutput(true);
                String body = new JSONObject().put("number", cardNumber).put("expMonth", expiryMonth)
                        .put("expYear", expiryYear).put("countryCode", userCountry).toString();
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
                int status = connection.getResponseCode();
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    // The \A delimiter makes the whole body a single token, so next() reads all of
                    // it; an empty body throws and ends up as the error.
                    JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    // Only 201 counts as linked; any other status, 200 included, takes the error
                    // from the body's "message" field, and a body without one throws into the
                    // catch below.
                    if (status == 201) {
                        result = new LinkResult(answer);
                    } else {
                        error = answer.getString("message");
                    }
                }
            } catch (Exception e) {
                // Any failure, network or JSON, becomes the exception's message, which may itself
                // be null and is passed on as it is.
                error = e.getMessage();
            }
            deliver(result, error, resultCallback, hostActivity);
        }).start();
    }

    private static void deliver(final LinkResult result, final String error,
            final WeakReference<LinkCallback> resultCallback, WeakReference<AppCompatActivity> hostActivity) {
        // hostActivity itself must not be null; only resultCallback may be.
        AppCompatActivity host = hostActivity.get();
        if (host == null) {
            return;
        }
        host.runOnUiThread(() -> {
            LinkCallback callback = resultCallback == null ? null : resultCallback.get();
            if (callback == null) {
                return;
            }
            if (result != null) {
                callback.onLinkSuccess(result);
            } else {
                callback.onLinkError(error);
            }
        });
    }
}
