/*
 * Identifies the descriptors of the four built-in inline serializers.
 */
package app.inlineclass

import builtins.FirstInlineSerializer
import builtins.FourthInlineSerializer
import builtins.SecondInlineSerializer
import builtins.ThirdInlineSerializer
import descriptors.Descriptor

internal val inlineClasses: Set<Descriptor> = setOf(
    FirstInlineSerializer.descriptor,
    SecondInlineSerializer.descriptor,
    ThirdInlineSerializer.descriptor,
    FourthInlineSerializer.descriptor
)

/**
 * Both checks must hold: a listed descriptor whose isInline is false, or an inline one not in the
 * set, gives false.
 */
internal val Descriptor.isInlineClass: Boolean
    get() = isInline && this in inlineClasses
