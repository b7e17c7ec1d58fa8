/*
 * Subclass of SequenceFactory that adds no members of its own.
 */
package app.sequences;

public class ExtendedSequenceFactory extends SequenceFactory {

}
