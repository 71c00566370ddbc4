/*
 * Validates the two configs in a fixed order and stops at the first failure: API key, program id,
 * the lengths of company name and delete instructions, then the privacy URL. Both configs, both
 * validators and message must be set before getError runs, and a validator that returns null means
 * the value passed.
 */
package com.sollania.sdk.core;

import android.text.TextUtils;

import com.sollania.sdk.LinkResultError;
import com.sollania.sdk.LinkResultErrorCode;
import com.sollania.sdk.core.api.ErrorSource;
import com.sollania.sdk.core.api.LinkValidator;
import com.sollania.sdk.view.config.LinkConfig;

/** Checks both configs before the screen opens; the first problem found is the error. */
public class InputValidator implements ErrorSource {

    public LinkValidator maxLengthValidator;
    public LinkValidator urlValidator;
    /** The message for a string over the limit; %s names the field. */
    public String message;

    private LinkConfig linkConfig;
    private ValidationConfig validationConfig;

    public void setLinkConfig(LinkConfig linkConfig) {
        this.linkConfig = linkConfig;
    }

    public void setValidationConfig(ValidationConfig validationConfig) {
        this.validationConfig = validationConfig;
    }

    @Override
    public LinkResultError getError() {
        // TextUtils.isEmpty treats null and "" alike, so an unset key fails too.
        if (TextUtils.isEmpty(validationConfig.apiKey)) {
            return new LinkResultError(LinkResultErrorCode.MISSING_API_KEY, "Please set the API key.");
        }
        if (TextUtils.isEmpty(validationConfig.programId)) {
            return new LinkResultError(LinkResultErrorCode.MISSING_PROGRAM_ID, "Please set the program id.");
        }
        // The second length check runs only when the first passed, which keeps the first error
        // found.
        LinkResultError error = checkLength(linkConfig.companyName, "company name");
        if (error == null) {
            error = checkLength(linkConfig.deleteInstructions, "delete instructions");
        }
        if (error != null) {
            return error;
        }
        LinkResultErrorCode urlError = urlValidator.validate(linkConfig.privacyURL);
        return urlError == null ? null
                : new LinkResultError(urlError, "Please set a valid privacy policy URL.");
    }

    private LinkResultError checkLength(String value, String field) {
        LinkResultErrorCode code = maxLengthValidator.validate(value);
        // With message "%s is too long" and field "company name", the result reads "company name
        // is too long".
        return code == null ? null : new LinkResultError(code, String.format(message, field));
    }
}
