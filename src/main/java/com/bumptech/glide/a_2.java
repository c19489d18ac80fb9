/*
 * Holds one Key as a cloneable value whose equality and hash depend only on that key. clone gives
 * a copy that shares the same key reference. equals and hashCode delegate to b and c, so the two
 * stay consistent.
 */
package com.bumptech.glide;

import util.ObjectsCompat;

import keys.Key;

public final class a_2 implements Cloneable {
    public Key a;

    @Override
    public final a_2 clone() {
        try {
            a_2 copy = (a_2) super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone is not expected to throw here; the
            // checked exception is rethrown unchecked so clone needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            return ObjectsCompat.equals(this.a, other.a);
        }
        return false;
    }

    public final int c() {
        Key key = this.a;
        // A null key hashes to 0, matching b, which treats two null keys as equal.
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof a_2 && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
