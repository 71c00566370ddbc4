/*
 * An immutable pair of an error code and its message, Serializable so it can travel inside a
 * LinkResult.
 */
package com.sollania.sdk;

import java.io.Serializable;

public class LinkResultError implements Serializable {

    public final LinkResultErrorCode errorCode;
    public final String message;

    public LinkResultError(LinkResultErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
