/*
 * Runs a captured A6.a_2 once and returns m6.A_2.a. The mode only changes behavior at 12, which
 * skips the call when the action is null. Every other mode, including values outside 0 to 28,
 * calls the action directly and throws NullPointerException if it is null. All branches return the
 * same value, so the result does not show which mode ran.
 */
package app.invoice.estimate;

/**
 * Runs the wrapped action; in mode 12 the action may be null.
 */
public final class SwitchedAction implements A6.a_2 {

    /**
     * Set once in the constructor with no range check, so any int is accepted.
     */
    public final int mode;
    public final A6.a_2 action;


    /**
     * The argument order is action first, mode second, the reverse of the field declarations.
     */
    public SwitchedAction(A6.a_2 action, int i) {
        this.mode = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 11 and 13 to 28 are identical to default, so a new mode with the same
        // behavior needs no case of its own.
        switch ( this.mode){
            case 0:
                this.action.invoke();
                return m6.A_2.a;

            case 1:
                this.action.invoke();
                return m6.A_2.a;

            case 2:

                this.action.invoke();
                return m6.A_2.a;

            case 3:

                this.action.invoke();
                return m6.A_2.a;

            case 4:

                this.action.invoke();
                return m6.A_2.a;

            case 5:

                this.action.invoke();
                return m6.A_2.a;

            case 6:

                this.action.invoke();
                return m6.A_2.a;

            case 7:

                this.action.invoke();
                return m6.A_2.a;

            case 8:

                this.action.invoke();
                return m6.A_2.a;

            case 9:

                this.action.invoke();
                return m6.A_2.a;

            case 10:
                this.action.invoke();
                return m6.A_2.a;

            case 11:

                this.action.invoke();
                return m6.A_2.a;

            case 12:
                // The field is read once into a local, so the null check and the call see the same
                // reference.
                A6.a_2 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return m6.A_2.a;
            case 13:

                this.action.invoke();
                return m6.A_2.a;

            case 14:
                this.action.invoke();
                return m6.A_2.a;
            case 15:
                this.action.invoke();
                return m6.A_2.a;
            case 16:
                this.action.invoke();
                return m6.A_2.a;
            case 17:
                this.action.invoke();
                return m6.A_2.a;
            case 18:
                this.action.invoke();
                return m6.A_2.a;
            case 19:
                this.action.invoke();

                return m6.A_2.a;
            case 20:
                this.action.invoke();
                return m6.A_2.a;
            case 21:
                this.action.invoke();
                return m6.A_2.a;
            case 22:
                this.action.invoke();
                return m6.A_2.a;
            case 23:
                this.action.invoke();
                return m6.A_2.a;
            case 24:
                this.action.invoke();
                return m6.A_2.a;
            case 25:
                this.action.invoke();
                return m6.A_2.a;
            case 26:
                this.action.invoke();
                return m6.A_2.a;
            case 27:
                this.action.invoke();
                return m6.A_2.a;
            case 28:
                this.action.invoke();
                return m6.A_2.a;

            // Modes below 0 or above 28 land here and behave like cases 0 to 11.
            default:
                this.action.invoke();
                return m6.A_2.a;
        }

    }
}
