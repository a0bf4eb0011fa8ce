/*
 * A BaseException subtype whose only behavior is passing its message to the superclass.
 */
package app.inlineclass;

import errors.BaseException;

public final class MessageException extends BaseException {

    public MessageException(String message) {
        super(message);
    }
}
