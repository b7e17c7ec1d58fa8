/*
 * Three plain constants, SUCCESS, ERROR and LOADING, with no fields or methods.
 */
package org.alnevia.enums;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
