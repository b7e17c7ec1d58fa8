/*
 * Three plain constants, walk, run and bike, with no fields or methods.
 */
package org.alnevia.enums;

public enum RayaStatus {
    walk,
    run,
    bike,
}
