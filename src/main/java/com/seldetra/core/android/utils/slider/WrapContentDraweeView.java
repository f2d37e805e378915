/*
 * Each image loaded through setImageURI gets a new controller that carries the view's one
 * listener. The listener resizes the view when the intermediate image arrives and again when the
 * final image arrives.
 */
package com.seldetra.core.android.utils.slider;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A Fresco image view for CMS slides whose height follows the loaded image: once the final image
 * is set, the view takes the image's aspect ratio.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    /**
     * One listener instance serves every controller this view builds.
     */
    private final BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            updateViewSize(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            updateViewSize(imageInfo);
        }
    };

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing the old controller lets Fresco reuse it where it can. Only images loaded through
     * this method get the resizing listener; a controller set from elsewhere does not resize the
     * view.
     */
    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build());
    }

    /**
     * The ratio is width over height. A 1200x600 image gives 2.0, so a view with a fixed width
     * becomes half as tall. A null info or a zero height leaves the previous ratio in place and
     * avoids dividing by zero.
     */
    private void updateViewSize(ImageInfo imageInfo) {
        if (imageInfo != null && imageInfo.getHeight() > 0) {
            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }
}
