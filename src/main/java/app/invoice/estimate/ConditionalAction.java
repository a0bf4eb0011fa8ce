package app.invoice.estimate;

/**
 * Sets the error flag when the text is blank, otherwise runs the action.
 */
public final class ConditionalAction implements A6.a_2 {
    /**
     * mode is stored, but both branches below do the same thing.
     */
    public final int mode;
    public final String text;
    public final A6.a_2 action;
    public final T.X_2 mutableState;

    public ConditionalAction(String str, A6.a_2 action, T.X_2 mutableState, int i) {
        this.mode = i;
        this.text = str;
        this.action = action;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The error flag and the action exclude each other. When p0 is true for the text,
                // the action is not run and the flag is only ever set to TRUE here.
                if (J6.m_2.p0(this.text)) {
                    this.mutableState.setValue(Boolean.TRUE);
                } else {
                    this.action.invoke();
                }
                return m6.A_2.a;
            default:
                if (J6.m_2.p0(this.text)) {
                    this.mutableState.setValue(Boolean.TRUE);
                } else {
                    this.action.invoke();
                }
                return m6.A_2.a;
        }
    }
}
