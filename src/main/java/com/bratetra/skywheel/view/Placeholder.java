/*
 * Empty class with no fields, methods or behavior.
 */
package com.bratetra.skywheel.view;

public class Placeholder {
}
