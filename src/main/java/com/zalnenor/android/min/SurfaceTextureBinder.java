/*
 * Attaches a texture source's surface to a holder's TextureView and installs a
 * TextureSurfaceListener for later texture events. unbind removes that listener but leaves the
 * current texture in place.
 */
package com.zalnenor.android.min;

public final class SurfaceTextureBinder<T extends TextureHolder> {

    public final T view;
    public final TextureSource textureSource;

    public SurfaceTextureBinder(TextureHolder view, TextureProvider textureSource) {
        this.view = (T) view;
        this.textureSource = textureSource;
    }

    public final void bind() {
        setTexture(((TextureProvider) textureSource).obtainSurface(view));
        view.getTextureView().setSurfaceTextureListener(new TextureSurfaceListener(view, textureSource));
    }

    public final void unbind() {
        view.getTextureView().setSurfaceTextureListener(null);
    }

    public final void setTexture(TextureSurface surface) {
        if (surface == null) {
            return;
        }

        // Reapplying the same SurfaceTexture is skipped, and a null surface leaves the view
        // unchanged.
        if (surface.surface == view.getTextureView().getSurfaceTexture()) {
            return;
        }

        view.getTextureView().setSurfaceTexture(surface.surface);
    }

}
