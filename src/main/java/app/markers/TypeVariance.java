/*
 * Creates four separate variance marker objects with no fields, so they compare only by reference
 * identity.
 */
package app.markers;

public final class TypeVariance extends TypeVarianceBase {
    public static final TypeVariance invariant = new TypeVariance();
    public static final TypeVariance covariant = new TypeVariance();
    public static final TypeVariance contravariant = new TypeVariance();
    public static final TypeVariance star = new TypeVariance();
}
