/*
 * Robolectric tests of how the card form reacts to typing, focus, dialogs and buttons. Each test
 * gets configs reset by ScreenTestBase, changes a few fields and opens a fresh screen with open().
 * It then types character by character with type(), so per-keystroke handling runs, and checks
 * text, captions, icons and focus. Where dialogs or delayed work are involved, the test drains the
 * main looper with idle() or idleFor() before asserting.
 */
package com.sollania.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.sollania.sdk.Fidel;
import com.sollania.sdk.LinkResultErrorCode;
import com.sollania.sdk.R;

import io.card.payment.CreditCard;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CardFormTest extends ScreenTestBase {

    @Test
    public void typedVisaNumberIsGroupedAndMovesToExpiry() {
        EnterCardDetailsActivity activity = open();
        // Sixteen digits typed one by one should come out grouped 4-4-4-4, with no caption and the
        // Visa icon, and should move focus to expiry.
        type(activity.cardNumberInput, "4111111111111111");

        assertEquals("4111 1111 1111 1111", activity.cardNumberInput.getText().toString());
        assertEquals(View.INVISIBLE, activity.cardNumberError.getVisibility());
        // The shadow gives the resource id the drawable was created from, so the icon is compared
        // by id rather than by pixels.
        assertEquals(R.drawable.fdl_ic_visa, shadowOf(activity.cardIcon.getDrawable()).getCreatedFromResId());
        assertTrue(activity.expiryInput.hasFocus());
    }

    @Test
    public void cardNumberCaptionsTellWhatIsWrong() {
        // Only Visa and Amex are allowed here, so the Mastercard prefix "51" and the Discover
        // prefix "6011" get their own captions, while "9" matches no scheme and gets the generic
        // one.
        link.supportedSchemes = EnumSet.of(Fidel.CardScheme.VISA, Fidel.CardScheme.AMERICAN_EXPRESS);
        EnterCardDetailsActivity activity = open();

        type(activity.cardNumberInput, "51");
        assertEquals("Mastercard not yet supported", activity.cardNumberError.getText().toString());
        // setText replaces the whole text in one change, unlike type(), so each step checks the
        // caption for a prefix rather than the keystroke path.
        activity.cardNumberInput.setText("6011");
        assertEquals("Discover not yet supported", activity.cardNumberError.getText().toString());
        activity.cardNumberInput.setText("9");
        assertEquals("Your card type is not yet supported", activity.cardNumberError.getText().toString());

        activity.cardNumberInput.setText("");
        // A 15-digit Amex number is grouped 4-6-5. It differs from 378282246310005 only in its
        // last digit, and that number clears the caption, so a full-length number with a bad check
        // digit gets "Invalid".
        type(activity.cardNumberInput, "378282246310006");
        assertEquals("3782 822463 10006", activity.cardNumberInput.getText().toString());
        assertEquals("Invalid", activity.cardNumberError.getText().toString());
        assertEquals(View.VISIBLE, activity.cardNumberError.getVisibility());
        activity.cardNumberInput.setText("378282246310005");
        assertEquals(View.INVISIBLE, activity.cardNumberError.getVisibility());

        // "4111" is incomplete. The caption is checked only after focus moves to expiry, so an
        // incomplete number is reported when the field is left.
        activity.cardNumberInput.requestFocus();
        activity.cardNumberInput.setText("4111");
        activity.expiryInput.requestFocus();
        assertEquals("Invalid", activity.cardNumberError.getText().toString());
        assertEquals(View.VISIBLE, activity.cardNumberError.getVisibility());
    }

    @Test
    public void testModeSkipsChecksumAndWordsCaption() {
        // Set before open(), so the screen starts in test mode.
        link.testMode = true;
        EnterCardDetailsActivity activity = open();
        // This Visa number fails the check digit that 4111111111111111 passes, yet focus still
        // moves on, so test mode accepts it. A number one digit short still gets a caption, worded
        // for test cards.
        type(activity.cardNumberInput, "4111111111111112");
        assertTrue(activity.expiryInput.hasFocus());

        activity.cardNumberInput.requestFocus();
        activity.cardNumberInput.setText("411111111111111");
        activity.expiryInput.requestFocus();
        assertEquals("Invalid test card number", activity.cardNumberError.getText().toString());
    }

    @Test
    public void expiryIsFormattedAndChecked() {
        EnterCardDetailsActivity activity = open();
        activity.expiryInput.requestFocus();
        // "13" is no month, so it is left unformatted and its caption is shown.
        type(activity.expiryInput, "13");
        assertEquals("13", activity.expiryInput.getText().toString());
        assertEquals(View.VISIBLE, activity.expiryError.getVisibility());

        activity.expiryInput.setText("");
        // "1230" is shown as "12 / 30". idle() then runs posted work, after which the newest
        // dialog must be showing.
        type(activity.expiryInput, "1230");
        assertEquals("12 / 30", activity.expiryInput.getText().toString());
        assertEquals(View.INVISIBLE, activity.expiryError.getVisibility());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.expiryInput.setText("");
        // A delete key on an empty expiry field sends focus back to the card number.
        activity.expiryInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(activity.cardNumberInput.hasFocus());
    }

    @Test
    public void countryIsPickedInSelector() {
        EnterCardDetailsActivity activity = open();
        // With no preset country, the dialog lists 5 countries with position 0 checked, the
        // default shown on open. Clicking item 2 picks Ireland and closes the dialog.
        activity.countryItem.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        assertEquals(5, dialog.getListView().getAdapter().getCount());

        shadowOf(dialog).clickOnItem(2);
        idle();
        assertEquals("Ireland", activity.countryItem.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linkCardSendsDigitsExpiryAndPresetCountry() {
        // The preset "Sweden" must reach the linker as "SE". The expiry "0731" must arrive as
        // month 7 and year 2031, and the number as bare digits.
        link.selectedCountry = "Sweden";
        EnterCardDetailsActivity activity = open();
        final List<Object> sent = new ArrayList<>();
        // The fake linker records its arguments and never calls back. The progress view therefore
        // stays visible and the blocker stays clickable, as while a request is pending.
        activity.linker = (number, month, year, country, callback, host) -> {
            sent.add(number);
            sent.add(month);
            sent.add(year);
            sent.add(country);
        };
        type(activity.cardNumberInput, "5555555555554444");
        type(activity.expiryInput, "0731");
        // Consent is given before the click, since the link button stays unclickable without it
        // (see the next test).
        activity.tosCheckbox.performClick();
        activity.linkButton.performClick();

        assertEquals("[5555555555554444, 7, 2031, SE]", sent.toString());
        assertEquals(View.VISIBLE, activity.linkProgress.getVisibility());
        assertTrue(activity.linkBlocker.isClickable());
    }

    @Test
    public void linkButtonNeedsNumberExpiryAndConsent() {
        EnterCardDetailsActivity activity = open();
        type(activity.cardNumberInput, "4111111111111111");
        type(activity.expiryInput, "1230");
        // A valid number and expiry are not enough: the button stays unclickable until the
        // checkbox is ticked, and then its alpha is 1.
        assertFalse(activity.linkButton.isClickable());

        activity.tosCheckbox.performClick();
        assertTrue(activity.linkButton.isClickable());
        assertEquals(1f, activity.linkButton.getAlpha(), 0f);

        // An incomplete year, or a number that fails its check digit, disables the button again.
        // Restoring the good number re-enables it.
        activity.expiryInput.setText("12 / 3");
        assertFalse(activity.linkButton.isClickable());
        activity.expiryInput.setText("12 / 30");
        activity.cardNumberInput.setText("4111111111111112");
        assertFalse(activity.linkButton.isClickable());
        activity.cardNumberInput.setText("4111111111111111");
        assertTrue(activity.linkButton.isClickable());

        // A second click withdraws consent. The checkbox tag then holds Boolean.FALSE, which the
        // test reads as the consent state.
        activity.tosCheckbox.performClick();
        assertFalse(activity.linkButton.isClickable());
        assertEquals(Boolean.FALSE, activity.tosCheckbox.getTag());
    }

    @Test
    public void backAndCloseButtonCancel() {
        EnterCardDetailsActivity activity = open();
        // The back key and the close button in the custom action bar both finish the screen with
        // USER_CANCELED in the result.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(LinkResultErrorCode.USER_CANCELED, result(activity).getError().errorCode);

        EnterCardDetailsActivity closed = open();
        closed.getSupportActionBar().getCustomView().findViewById(R.id.fdl_action_bar_btn_close).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(LinkResultErrorCode.USER_CANCELED, result(closed).getError().errorCode);
    }

    @Test
    public void scanResultFillsNumberAndExpiry() {
        EnterCardDetailsActivity activity = open();
        // The camera button is hidden here, so the scan is started directly rather than by
        // clicking.
        assertEquals(View.INVISIBLE, activity.cameraButton.getVisibility());

        activity.startCardScan();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No scanner runs. The test answers the started activity with a CreditCard it builds
        // itself, put under this extra. Month 9 and year 2031 must show as "09 / 31".
        Intent data = new Intent().putExtra("io.card.payment.scanResult",
                new CreditCard("4111111111111111", 9, 2031, null, null, null));
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, data);

        assertEquals("4111 1111 1111 1111", activity.cardNumberInput.getText().toString());
        assertEquals("09 / 31", activity.expiryInput.getText().toString());
    }

    @Test
    public void guideFollowsFocusAndKeyboard() {
        // With delayFocus on, the first request for expiry focus leaves the card number focused
        // once 300 ms have passed. The guide's height follows the focused field: 150 for the
        // number, 225 for expiry, and 0 after a tap on the outer layout. The banner is 150 high
        // whatever its 4x4 bitmap size.
        link.delayFocus = true;
        link.banner = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        EnterCardDetailsActivity activity = open();
        assertEquals(150, activity.bannerImage.getLayoutParams().height);
        View guide = activity.findViewById(R.id.fdl_card_form_guide);

        activity.expiryInput.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.cardNumberInput.hasFocus());
        assertEquals(150, guide.getLayoutParams().height);

        activity.expiryInput.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(225, guide.getLayoutParams().height);

        activity.findViewById(R.id.fdl_enter_card_details_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, guide.getLayoutParams().height);
    }
}
