package com.sollania.sdk;

/** What an app uses to open the card-linking screen and to read its result. */
public final class Fidel {

    /** Key of the {@link LinkResult} extra in the result intent. */
    public static final String FIDEL_LINK_CARD_RESULT_CARD = "com.sollania.sdk.LINK_CARD_RESULT";

    /** Request code to open the screen with; the screen also returns it as its result code. */
    public static final int FIDEL_LINK_CARD_REQUEST_CODE = 624;

    /** The card schemes an app can accept. */
    public enum CardScheme { VISA, MASTERCARD, AMERICAN_EXPRESS }
}
