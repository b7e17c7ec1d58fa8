/*
 * Declares an empty model type with no fields and no methods.
 */
package org.alnevia.models;

public final class Gift {
}
