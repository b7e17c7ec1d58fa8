/*
 * Four plain constants; enums serialize by name, so renaming one breaks stored values.
 */
package org.alnevia.enums;

import java.io.Serializable;

public enum TournamentStatus implements Serializable  {
    in_process,
    not_started,
    finished,
    text,
}
