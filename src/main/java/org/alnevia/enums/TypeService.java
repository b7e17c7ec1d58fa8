/*
 * Declares seven constants whose declaration order fixes their ordinal values.
 */
package org.alnevia.enums;

public enum TypeService {
    TIME_METER_STEP, LOCATION, ACCTEST, GPSTEST, DESTROY, START_TEST, FINISH_TEST
}
