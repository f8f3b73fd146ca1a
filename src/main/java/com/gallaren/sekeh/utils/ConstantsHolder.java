/*
 * Declares an empty final class with no constants or members.
 */
package com.gallaren.sekeh.utils;

public final class ConstantsHolder {
}
