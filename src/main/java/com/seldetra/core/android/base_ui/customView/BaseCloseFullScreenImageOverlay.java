/*
 * Full-screen image overlay that inflates its layout into itself and sends close-button taps to
 * the listener given in the constructor. The listener decides how to dismiss the overlay.
 */
package com.seldetra.core.android.base_ui.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seldetra.core.android.base_ui.listener.OverlayImageListener;
import com.seldetra.core.android.databinding.BaseOverlayFullscreenImageBinding;

public class BaseCloseFullScreenImageOverlay extends RelativeLayout {

  private OverlayImageListener overlayImageListener;
  BaseOverlayFullscreenImageBinding binding;

  public BaseCloseFullScreenImageOverlay(Context context, OverlayImageListener overlayImageListener) {
    super(context);

    this.overlayImageListener = overlayImageListener;
    initOverlay();
  }

  private void initOverlay() {

    // Passing this as the parent attaches the inflated layout directly to the overlay.
    binding = BaseOverlayFullscreenImageBinding.inflate(LayoutInflater.from(getContext()), this);

    binding.btnClose.setOnClickListener(view -> {
      overlayImageListener.actionCloseFullscreenImage();
    });
  }
}
