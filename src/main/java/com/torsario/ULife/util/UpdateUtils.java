/*
 * Declares an empty utility class with no members.
 */
package com.torsario.ULife.util;

public class UpdateUtils {
}
