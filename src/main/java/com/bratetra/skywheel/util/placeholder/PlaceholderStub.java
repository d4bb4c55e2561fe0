/*
 * Declares an empty public class with no fields or methods.
 */
package com.bratetra.skywheel.util.placeholder;

public class PlaceholderStub {
}
