/*
 * Supplies a valid session and persists sessions in a private shared-preferences file through
 * IdStorage. It creates a session over the network only when the stored one has expired. get holds
 * the instance lock, so concurrent callers wait for a single check and creation. apply turns an
 * already received create-session response into a stored session the same way. Each new
 * StoredSession combines the previously stored one with the server's session.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnenor.proto.Sessions$CreateNativeSessionResponse;

public final class SessionProvider implements ThrowingSupplier, Mapper {
  public final IdStorage sessionStore;

  public RequestInfo requestInfo;
  public ClientToken deviceInfo;
  public AdUnit trackingInfo;

  public SessionProvider(Context context, AppInfo appInfo, ClientToken deviceInfo, AdUnitStore trackingInfo) {
    this.requestInfo = Checks.notNull(appInfo);
    this.deviceInfo = deviceInfo;
    this.trackingInfo = trackingInfo;

    Context appContext = Checks.notNull(context).getApplicationContext();
    SharedPreferences prefs = appContext.getSharedPreferences("feedad_session_store", Context.MODE_PRIVATE);
    this.sessionStore = new IdStorage(prefs);
  }

  @Override
  public final Object apply(Object o) {
    Sessions$CreateNativeSessionResponse sessionResponse = (Sessions$CreateNativeSessionResponse) o;
    IdStorage sessionStore = this.sessionStore;
    StoredSession newSession = new StoredSession(sessionStore.get(), sessionResponse.getSession());
    sessionStore.accept(newSession);

    return newSession;
  }

  @Override
  public final Object get() throws RequestException, InvalidResponseException {
    synchronized (this) {
      StoredSession currentSession = sessionStore.get();
      SessionRequestFactory requestFactory =
          new SessionRequestFactory(sessionStore, requestInfo, deviceInfo, trackingInfo);

      // A session whose expiry is now or earlier counts as expired and triggers a
      // CreateSessionCall. Any exception it throws propagates to the caller.
      if (currentSession.expiresAt <= System.currentTimeMillis()) {
        Sessions$CreateNativeSessionResponse response = new CreateSessionCall(requestFactory).get();
        IdStorage sessionStore = this.sessionStore;
        currentSession = new StoredSession(sessionStore.get(), response.getSession());
        sessionStore.accept(currentSession);
      }

      return currentSession;
    }
  }
}
