/*
 * Recomputes the client list a ClientVm shows from a search query and publishes it to the view
 * model's clients state flow. invoke builds a fresh instance through create, which ignores its
 * first argument, and runs invokeSuspend directly. Each call therefore filters once against the
 * current contents of vm.clients.
 */
package app.screens;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.invoice.models.ClientItem;

import com.lorririo.invoicemaker.ui.screens.clients.ClientVm;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ClientFilter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ClientVm vm;
   public final String query;

   public ClientFilter(ClientVm vm, String query, Continuation completion) {
      super(2, completion);
      this.vm = vm;
      this.query = query;
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutableStateFlow state = this.vm.getClientsState();
      String query = this.query;
      List filtered;
      // When the query is blank, the clients list itself is published, with no filtering.
      if (StringsKt.isBlank(query)) {
         // The same list object is published, not a copy; a query made only of spaces also counts
         // as blank.
         filtered = this.vm.clients;
      } else {
         Iterable clients = (Iterable)this.vm.clients;
         ArrayList matches = new ArrayList();

         // A client matches on its name (ignoring case) or on its phone.
         for (Object element : clients) {
            ClientItem client = (ClientItem)element;
            boolean matched;
            // Name matching ignores case, so "ann" matches "Annual Supplies"; if the name fails,
            // the phone is tried.
            if (!StringsKt.contains(client.getClientName(), query, true)) {
               String phone = client.getClientPhone();
               // Phone matching is case-sensitive and a null phone never matches; for example,
               // query "555" matches phone "555-0100".
               matched = phone != null ? StringsKt.contains(phone, query, false) : false;
            } else {
               matched = true;
            }

            if (matched) {
               matches.add(element);
            }
         }

         // Matches keep the iteration order of vm.clients, and no match publishes an empty list.
         filtered = matches;
      }

      state.setValue(filtered);
      return Unit.INSTANCE;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ClientFilter(this.vm, this.query, completion);
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ClientFilter)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
