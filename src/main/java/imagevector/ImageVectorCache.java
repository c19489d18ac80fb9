/*
 * Wraps a single ObjectMap that is created with each instance and, being final, is never replaced.
 */
package imagevector;

import collection.ObjectMap;

public final class ImageVectorCache {
    public final ObjectMap cache = new ObjectMap();
}
