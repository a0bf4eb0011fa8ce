/*
 * Runs as a coroutine body that copies the date picker's current selection into a shared date
 * state as a LocalDate. create makes a fresh instance bound to the same picker and state, and
 * invoke runs that instance's invokeSuspend. invokeSuspend finishes in one step because it never
 * suspends.
 */
package app.form;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Copies the date picker's selected date into the date state
public final class DateSyncEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final   DatePickerState pickerState;
    public final   MutableState dateState;

    public DateSyncEffect(DatePickerState pickerState, MutableState dateState, Continuation continuation) {
        // Arity 2 matches the Function2 shape, which takes a CoroutineScope and a Continuation.
        super(2, continuation);
        this.pickerState = pickerState;
        this.dateState = dateState;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new DateSyncEffect(this.pickerState, this.dateState, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((DateSyncEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        Number selectedDateMillis = this.pickerState.getSelectedDateMillis();
        // With no selection, the date state keeps its previous value and is not cleared.
        if (selectedDateMillis != null) {
            // The picker reports UTC midnight millis, so they are read in UTC and the stored date
            // does not depend on the device's zone.
            LocalDate localDate = Instant.ofEpochMilli(selectedDateMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate();
            this.dateState.setValue(localDate);
        }
        return Unit.INSTANCE;
    }
}
