/*
 * Runs the card entry screen: the user types or scans a card number and expiry, picks a country
 * unless one is preset, accepts the terms and taps link. onCreate first lets
 * EnterCardDetailsInjector fill the public dependency fields. It then finds the views and attaches
 * a listener object to each interactive one, passing the activity itself to each. FormState holds
 * the current input, and the link button is clickable only while isFormValid accepts it. Linking
 * goes through the injected CardLinker, which answers via LinkCallback; cancellation and
 * configuration errors leave through deliverError and resultListener.
 */
package com.sollania.sdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.sollania.sdk.CardFieldFormatter;
import com.sollania.sdk.CardFormatter;
import com.sollania.sdk.CardScheme;
import com.sollania.sdk.CardValidator;
import com.sollania.sdk.Fidel;
import com.sollania.sdk.LinkResult;
import com.sollania.sdk.LinkResultError;
import com.sollania.sdk.LinkResultErrorCode;
import com.sollania.sdk.R;
import com.sollania.sdk.core.api.CardLinker;
import com.sollania.sdk.core.api.ErrorSource;
import com.sollania.sdk.core.api.LinkCallback;
import com.sollania.sdk.core.api.LinkResultListener;
import com.sollania.sdk.injection.EnterCardDetailsInjector;
import com.sollania.sdk.view.api.TosTextBinder;
import com.sollania.sdk.view.api.ViewConfig;
import com.sollania.sdk.view.config.RadioSelectorListener;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Screen for entering the card number, expiry date and country, and for linking the card.
 */
public class EnterCardDetailsActivity extends AppCompatActivity implements LinkCallback {

    /**
     * Marks the card.io scan started by startCardScan so onActivityResult can pick out its reply;
     * any other request code is ignored there.
     */
    private static final int CAMERA_REQUEST_CODE = 2343;
    /**
     * getInvalidCardMessage chooses between these two texts by the config's test mode.
     */
    private static String invalidTestCardMessage = "Invalid test card number";
    private static String invalidMessage = "Invalid";

    static String notYetSupported = "not yet supported";
    static String cardTypeNotSupportedMessage = "Your card type is not yet supported";

    /**
     * Passed to cardValidator; isKnownCardScheme separately checks only Visa, Mastercard and
     * American Express against the configured schemes.
     */
    private CardScheme[] cardSchemes =
            new CardScheme[] {CardValidator.VISA, CardValidator.MASTERCARD, CardValidator.AMERICAN_EXPRESS,
                    CardValidator.DISCOVER};
    CardValidator cardValidator = new CardValidator(cardSchemes);

    TextView cardNumberError;
    TextView expiryError;

    ImageView cardIcon;
    EditText cardNumberInput;

    EditText expiryInput;
    ImageView cameraButton;

    TextView countryCaption;
    View expiryCountrySeparator;
    TextView countryItem;

    //---------------------------------------------------------------
    View linkButton;
    TextView linkTitle;
    ProgressBar linkProgress;
    ImageView linkCheck;
    ImageView tosCheckbox;
    View linkBlocker;

    //----------------------------------------------------------------------
    TextView tosBody;

    ImageView bannerImage;
    /**
     * Starts with a null card number and expiry and tosAccepted false, so isFormValid returns
     * false and the link button starts disabled.
     */
    FormState formState = new FormState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before anything below, which reads errorHandler, config, resultListener and
        // tosFormatter; all four are null until injection sets them.
        EnterCardDetailsInjector.inject(this);
        // If the injected validator already reports an error, the result is delivered at once.
        // With ActivityResultSender that finishes the activity, although the rest of onCreate
        // still runs.
        deliverError(errorHandler.getError());

        setContentView(R.layout.fdl_activity_enter_card_details);

        cardNumberError = findViewById(R.id.fdl_card_form_row_card_number_invalid_caption);
        // INVISIBLE rather than GONE keeps the caption's space, so showing it later does not shift
        // the form.
        cardNumberError.setVisibility(View.INVISIBLE);
        expiryError = findViewById(R.id.fdl_card_form_row_expiry_invalid_caption);
        expiryError.setVisibility(View.INVISIBLE);

        cardIcon = findViewById(R.id.fdl_card_form_card);
        cardNumberInput = findViewById(R.id.fdl_card_form_card_edit_text);
        cardNumberInput.addTextChangedListener(new CardTextWatcher(this, cardValidator));
        cardNumberInput.setOnFocusChangeListener(new CardFocusListener(this));

        expiryInput = findViewById(R.id.fdl_card_form_expiry_edit_text);
        expiryInput.setOnFocusChangeListener(new ExpiryFocusListener(this));
        expiryInput.setOnKeyListener(new ExpiryKeyListener(this));

        expiryInput.addTextChangedListener(new ExpiryTextWatcher(this, expiryInput));

        cameraButton = findViewById(R.id.fdl_card_form_camera);
        // The camera button appears and gets a listener only when card.io can read cards with the
        // camera on this device; otherwise it stays invisible but keeps its place.
        if (CardIOActivity.canReadCardWithCamera()) {
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener(new CameraClickListener(this));
        } else {
            cameraButton.setVisibility(View.INVISIBLE);
        }

        countryCaption = findViewById(R.id.fdl_card_form_row_country_caption);
        expiryCountrySeparator = findViewById(R.id.fdl_card_form_row_expiry_to_country_separator);
        countryItem = findViewById(R.id.fdl_card_form_row_country_item);
        // Without a preset country, the row shows the first entry of CardFormatter's list and
        // opens the selector on click. With a preset, the row, its caption and the separator are
        // removed from the layout, and linkCard uses the preset instead.
        if (config.getSelectedCountry() == null) {
            String firstCountry = CardFormatter.formatCountry(0);
            countryItem.setText(firstCountry);
            countryItem.setOnClickListener(new CountryClickListener(this));
        } else {
            countryItem.setVisibility(View.GONE);
            countryCaption.setVisibility(View.GONE);
            expiryCountrySeparator.setVisibility(View.GONE);
        }

        linkButton = findViewById(R.id.fdl_card_form_btn_link_image_view);
        linkButton.setOnClickListener(new LinkClickListener(this));

        tosCheckbox = findViewById(R.id.fdl_card_form_tos_checkbox);
        tosCheckbox.setOnClickListener(new TosCheckClickListener(this));

        View activityLayout = findViewById(R.id.fdl_enter_card_details_layout);
        // One listener instance serves both the whole layout and the TOS body, so taps on either
        // are handled alike.
        ContentClickListener contentListener = new ContentClickListener(this);
        activityLayout.setOnClickListener(contentListener);

        tosBody = findViewById(R.id.fdl_card_form_tos_body_item);

        //Enable TOS links highlight:
        tosFormatter.applyLinks(tosBody);
        tosBody.setOnClickListener(contentListener);

        observeLayout();

        linkProgress = findViewById(R.id.fdl_card_form_btn_link_progress);
        linkCheck = findViewById(R.id.fdl_card_form_btn_link_checkbox);

        linkTitle = findViewById(R.id.fdl_card_form_btn_link_title);
        // The three button parts must be looked up first, because showButtonState touches each of
        // them.
        showButtonState(LinkButtonState.LBT_LINK);

        linkBlocker = findViewById(R.id.fdl_card_form_input_blocker);
        bannerImage = findViewById(R.id.fdl_card_form_banner);
        Bitmap bannerSource = config.getBanner();
        if (bannerSource != null) {
            bannerImage.setImageBitmap(bannerSource);
        }
        // Height comes from getBannerHeight, so with no configured banner the image view collapses
        // to 0.
        ViewGroup.LayoutParams imgLayout = bannerImage.getLayoutParams();
        imgLayout.height = getBannerHeight();
        bannerImage.setLayoutParams(imgLayout);

        //---------------------------------------------------------------------------------------
        //Store the TOS checkbox state:
        tosCheckbox.setTag(formState.tosAccepted);
        //Enable the link button only for a valid form:
        updateForm(formState);

        setupToolbar();

        // The blocker starts fully transparent and not clickable, so the form is usable until
        // showInputBlocker is called.
        hideInputBlocker();

        scheduleFocus();
    }

    /** Schedules input focus. */
    private void scheduleFocus() {
        boolean shouldDelayFocus = config.shouldDelayFocus();
        if (shouldDelayFocus) {
            // With a delay configured, focus is posted 100 ms later on the main thread's message
            // queue instead of being requested inside onCreate.
            new Handler().postDelayed(new FocusRunnable(this), 100);
        } else {
            focusCardNumber();
        }
    }

    /**
     * Bind the custom toolbar to the action bar and add a listener to
     * the close button. The built-in home is not used.
     */
    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        // The title and up arrow are turned off so the custom toolbar alone fills the bar.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        Toolbar actionBarView = (Toolbar) getLayoutInflater().inflate(R.layout.fdl_custom_toolbar, null);
        actionBar.setCustomView(actionBarView,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT));

        // getParent returns the action bar's Toolbar only after setCustomView has attached the
        // view; zero insets let the custom view span its full width.
        Toolbar parent = (Toolbar) actionBarView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        ImageView button = actionBarView.findViewById(R.id.fdl_action_bar_btn_close);
        ToolbarCloseListener listener = new ToolbarCloseListener(this);
        button.setOnClickListener(listener);

        // The close icon and its wrapping layout share one listener, so a tap on either has the
        // same effect.
        View closeHolder = actionBarView.findViewById(R.id.fdl_close_button_wrapping_layout);
        closeHolder.setOnClickListener(listener);
    }

    /**
     * Enables spacer-guide height change on view state (size) changes,
     * due to keyboard appearance or disappearance.
     */
    private void observeLayout() {
        // view that needs to adjust to keyboard visibility changes:
        final Space guide = findViewById(R.id.fdl_card_form_guide);

        final ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams)guide.getLayoutParams();

        // The global layout listener fires on every layout pass of the form, and it receives the
        // guide and its layout params to adjust.
        ConstraintLayout mainView = findViewById(R.id.fdl_card_form_layout);
        mainView.getViewTreeObserver()
                 .addOnGlobalLayoutListener(new LayoutListener(this, mainView, layoutParams, guide));
    }

    /**
     * Updates UI to the given form state: enables the link button only for a valid form.
     */
    void updateForm(FormState formState) {

        boolean isFormValid = isFormValid(formState);
        setLinkEnabled(isFormValid);
    }

    /**
     * Shows only the part of the link button that belongs to the given state.
     */
    void showButtonState(LinkButtonState state) {
        // All three parts are hidden first, so each state leaves exactly one visible.
        linkCheck.setVisibility(View.INVISIBLE);
        linkTitle.setVisibility(View.INVISIBLE);
        linkProgress.setVisibility(View.INVISIBLE);

        switch (state) {
            case LBT_LINK:
                linkTitle.setVisibility(View.VISIBLE);
                break;
            case LBT_CHECK:
                linkCheck.setVisibility(View.VISIBLE);
                break;
            case LBT_LOADER:
                linkProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Enables or disables the link button and related components.
     */
    private void setLinkEnabled(boolean isEnabled) {
        // A disabled button is not clickable and is drawn at half opacity.
        linkButton.setClickable(isEnabled);
        float alpha = isEnabled ? 1f : 0.5f;
        linkButton.setAlpha(alpha);
    }

    private boolean isSchemeValid(CharSequence candidate,
            CardScheme targetScheme, Fidel.CardScheme fidelScheme) {
        // A scheme counts only when the number matches its pattern and the config lists it as
        // supported; for example, a Visa-pattern number fails if VISA is absent from
        // getSupportedSchemes.
        Set<Fidel.CardScheme> supportedSchemes = config.getSupportedSchemes();
        return CardValidator.matchesScheme(candidate, targetScheme) &&
                supportedSchemes.contains(fidelScheme);
    }

    /**
     * Checks whether the input is valid for all fields.
     *
     * @param formSource data source.
     * @return true unless there's some field with an invalid value or incomplete input.
     */
    private boolean isFormValid(FormState formSource) {

        // A missing form, card number or expiry fails at once.
        if (formSource == null || formSource.cardNumber == null || formSource.expiry == null) {
            return false;
        }

        boolean isCardNumberValid = isCardNumberValid(formSource.cardNumber);

        boolean isExpiryValid = false;
        if (formSource.expiry.length() == 7) {//Expiry must have exactly 7 characters
            isExpiryValid = !CardFieldFormatter.isExpiryIncomplete(formSource.expiry.toString());
        }

        // tosAccepted is also stored as the TOS checkbox tag in onCreate. All three conditions
        // must hold.
        return isCardNumberValid && isExpiryValid && formSource.tosAccepted;
    }

    /**
     * Decides on whether the given input is fully supported.
     */
    private boolean isCardNumberValid(CharSequence candidate) {
        if (candidate == null) {
            return false;
        }
        //Note on order: when input is of unsupported scheme, we don't care which scheme this is.
        if (!isKnownCardScheme(candidate)) {
            return false;
        }

        // Whether input counts as finished also depends on config.isTestMode.
        boolean isFinishedInput = cardValidator.isValidInput(candidate, config.isTestMode());
        //TODO this comes off as odd, reinstate code structure.
        if (!isFinishedInput && cardValidator.isPossiblyValid(candidate)) {
            return false;
        }
        // Past the scheme check, both exits yield isFinishedInput's value: the if above returns
        // false only when isFinishedInput is already false.
        return isFinishedInput;
    }

    /** Checks if the given card number starts with a known pattern. */
    protected boolean isKnownCardScheme(CharSequence candidate) {
        // Checks stop at the first supported match. Discover is not tested here, so a Discover
        // number never counts as known.
        return isSchemeValid(candidate, CardValidator.VISA, Fidel.CardScheme.VISA) ||
                isSchemeValid(candidate, CardValidator.MASTERCARD, Fidel.CardScheme.MASTERCARD) ||
                isSchemeValid(candidate, CardValidator.AMERICAN_EXPRESS, Fidel.CardScheme.AMERICAN_EXPRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card.io scan is handled. A cancelled scan may come back with null data or no
        // scanResult extra, which leaves both fields as they were.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                String cardNumber = scanResult.cardNumber;
                // setText fires the text watchers attached in onCreate, just as typing would.
                cardNumberInput.setText(cardNumber);

                String displayExpiry = CardFieldFormatter.formatExpiry(scanResult.expiryMonth, scanResult.expiryYear);
                expiryInput.setText(displayExpiry);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only if resultListener
        // finishes it, as ActivityResultSender does.
        cancelLinking();
    }

    /**
     * Which single part of the link button showButtonState makes visible: the title, the progress
     * bar or the check mark.
     */
    enum LinkButtonState {
        LBT_LINK,
        LBT_LOADER,
        LBT_CHECK
    }

    private void deliverError(LinkResultError error) {
        // A null error means there is nothing to report, so no result is sent.
        if (error == null) {
            return;
        }
        // Only the code and message are carried into the LinkResult.
        LinkResult result = new LinkResult(error.errorCode, error.message);
        resultListener.onLinkResult(result);
    }

    //------------------------------------------------------------------------
    /**
     * Shows a confirmation and the check mark, then delivers the result after a delay.
     */
    @Override
    public void onLinkSuccess(LinkResult result) {
        Toast.makeText(this, "Card linked", Toast.LENGTH_SHORT).show();

        showButtonState(LinkButtonState.LBT_CHECK);
        // The check mark stays on screen for 1000 ms before LinkResultDelay runs.
        new Handler().postDelayed(new LinkResultDelay(this, result), 1000);
    }

    @Override
    public void onLinkError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The error toast is shown at once; ErrorDelay runs 1000 ms later.
        new Handler().postDelayed(new ErrorDelay(this), 1000);
    }

    /** Sizes up the empty guide. */
    private void animateGuideHeight(int height) {
        Space guide = findViewById(R.id.fdl_card_form_guide);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)guide.getLayoutParams();
        // Animates from the guide's current height to the target over 250 ms, and
        // GuideHeightUpdater receives each intermediate value for the guide.
        ValueAnimator guideHeightAnimator = ValueAnimator.ofInt(params.height, height);
        guideHeightAnimator.setDuration(250);
        guideHeightAnimator.start();
        guideHeightAnimator.addUpdateListener(new GuideHeightUpdater(this, guide));
    }

    /** Returns the banner height, or 0 when no banner is configured. */
    final int getBannerHeight() {
        Bitmap banner = config.getBanner();
        // getDimension returns pixels as a float, and the cast truncates toward zero.
        return banner != null ? (int)getResources().getDimension(R.dimen.fdl_banner_height) : 0;
    }

    /** Focuses the card number input, placing the cursor after any existing text. */
    final void focusCardNumber() {
        cardNumberInput.requestFocus();
        // Moving the cursor to the end means further typing appends to existing text; empty input
        // needs no selection.
        if (cardNumberInput.getText().length() != 0) {
            cardNumberInput.setSelection(cardNumberInput.length());
        }
    }

    /** Shows the country selector, unless the country is preset in the config. */
    final void showCountrySelector() {
        // A preset country cannot be changed, so no dialog is shown.
        if (config.getSelectedCountry() != null) {
            return;
        }
        RadioButtonSelectorDialog selectorDialog = new RadioButtonSelectorDialog();
        // The current row text selects the initially checked radio item.
        int selectedIndex = CardFormatter.indexOfCountry(countryItem.getText().toString());
        selectorDialog.setRadioSelectorListener(
                new RadioSelectorListener(this, CardFormatter.getCountries(), selectedIndex));
        selectorDialog.setCountrySelectedListener(new CountrySelectedListener(this));
        // getFragmentManager is the framework fragment manager, not the support one.
        selectorDialog.show(getFragmentManager(), "RadioButtonSelector");
    }

    final void focusExpiry() {
        expiryInput.requestFocus();
    }

    /** Half-covers the form and intercepts clicks on it. */
    final void showInputBlocker() {
        // hideInputBlocker reverses all three of these settings.
        linkBlocker.setAlpha(0.5f);
        linkBlocker.setClickable(true);
        linkBlocker.setOnClickListener(new InputBlockerClickListener(this));
    }

    final String getInvalidCardMessage() {
        if (config.isTestMode()) {
            return invalidTestCardMessage;
        }
        return invalidMessage;
    }

    final void cancelLinking() {
        // Reported as USER_CANCELED through resultListener, which is also what a back press does.
        deliverError(new LinkResultError(LinkResultErrorCode.USER_CANCELED, "User canceled card linking."));
    }

    /** Passes the entered card details to the card linker. */
    final void linkCard() {
        // Formatting is stripped from the displayed number before it is sent.
        String cardNumber = CardValidator.stripFormatting(cardNumberInput.getText().toString());
        String countryText = countryItem.getText().toString();
        // A preset country wins over the displayed row, and either way CardFormatter.countryCode
        // turns it into a country code.
        String country = config.getSelectedCountry() == null
                ? CardFormatter.countryCode(countryText)
                : CardFormatter.countryCode(config.getSelectedCountry());
        String expiry = expiryInput.getText().toString();
        // Month and year are both derived from the single expiry text; the year part is normalized
        // before parsing.
        int expiryMonth = CardFieldFormatter.monthOf(CardFieldFormatter.parseNumber(expiry));
        int expiryYear = CardFieldFormatter.parseNumber(
                CardFieldFormatter.normalizeYear(CardFieldFormatter.yearPart(expiry)));
        // Both references point at this activity and are passed weakly, so the linker's references
        // alone do not keep it alive.
        WeakReference<LinkCallback> callbackRef = new WeakReference<>(this);
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(this);
        linker.linkCard(cardNumber, expiryMonth, expiryYear, country, callbackRef, activityRef);
    }

    /** Hides the soft keyboard and collapses the guide. */
    final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each lookup may yield null, for example when no view has focus, and then the keyboard is
        // left alone; the guide collapses in every case.
        if (inputManager != null) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                if (windowToken != null) {
                    inputManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
        collapseGuide();
    }

    final void showGuide() {
        // The guide matches the banner height, or 0 without a banner.
        animateGuideHeight(getBannerHeight());
    }

    final void expandGuide() {
        // One and a half times the banner height, so 200 px becomes 300; with no banner it stays
        // 0.
        animateGuideHeight((int) (getBannerHeight() * 1.5));
    }

    /** Opens the card.io scanner for the card number and expiry. */
    final void startCardScan() {
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        // card.io is asked for the expiry but not the CVV or postal code, without its logo and
        // with manual entry suppressed.
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.useCardIOLogo", false);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        startActivityForResult(scanIntent, CAMERA_REQUEST_CODE);
    }

    final void collapseGuide() {
        animateGuideHeight(0);
    }

    final void hideInputBlocker() {
        // Transparent, without a listener and not clickable, so taps reach the form again.
        linkBlocker.setAlpha(0.0f);
        linkBlocker.setOnClickListener(null);
        linkBlocker.setClickable(false);
    }

    //------------------------------------------------------------------------
    // Dependencies, set by EnterCardDetailsInjector:
    //------------------------------------------------------------------------
    public CardLinker linker = null;

    /**
     * Public so the injector in another package can assign them; all stay null until
     * EnterCardDetailsInjector.inject runs.
     */
    public LinkResultListener resultListener = null;

    public ViewConfig config = null;

    public ErrorSource errorHandler = null;

    //------------------------------------------------------------------------
    public TosTextBinder tosFormatter = null;

    //------------------------------------------------------------------------
    /** Current input of the form. */
    class FormState {
        /**
         * Both stay null until something assigns them, and isFormValid rejects null.
         */
        CharSequence cardNumber;
        Editable expiry;
        /**
         * A boxed Boolean, also stored as the checkbox tag; the && in isFormValid unboxes it.
         */
        Boolean tosAccepted = false;

        /**
         * Only code inside EnterCardDetailsActivity can create one.
         */
        private FormState() {}
    }

}
