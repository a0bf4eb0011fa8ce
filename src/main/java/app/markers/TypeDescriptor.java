/*
 * Interface for reading a type's description, including its flags and annotations, and for walking
 * its type arguments by position, where indexOfName maps an argument name back to that position.
 */
package app.markers;

import app.ui.products.UiHelpers;

import java.util.List;

public interface TypeDescriptor {
    UiHelpers getSupertype();

    String getDisplayName();

    boolean isInline();

    boolean isNullable();

    List getAnnotations();

    int getArgumentCount();

    TypeDescriptor getArgument(int i);

    boolean isArgumentStar(int i);

    List getArguments(int i);

    String getArgumentName(int i);

    int indexOfName(String str);
}
