/*
 * Implements a two-way list iterator over a caller-supplied List, using a single cursor index that
 * starts at the given position. lastWasPrevious records whether the last move was previous() or
 * next(), so remove() and set() can find the element last returned.
 */
package app.util;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, B6.a_2 {
   public final Object list;
   public int cursor;
   private boolean lastWasPrevious;

   public ListCursor(List list, int cursor) {
      this.list = list;
      this.cursor = cursor;
   }

   public void add(Object element) {
      ((List)this.list).add(this.cursor, element);
      // Moving past the inserted element means a following next() returns what was at the cursor
      // before the add.
      ++this.cursor;
   }

   public boolean hasNext() {
      boolean result;
      if (this.cursor < ((List)this.list).size()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasPrevious() {
      boolean result;
      if (this.cursor > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public Object next() {
      this.lastWasPrevious = false;
      return ((List)this.list).get(this.cursor++);
   }

   public int nextIndex() {
      return this.cursor;
   }

   public Object previous() {
      List items = (List)this.list;
      --this.cursor;
      this.lastWasPrevious = true;
      return items.get(this.cursor);
   }

   public int previousIndex() {
      return this.cursor - 1;
   }

   public void remove() {
      List items = (List)this.list;
      // Removes the element last returned: the one just before the cursor after next(), or the
      // one at the cursor after previous().
      if (!this.lastWasPrevious) {
         --this.cursor;
      }
      // For example, on [a,b,c] next() returns a and leaves the cursor at 1; remove() drops the
      // cursor to 0 and removes a, so the next next() returns b.
      items.remove(this.cursor);
   }

   /**
    * After next() from 0 on [a,b,c] the cursor is 1 and index 0 is replaced; after previous() from
    * 2 the cursor is 1 and index 1 is replaced.
    */
   public void set(Object element) {
      ((List)this.list).set(this.lastWasPrevious ? this.cursor : this.cursor - 1, element);
   }
}
