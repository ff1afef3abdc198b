/*
 * Declares an empty interface with no members, so implementing it adds only a type.
 */
package com.meizu.measure.util;

public interface Marker {
}
