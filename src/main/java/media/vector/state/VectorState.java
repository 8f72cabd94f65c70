/*
 * Combines four parent interfaces and adds no members of its own.
 */
package media.vector.state;

import core.Marker;

import functions.Function2;
import functions.Sized;
import functions.Tagged;

public interface VectorState extends Function2, Sized, Tagged, Marker {
}
