/*
 * Holds template metadata and whether this template is the selected one.
 */
package app.invoicing.entity

data class TemplateEntity(
    val id: String,
    val name: String?,
    val thumbnail: String?,
    val template: String?,
    val isSelected: Boolean,
) {

    companion object {
        /**
         * Returns a new copy with isSelected true and leaves the receiver unchanged; callers
         * outside the class must import it through Companion.
         */
        fun TemplateEntity.asSelected(): TemplateEntity {
            return copy(isSelected = true)
        }
    }
}
