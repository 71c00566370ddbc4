/*
 * End-to-end linking tests against a CardApiStub, started on a free loopback port before each test
 * and stopped after. linkCard points the SDK at the stub, fills and submits the form, then waits
 * for the toast the screen shows with the answer. The waiting loop sleeps in real time so the
 * network call can finish, and idles the main looper so the resulting UI work runs.
 */
package com.sollania.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sollania.sdk.Fidel;
import com.sollania.sdk.LinkResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.CardApiStub;

/** Links cards through the screen against the stub card-linking API on this machine. */
public class LinkCardTest extends ScreenTestBase {

    private CardApiStub stub;

    /** Started inside the test's sandbox, so that it takes TLS from the same provider as the client. */
    @Before
    public void startStub() throws Exception {
        // Port 0 lets the system pick a free port, read back with port(). The key and program
        // equal ScreenTestBase's defaults, so requests are accepted unless a test changes them.
        stub = new CardApiStub(0, "test-key", "test-program");
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    private EnterCardDetailsActivity linkCard(String expiry) throws InterruptedException {
        // Must be set before open().
        validation.baseUrl = "https://localhost:" + stub.port();
        link.selectedCountry = "Ireland";
        EnterCardDetailsActivity activity = open();
        // The number starts with 4 and ends in 4242, so the stub answers with scheme "visa" and
        // lastNumbers "4242".
        type(activity.cardNumberInput, "4242424242424242");
        type(activity.expiryInput, expiry);
        activity.tosCheckbox.performClick();
        activity.linkButton.performClick();
        assertEquals(View.VISIBLE, activity.linkProgress.getVisibility());
        // Waits at most 200 × 50 ms, 10 s, and stops at the first toast. If none comes, it returns
        // anyway and the caller's toast assertion fails.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return activity;
    }

    @Test
    public void linkedCardGoesBackToCaller() throws Exception {
        // The result and finish come only after another second on the looper. The stub keeps the
        // card under the id the result carries, so the stored JSON shows the country sent as "IE",
        // and "1230" yields year 2030.
        EnterCardDetailsActivity activity = linkCard("1230");
        assertEquals("Card linked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.linkCheck.getVisibility());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Fidel.FIDEL_LINK_CARD_REQUEST_CODE, shadowOf(activity).getResultCode());
        LinkResult card = result(activity);
        assertNull(card.getError());
        assertTrue(stub.cards.get(card.id).contains("\"countryCode\":\"IE\""));
        assertEquals("4242", card.lastNumbers);
        assertEquals("visa", card.scheme);
        assertEquals(2030, card.expYear);
    }

    @Test
    public void refusedCardLeavesFormUsable() throws Exception {
        // January 2020 is before the current month, so the stub refuses it with "Card expired".
        // The form stays blocked for a second, then becomes usable again without finishing.
        EnterCardDetailsActivity activity = linkCard("0120");
        assertEquals("Card expired", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.linkBlocker.isClickable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.linkBlocker.isClickable());
        assertEquals(View.VISIBLE, activity.linkTitle.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongApiKeyIsToasted() throws Exception {
        // The stub still expects "test-key", so it answers 401, and its message is what the toast
        // shows.
        validation.apiKey = "other-key";
        linkCard("1230");
        assertEquals("Unknown API key", ShadowToast.getTextOfLatestToast());
    }
}
