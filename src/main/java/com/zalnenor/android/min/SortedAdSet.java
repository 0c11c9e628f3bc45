/*
 * Set of values kept in ascending order of a key that sortKey derives and comparator compares,
 * backed by a list. After each successful add, remove or clear, the first element is copied into
 * the head observable. Listeners registered here are notified through head, so they track the
 * current lowest-keyed item, or null once the set is empty.
 */
package com.zalnenor.android.min;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedAdSet<K, V> extends AbstractSet<V> implements Observable<V> {
  public final ArrayList<V> items;
  public final ObservableValue<V> head;
  public final Mapper<V, K> sortKey;
  public final Comparator<K> comparator;

  public SortedAdSet(Mapper<V, K> sortKey, Comparator<K> comparator) {
    super();
    this.sortKey = sortKey;
    this.comparator = comparator;
    this.items = new ArrayList<V>();
    this.head = new ObservableValue<V>(null);
  }

  public boolean add(V o) {
    boolean insert = this.insertSorted(o);
    if(insert) {
      this.head.setValue((this.isEmpty() ? null : this.isEmpty() ? null : this.items.get(0)));
    }
    return insert;
  }

  public boolean addAll(Collection<? extends V> collection) {
    boolean changed = super.addAll(collection);
    if(changed) {
      this.head.setValue((this.isEmpty() ? null : this.isEmpty() ? null : this.items.get(0)));
    }
    return changed;
  }

  /**
   * Re-adding an existing element first removes it, so it is repositioned by its current key. A
   * value goes before the first item whose key is greater or equal, so among equal keys the newest
   * comes first. For example, keys [1,3] plus 2 give [1,2,3], and plus another 3 give [1,3new,3].
   * The method always returns true.
   */
  public boolean insertSorted(V ts) {
    K key = this.sortKey.apply(ts);
    this.items.remove(ts);
    if(this.isEmpty()) {
      this.items.add(ts);
      return true;
    }

    for(int i = 0; i < this.items.size(); ++i) {
      V iter = this.items.get(i);
      if(this.comparator.compare(key, this.sortKey.apply(iter)) <= 0) {
        this.items.add(i, ts);
        break;
      }

      if(i == this.items.size() - 1) {
        this.items.add(ts);
        break;
      }
    }

    return true;
  }

  public void clear() {
    super.clear();
    this.head.setValue(null);
  }

  public Iterator<V> iterator() {
    return this.items.listIterator();
  }

  public boolean remove(Object o) {
    boolean remove = super.remove(o);
    if(remove) {
      this.head.setValue((this.isEmpty() ? null : this.isEmpty() ? null : this.items.get(0)));
    }
    return remove;
  }

  public int size() {
    return this.items.size();
  }

  public V getValue() {
    return this.head.value.get();
  }

  public void addListener(Callback<V> callback) {
    this.head.addListener(callback);
  }

  public void removeListener(Callback<V> callback) {
    this.head.removeListener(callback);
  }
}
