/*
 * A coroutine body that reports the onboarding screen as visible by passing a fixed event name to
 * the stored one-argument callback. invoke builds a fresh instance through create, sharing the
 * same callback, and runs invokeSuspend at once; nothing suspends, so each call returns Unit.
 */
package app.onboarding2;

import A6.Function1;

import A6.Function2;

import M6.CoroutineScope;

import m6.ResultKt;

import m6.Unit;

import q6.Continuation;

import s6.SuspendLambda;

public final class OnBoardingVisibleLambda extends SuspendLambda implements Function2 {
    public final Function1 view;

    public OnBoardingVisibleLambda(Function1 view, Continuation continuation) {
        // Arity 2 matches invoke's two parameters, the CoroutineScope and the Continuation.
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OnBoardingVisibleLambda(this.view, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OnBoardingVisibleLambda onBoardingVisibleLambda = (OnBoardingVisibleLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onBoardingVisibleLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so the callback only runs on success.
        ResultKt.throwOnFailure(result);
        this.view.invoke("on_boarding_screen_visible");
        return Unit.INSTANCE;
    }
}
