/*
 * Final, empty class with no fields, constructors or methods.
 */
package app.misc;

public final class Placeholder {}
