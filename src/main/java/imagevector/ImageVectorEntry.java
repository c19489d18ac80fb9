/*
 * Value type that pairs an ImageVector with an int of config flags. Two entries are equal when
 * their vectors compare equal through EventHandler.areEqual and their flags match. hashCode mixes
 * the same two fields, and toString prints both.
 */
package imagevector;

import graphics.ImageVector;

import support.EventHandler;

import util.BundleUtils;

public final class ImageVectorEntry {
    public final int configFlags;
    public final ImageVector imageVector;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public boolean equals(Object other) {
        // result stays false only when other is not an ImageVectorEntry. Every field mismatch
        // returns false early.
        boolean equal = true;
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (!(other instanceof ImageVectorEntry)) {
                result = false;
            } else {
                result = equal;
                if (!EventHandler.areEqual(this.imageVector, ((ImageVectorEntry)other).imageVector)) {
                    return false;
                }

                int flags = this.configFlags;
                int otherFlags = ((ImageVectorEntry)other).configFlags;
                result = equal;
                if (flags != otherFlags) {
                    return false;
                }
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // The vector's hash times 31, plus the flags. With a vector hash of 2 and flags of 5, the
        // result is 2 * 31 + 5 = 67. A null imageVector throws NullPointerException.
        return Integer.hashCode(this.configFlags) + this.imageVector.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ImageVectorEntry(imageVector=");
        builder.append(this.imageVector);
        builder.append(", configFlags=");
        return BundleUtils.appendAndClose(builder, this.configFlags, ')');
    }
}
