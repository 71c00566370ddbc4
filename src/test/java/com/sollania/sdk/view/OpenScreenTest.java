/*
 * Tests of how the screen opens under the configs set by ScreenTestBase. A good setup shows the
 * form, and a preset country hides the country selector. A bad setup finishes the screen with an
 * error result, and errorHandler reports setup faults in a fixed priority order. The consent text
 * links to TOSWebViewActivity, which shows and closes the policy page.
 */
package com.sollania.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;

import com.sollania.sdk.Fidel;
import com.sollania.sdk.LinkResult;
import com.sollania.sdk.LinkResultError;
import com.sollania.sdk.LinkResultErrorCode;
import com.sollania.sdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class OpenScreenTest extends ScreenTestBase {

    @Test
    public void goodSetupOpensFormWithLinkButtonDisabled() {
        // Opening state: the button is disabled with alpha 0.5, the country is "United Kingdom",
        // the consent text names the company, the card number has focus and the close button is
        // shown.
        EnterCardDetailsActivity activity = open();

        assertFalse(activity.isFinishing());
        assertFalse(activity.linkButton.isClickable());
        assertEquals(0.5f, activity.linkButton.getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.linkTitle.getVisibility());
        assertEquals("United Kingdom", activity.countryItem.getText().toString());
        assertTrue(activity.tosBody.getText().toString().contains("Acme Rewards"));
        assertTrue(activity.cardNumberInput.hasFocus());
        View close = activity.getSupportActionBar().getCustomView().findViewById(R.id.fdl_action_bar_btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    @Test
    public void presetCountryHidesItsRow() {
        // With a preset country, the row and its caption are GONE, and calling showCountrySelector
        // adds no fragment under that tag.
        link.selectedCountry = "Sweden";
        EnterCardDetailsActivity activity = open();

        assertEquals(View.GONE, activity.countryItem.getVisibility());
        assertEquals(View.GONE, activity.countryCaption.getVisibility());
        activity.showCountrySelector();
        assertNull(activity.getFragmentManager().findFragmentByTag("RadioButtonSelector"));
    }

    @Test
    public void badSetupEndsScreenWithError() {
        // A null API key finishes the screen at once. FIDEL_LINK_CARD_REQUEST_CODE is used as the
        // result code, and the error carries MISSING_API_KEY with its message.
        validation.apiKey = null;
        EnterCardDetailsActivity activity = open();

        assertTrue(activity.isFinishing());
        assertEquals(Fidel.FIDEL_LINK_CARD_REQUEST_CODE, shadowOf(activity).getResultCode());
        LinkResultError error = result(activity).getError();
        assertEquals(LinkResultErrorCode.MISSING_API_KEY, error.errorCode);
        assertEquals("Please set the API key.", error.message);
    }

    @Test
    public void setupErrorsComeInOrder() {
        EnterCardDetailsActivity activity = open();
        // getError() reads the live config each time it is called, so fields are changed after
        // open(). Each later change is a fault that outranks the ones before it. A bad URL gives
        // INVALID_URL, and a null URL gives NULL_STRING_TO_VALIDATE. 61-character delete
        // instructions then win over the null URL. A 60-character company name is accepted, but 61
        // characters wins over the instructions. An empty program id, then an empty API key, win
        // over all of these.
        assertNull(activity.errorHandler.getError());

        link.privacyURL = "not a url";
        assertEquals(LinkResultErrorCode.INVALID_URL, activity.errorHandler.getError().errorCode);
        link.privacyURL = null;
        assertEquals(LinkResultErrorCode.NULL_STRING_TO_VALIDATE, activity.errorHandler.getError().errorCode);

        link.deleteInstructions = new String(new char[61]).replace('\0', 'x');
        LinkResultError error = activity.errorHandler.getError();
        assertEquals(LinkResultErrorCode.STRING_OVER_THE_LIMIT, error.errorCode);
        assertTrue(error.message.startsWith("The provided delete instructions has too many"));

        link.companyName = new String(new char[60]).replace('\0', 'x');
        assertTrue(activity.errorHandler.getError().message.contains("delete instructions"));
        link.companyName += "x";
        assertTrue(activity.errorHandler.getError().message.contains("company name"));

        validation.programId = "";
        assertEquals(LinkResultErrorCode.MISSING_PROGRAM_ID, activity.errorHandler.getError().errorCode);
        validation.apiKey = "";
        assertEquals(LinkResultErrorCode.MISSING_API_KEY, activity.errorHandler.getError().errorCode);
    }

    @Test
    public void consentLinkOpensPolicyPage() {
        EnterCardDetailsActivity activity = open();
        Spanned text = (Spanned) activity.tosBody.getText();
        // The consent text holds exactly one TosLinkSpan. Clicking it starts TOSWebViewActivity
        // with the privacy URL and title as extras.
        TosLinkSpan[] links = text.getSpans(0, text.length(), TosLinkSpan.class);
        assertEquals(1, links.length);

        links[0].onClick(activity.tosBody);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TOSWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/privacy", started.getStringExtra("url_extras"));
        assertEquals("Privacy Policy", started.getStringExtra("title_extras"));

        // Building the page from that same intent checks that it loads the URL, shows the title,
        // and finishes on the home item.
        TOSWebViewActivity page = Robolectric.buildActivity(TOSWebViewActivity.class, started).setup().get();
        assertEquals("https://example.com/privacy", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", page.getSupportActionBar().getTitle());
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
    }
}
