/*
 * Computes a vertical offset for content of a given height inside an available height. When the
 * content fits inside both margins, the alignment's offset goes to a.a_2.J along with the margin
 * limits. Otherwise the content is centered and the margin is ignored.
 */
package R;

/**
 * Places content vertically using an alignment while keeping a margin from the top and bottom edges.
 */
public final class VerticalMarginAlignment implements U_2 {
    public final f0.j alignment;
    public final int margin;

    public VerticalMarginAlignment(f0.j alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int a(b1.k_2 bounds, long packedSize, int contentHeight) {
        // The height is packed into the low 32 bits.
        int availableHeight = (int) (packedSize & 0xffffffffL);
        int margin = this.margin;
        // Fits only while contentHeight is below availableHeight minus both margins. With height
        // 100 and margin 10, content 80 or taller takes the centering branch.
        if (contentHeight >= availableHeight - margin * 2) {
            // Too tall to respect the margins: center it instead.
            return Math.round((1 + 0.0F) * ((availableHeight - contentHeight) / 2.0F));
        }
        // With height 100, margin 10 and content 30, a.a_2.J receives the alignment's offset, 10,
        // and 100 - 10 - 30 = 60.
        return a.a_2.J(this.alignment.a(contentHeight, availableHeight), margin, availableHeight - margin - contentHeight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalMarginAlignment)) {
            return false;
        }
        VerticalMarginAlignment verticalMarginAlignment = (VerticalMarginAlignment) obj;
        if (!this.alignment.equals(verticalMarginAlignment.alignment)) {
            return false;
        }
        int i = this.margin;
        int i2 = verticalMarginAlignment.margin;
        return i == i2;
    }

    @Override
    public final int hashCode() {
        // Hashes the alignment through its field a rather than its own hashCode, then adds the
        // margin's hash.
        int hashCode = Float.hashCode(this.alignment.a) * 31;
        int hashCode2 = Integer.hashCode(this.margin);
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return U5.b_2.p(new StringBuilder("Vertical(alignment=").append(this.alignment).append(", margin="), this.margin, ')');
    }
}
