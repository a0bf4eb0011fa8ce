/*
 * Builds the polymorphic serializer for CreateInvoiceEstimateEvent from two parallel arrays: the
 * subclass types and their serializers. SealedClassSerializer pairs the two arrays by position. If
 * one array were reordered without the other, a subtype would be bound to the wrong serializer.
 */
package app.invoice.estimate

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object EventSerializerProvider {

    // Polymorphic serializer over every event subtype, in matching order
    fun serializer(): KSerializer<CreateInvoiceEstimateEvent> {
        val subclasses = arrayOf<KClass<out CreateInvoiceEstimateEvent>>(
            EditDeleteInvoiceProduct::class,
            NavigateToBusinessScreen::class,
            NavigateToClientScreen::class,
            NavigateToCreateProductEvent::class,
            NavigateToProductScreen::class,
            NavigateToSignatureScreen::class,
            NavigateToViewInvoiceProducts::class,
            NavigateUp::class,
            OnDeleted::class,
            OnSaved::class
        )
        // Two entries here are standalone serializer objects rather than serializer() calls. Each
        // position must hold the serializer for the class at the same position above.
        val subclassSerializers = arrayOf<KSerializer<out CreateInvoiceEstimateEvent>>(
            EditDeleteInvoiceProductSerializer,
            NavigateToBusinessScreen.serializer(),
            NavigateToClientScreen.serializer(),
            NavigateToCreateProductEventSerializer,
            NavigateToProductScreen.serializer(),
            NavigateToSignatureScreen.serializer(),
            NavigateToViewInvoiceProducts.serializer(),
            NavigateUp.serializer(),
            OnDeleted.serializer(),
            OnSaved.serializer()
        )
        // This serial name is the base name for the polymorphic type. It has to stay the same for
        // data encoded earlier to decode.
        return SealedClassSerializer(
            "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent",
            CreateInvoiceEstimateEvent::class,
            subclasses,
            subclassSerializers
        )
    }
}
