package app.invoice.estimate;

public final class SerializerProvider {
    /**
     * Returns the same EditDeleteInvoiceProductSerializer instance on every call.
     */
    public final W6.b_2 serializer() {
        return EditDeleteInvoiceProductSerializer.INSTANCE;
    }
}
