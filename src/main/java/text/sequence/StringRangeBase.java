/*
 * Declares an abstract subclass of kotlin.text.a_2 that adds no members.
 */
package text.sequence;

public abstract class StringRangeBase extends kotlin.text.a_2 {
}
