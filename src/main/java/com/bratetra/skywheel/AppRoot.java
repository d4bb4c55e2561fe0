/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.bratetra.skywheel;

public final class AppRoot {
}
