/*
 * Holds the saved locals of a suspended JsonState.readObject call (scope, state, cache and key)
 * and resumes that call. invokeSuspend stores the resumed value in result, sets the sign bit of
 * flags, and then calls readObject again with the same reader and this continuation.
 */
package app.inlineclass;

import java.util.LinkedHashMap;

import json.JsonState;
import lang.Scope;

public final class FetchContinuation extends suspend.ContinuationImpl {
    public Scope scope;
    public JsonState state;
    public LinkedHashMap cache;
    public String key;
    public Object result;
    public int flags;
    public final JsonState reader;

    public FetchContinuation(JsonState reader, suspend.BaseContinuation completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return JsonState.readObject(this.reader, null, this);
    }
}
