/*
 * Lazily created shared instance that hands out a rendering surface for ad views. It builds a
 * surface from a view's SurfaceTexture and measured size only when that view is AdContext's
 * current ad view. It then remembers the surface and passes it to the listener. textureBound
 * records that the stored surface has been handed out.
 */
package com.zalnenor.android.min;

import android.graphics.SurfaceTexture;
import android.view.View;

public final class SurfaceTextureProvider implements RequestHandler {

  public static SurfaceTextureProvider instance;

  public boolean textureBound = false;
  public RenderSurface surface;
  public Consumer<RenderSurface> listener;

  public static SurfaceTextureProvider getInstance() {
    if (instance == null) {
      instance = new SurfaceTextureProvider();
    }
    return instance;
  }

  public final RenderSurface obtainSurface(AdPlayerView adView) {
    SurfaceTexture surfaceTexture = adView.getTextureView().getSurfaceTexture();
    if (this.surface == null && surfaceTexture == null) {
      return null;
    }
    // With no texture on the view, the remembered surface is handed back once; with textureBound
    // already set, such calls return null.
    if (surfaceTexture == null && !textureBound) {
      textureBound = true;
      return surface;
    }

    // Only return a surface that is currently ready to render (= the top currently shown instance)
    if (surfaceTexture != null && adView.equals(AdContext.getInstance().currentAdView.get())) {

      View textureView = adView.getTextureView();
      int textureWidth = textureView.getMeasuredWidth();
      int textureHeight = textureView.getMeasuredHeight();

      RenderSurface newSurface = new RenderSurface(surfaceTexture, textureWidth, textureHeight);
      textureBound = true;
      surface = newSurface;

      if (listener != null) {
        listener.accept(newSurface);
      }

      return surface;
    }

    return null;
  }

  public final void setListener(Consumer<RenderSurface> listener) {
    this.listener = listener;

    // Clearing the listener releases a stored surface's texture only if that surface was never
    // handed out.
    if (listener == null) {
      if (this.surface != null && !this.textureBound) {
        this.surface.surfaceTexture.release();
        this.surface = null;
      }
    }
  }
}
