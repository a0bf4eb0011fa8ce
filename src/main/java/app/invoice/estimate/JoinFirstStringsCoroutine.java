package app.invoice.estimate;

import A6.e_2;
import J6.m_2;
import M6.w_2;
import T.X_2;
import m6.A_2;
import m6.a_2;
import q6.d_2;
import s6.i_2;

/**
 * Writes the result of m_2.x0 on the first and second texts into resultText. Every copy made by
 * create shares the same three state objects.
 */
public final class JoinFirstStringsCoroutine extends i_2 implements e_2 {
    public final X_2 firstText;
    public final X_2 secondText;
    public final X_2 resultText;

    public JoinFirstStringsCoroutine(X_2 mutableState, X_2 mutableState2, X_2 mutableState3, d_2 continuation) {
        super(2, continuation);
        this.firstText = mutableState;
        this.secondText = mutableState2;
        this.resultText = mutableState3;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new JoinFirstStringsCoroutine(this.firstText, this.secondText, this.resultText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JoinFirstStringsCoroutine joinFirstStringsCoroutine = (JoinFirstStringsCoroutine) create((w_2) obj, (d_2) obj2);
        A_2 unit = A_2.a;
        joinFirstStringsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both texts must hold a String or null; any other type throws ClassCastException.
        a_2.e(obj);
        this.resultText.setValue(m_2.x0((String) this.firstText.getValue(), (String) this.secondText.getValue()));
        return A_2.a;
    }
}
