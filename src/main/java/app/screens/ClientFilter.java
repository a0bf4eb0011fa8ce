package app.screens;

import P6.j0_2;

import app.invoice.models.ClientItem;

import com.lorririo.invoicemaker.ui.screens.clients.ClientVm;

import java.util.ArrayList;
import java.util.List;

import m6.A_2;

/**
 * Filters vm.clients by query and publishes the result to vm.clientsState.
 */
public final class ClientFilter extends s6.i_2 implements A6.e_2 {
   public final ClientVm vm;
   public final String query;

   public ClientFilter(ClientVm vm, String query, q6.d_2 completion) {
      super(2, completion);
      this.vm = vm;
      this.query = query;
   }

   public final Object invokeSuspend(Object result) {
      m6.a_2.e(result);
      j0_2 state = this.vm.clientsState;
      String query = this.query;
      List filtered;
      // When J6.m_2.p0(query) holds, the clients list itself is published, with no filtering.
      if (J6.m_2.p0(query)) {
         filtered = this.vm.clients;
      } else {
         Iterable clients = (Iterable)this.vm.clients;
         ArrayList matches = new ArrayList();

         // A client matches on its name (ignoring case) or on its phone.
         for (Object element : clients) {
            ClientItem client = (ClientItem)element;
            boolean matched;
            if (!J6.m_2.f0(client.clientName, query, true)) {
               String phone = client.clientPhone;
               // A client with a null phone can match only on its name.
               matched = phone != null ? J6.m_2.f0(phone, query, false) : false;
            } else {
               matched = true;
            }

            if (matched) {
               matches.add(element);
            }
         }

         filtered = matches;
      }

      // Replaces the state's value; when nothing matches, an empty list is published.
      state.h(filtered);
      return A_2.a;
   }

   public final q6.d_2 create(Object value, q6.d_2 completion) {
      return new ClientFilter(this.vm, this.query, completion);
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ClientFilter)this.create(p1, (q6.d_2)p2)).invokeSuspend(A_2.a);
   }
}
