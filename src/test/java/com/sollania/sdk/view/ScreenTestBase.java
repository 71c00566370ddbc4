/*
 * Base for the Robolectric screen tests. Before each test it writes every config field the tests
 * change, so one test's changes never carry into the next. Its helpers open the screen fully, type
 * as a user would, read the result the screen set, and run pending main-looper work.
 */
package com.sollania.sdk.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sollania.sdk.Fidel;
import com.sollania.sdk.LinkResult;
import com.sollania.sdk.core.ValidationConfig;
import com.sollania.sdk.view.config.LinkConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;

/** Sets both configs as an app would, opens the screen and types into it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    final ValidationConfig validation = ValidationConfig.getInstance();
    final LinkConfig link = LinkConfig.getInstance();

    @Before
    public void setUpConfigs() {
        validation.apiKey = "test-key";
        validation.programId = "test-program";
        link.companyName = "Acme Rewards";
        link.deleteInstructions = "write to stop@example.com";
        link.privacyURL = "https://example.com/privacy";
        // null means no preset country and no banner, so the country row shows the default and no
        // banner is set.
        link.selectedCountry = null;
        link.banner = null;
        link.testMode = false;
        // All schemes are allowed by default, and tests narrow the set before open().
        link.supportedSchemes = EnumSet.allOf(Fidel.CardScheme.class);
        link.delayFocus = false;
    }

    /**
     * setup() runs create, start, resume and visible, so the form is laid out and focused when
     * returned.
     */
    EnterCardDetailsActivity open() {
        return Robolectric.buildActivity(EnterCardDetailsActivity.class).setup().get();
    }

    /**
     * Appends one character per change, so per-keystroke handling and inserted spaces or " / "
     * happen between characters, as when a user types.
     */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /**
     * Reads the LinkResult the screen put into its result intent.
     */
    static LinkResult result(EnterCardDetailsActivity activity) {
        return (LinkResult) shadowOf(activity).getResultIntent()
                .getSerializableExtra(Fidel.FIDEL_LINK_CARD_RESULT_CARD);
    }

    /**
     * Runs the tasks due now without advancing the clock, so delayed work needs idleFor() instead.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
