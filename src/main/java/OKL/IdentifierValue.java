/*
 * Immutable value that pairs an optional extraInfo string with a numeric handle; equals, hashCode
 * and toString all use both fields.
 */
package OKL;

final class IdentifierValue extends Identifier {
    private final String extraInfo;
    private final long handle;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Identifier) {
            // A null extraInfo equals only another null extraInfo; otherwise String.equals
            // decides.
            return (this.extraInfo == null ? ((IdentifierValue) (Identifier) object).extraInfo == null : this.extraInfo.equals(((IdentifierValue) (Identifier) object).extraInfo))
                    && this.handle == ((IdentifierValue) (Identifier) object).handle;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.extraInfo == null ? 0 : this.extraInfo.hashCode();
        h *= 1000003;
        // Folds the long into the int hash: the high 32 bits are XORed onto the low ones, and the
        // compound assignment keeps only the low 32 bits, so handle 5 contributes 5.
        h ^= (this.handle >>> 32 ^ this.handle);
        return h;
    }

    @Override
    public final String toString() {
        return "Identifier{extraInfo=" + this.extraInfo
                + ", handle=" + this.handle
                + "}";
    }

    IdentifierValue(String extraInfo, long handle) {
        this.extraInfo = extraInfo;
        this.handle = handle;
    }
}
