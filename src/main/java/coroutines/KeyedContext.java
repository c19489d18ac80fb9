package coroutines;

import M7.I_2;

import v8.y_2;

/**
 * Key that is tied to the key of a base element.
 *
 * @param baseKey the key of the base class of element. If it is itself a [KeyedContext],
 * its top-level key is used instead.
 * @param [factory] is a function stored with this key.
 */
public abstract class KeyedContext implements Key {
    public final l8.c_2 factory;
    /**
     * By construction never a KeyedContext itself, since nested keys copy their base's already
     * resolved key.
     */
    public final Key topLevelKey;

    public KeyedContext(Key baseKey, y_2 factory) {
        // Only baseKey goes through this check; factory is stored as passed.
        I_2.l(baseKey, "baseKey");
        this.factory = factory;
        // Nested keyed keys all resolve to the outermost base key
        this.topLevelKey = baseKey instanceof KeyedContext ? ((KeyedContext) baseKey).topLevelKey : baseKey;
    }
}
