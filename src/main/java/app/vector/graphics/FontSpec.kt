/*
 * Value holder for a font style. equals and hashCode cover the nine constructor values. id is a
 * per-instance serial number and is left out of both, so two specs with equal values compare equal
 * even though their ids differ.
 */
package app.vector.graphics

import l.E_2
import m0.D_2
import m0.p_2
import q.a_2
import u.i_2

class FontSpec(
    val fontFamily: String,
    val fontSize: Float,
    val lineHeight: Float,
    val baselineShift: Float,
    val letterSpacing: Float,
    val variant: FontVariant,
    val color: Long,
    val textAlign: Int,
    val italic: Boolean,
) {
    /**
     * id comes from the shared instanceCount, incremented while holding idLock so that concurrent
     * constructions get distinct numbers. The first spec gets 0.
     */
    val id: Int = synchronized(idLock) { instanceCount++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSpec) return false

        if (fontFamily != other.fontFamily) return false
        // fontSize, lineHeight, color and textAlign are compared through helper calls, while
        // baselineShift and letterSpacing use plain !=.
        if (!b1.f_2.a(fontSize, other.fontSize)) return false
        if (!b1.f_2.a(lineHeight, other.lineHeight)) return false
        if (baselineShift != other.baselineShift) return false
        if (letterSpacing != other.letterSpacing) return false
        if (variant != other.variant) return false
        if (!p_2.c(color, other.color)) return false
        return if (!D_2.o(textAlign, other.textAlign)) false else italic == other.italic
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 between steps.
     */
    override fun hashCode(): Int {
        var result = fontFamily.hashCode() * 31
        result = E_2.c(fontSize, result, 31)
        result = E_2.c(lineHeight, result, 31)
        result = E_2.c(baselineShift, result, 31)
        result = E_2.c(letterSpacing, result, 31)
        result = (variant.hashCode() + result) * 31
        result = E_2.e(result, 31, color)
        result = i_2.b(textAlign, result, 31)
        return italic.hashCode() + result
    }

    companion object {
        var instanceCount = 0
        val idLock = a_2(2)
    }
}
