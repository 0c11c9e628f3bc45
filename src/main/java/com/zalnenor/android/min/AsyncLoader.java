/*
 * Runs a subclass's load() on an AsyncTask worker and hands the value, or whatever it threw, to
 * callbacks on the main thread. The constructor wires load() into a LoaderTask, and the caller
 * executes that task with the callbacks as its params. doInBackground wraps the outcome together
 * with the listener list, and onPostExecute replays that single Outcome to each listener in order.
 */
package com.zalnenor.android.min;

import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AsyncLoader<T> {
  public final LoaderTask<T> loader;

  public AsyncLoader() {
    super();
    this.loader = new LoaderTask<T>(this::load);
  }

  public abstract T load() throws HttpStatusException, UnsupportedEncodingException;

  public static final class LoaderTask<T> extends AsyncTask {
    public final ThrowingSupplier<T> supplier;

    public LoaderTask(ThrowingSupplier<T> supplier) {
      super();
      this.supplier = supplier;
    }

    @Override
    public final Object doInBackground(Object[] params) {
      // The execute params must be Callback instances; they become the listener list carried
      // through to onPostExecute.
      List listeners = Arrays.asList(((Callback[]) params));
      Object result;
      try {
        result = new LoadResult<T>(new Outcome<T>(this.supplier.get()), listeners);
      }
      catch(Throwable error) {
        result = new LoadResult<T>(new Outcome<T>(error), listeners);
      }

      return result;
    }

    @Override
    public final void onPostExecute(final Object result) {
      LoadResult<T> loadResult = (LoadResult<T>) result;
      Iterator<Callback<Outcome<T>>> iterator = loadResult.listeners.iterator();

      while(true) {
        if(!iterator.hasNext()) {
          break;
        }

        iterator.next().accept(loadResult.result);
      }
    }
  }

  public static final class LoadResult<T> {
    public final Outcome<T> result;
    public final Collection<Callback<Outcome<T>>> listeners;

    public LoadResult(Outcome<T> result, List<Callback<Outcome<T>>> listeners) {
      super();
      this.result = result;
      this.listeners = listeners;
    }
  }

}
