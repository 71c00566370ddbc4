/*
 * Mutable holder of the API key, program id and base URL; getInstance always returns the same
 * object, and ValidatorChain reads its fields each time a request runs.
 */
package com.sollania.sdk.core;

/** Where and as whom the card linker reaches the card-linking API; one shared instance. */
public final class ValidationConfig {

    private static final ValidationConfig INSTANCE = new ValidationConfig();

    public String apiKey;
    public String programId;
    /** The API's base URL, such as https://localhost:8443 for the stub in stubs/. */
    public String baseUrl;

    public static ValidationConfig getInstance() {
        return INSTANCE;
    }
}
