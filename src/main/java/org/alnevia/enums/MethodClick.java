/*
 * Three plain constants, Error, onClick and Delete, with no fields or methods.
 */
package org.alnevia.enums;

public enum MethodClick {
    Error,
    onClick,
    Delete
}
