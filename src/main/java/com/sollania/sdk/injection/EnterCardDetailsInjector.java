/*
 * Wires the card details screen. For an EnterCardDetailsActivity it builds each collaborator and
 * assigns it to the activity's public dependency fields; for any other activity it does nothing.
 * The shared ValidationConfig and LinkConfig singletons feed the input validator, the linker
 * chain, the view config and the TOS card model. The activity calls inject at the start of
 * onCreate, before it reads errorHandler, config or tosFormatter.
 */
package com.sollania.sdk.injection;

import android.app.Activity;

import com.sollania.sdk.core.InputValidator;
import com.sollania.sdk.core.MaxLengthValidator;
import com.sollania.sdk.core.UrlValidator;
import com.sollania.sdk.core.ValidationConfig;
import com.sollania.sdk.core.ValidatorChain;
import com.sollania.sdk.model.DefaultCardModel;
import com.sollania.sdk.model.api.CardModel;
import com.sollania.sdk.view.ActivityResultSender;
import com.sollania.sdk.view.EnterCardDetailsActivity;
import com.sollania.sdk.view.TosNavigator;
import com.sollania.sdk.view.TosTextFormatter;
import com.sollania.sdk.view.api.TosLinkListener;
import com.sollania.sdk.view.config.LinkConfig;

public class EnterCardDetailsInjector {

    /**
     * Injects the dependencies of {@link EnterCardDetailsActivity}.
     * Other activities are left untouched.
     *
     * @param activity to inject dependencies into.
     */
    public static void inject(Activity activity) {
        if (activity instanceof EnterCardDetailsActivity) {
            EnterCardDetailsActivity target = (EnterCardDetailsActivity) activity;

            ValidationConfig validationConfig = ValidationConfig.getInstance();
            LinkConfig linkConfig = LinkConfig.getInstance();
            //------------------------------------------------------------------------
            // Validation, error code generation and error delivery:

            InputValidator errorHandler = new InputValidator();
            errorHandler.setLinkConfig(linkConfig);
            errorHandler.setValidationConfig(validationConfig);

            // The message text below repeats this limit of 60, so changing one without the other
            // makes the message misstate the limit.
            MaxLengthValidator maxLengthValidator = new MaxLengthValidator(60);
            UrlValidator urlValidator = new UrlValidator();

            errorHandler.maxLengthValidator = maxLengthValidator;
            errorHandler.urlValidator = urlValidator;
            errorHandler.message = "The provided %s has too many characters. Please provide a shorter one, with less than 60 characters.";

            // On the activity, errorHandler is typed as ErrorSource, and the activity reads
            // getError from it right after injection.
            target.errorHandler = errorHandler;

            //------------------------------------------------------------------------
            // Card linker:
            target.linker = new ValidatorChain(validationConfig);

            //------------------------------------------------------------------------
            // Result listener (activity-results):
            target.resultListener = new ActivityResultSender(target);

            //------------------------------------------------------------------------
            // View config:
            target.config = linkConfig;

            //------------------------------------------------------------------------
            // TOS formatter:
            TosLinkListener linkListener = new TosNavigator(target);
            // The TOS text comes from a card model built on the same LinkConfig, and its links
            // open pages through a TosNavigator started from the target activity.
            CardModel cardModel = new DefaultCardModel(linkConfig);
            TosTextFormatter tosFormatter = new TosTextFormatter(cardModel);
            tosFormatter.listener = linkListener;

            target.tosFormatter = tosFormatter;
        }
    }

}
