/*
 * Immutable data for one scheme: CardValidator matches a number's leading digits against prefix
 * and its digit count against length, and only this package can build one.
 */
package com.sollania.sdk;

/** A card scheme as the validator knows it: the prefix of its numbers and their length. */
public final class CardScheme {

    public final String name;
    public final String prefix;
    public final int length;
    /** The drawable shown beside a number of this scheme. */
    public final int icon;

    CardScheme(String name, String prefix, int length, int icon) {
        this.name = name;
        this.prefix = prefix;
        this.length = length;
        this.icon = icon;
    }
}
