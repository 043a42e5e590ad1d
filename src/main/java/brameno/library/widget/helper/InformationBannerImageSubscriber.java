/*
 * Receives the result of the Fresco bitmap request started by
 * InformationBannerCardViewHelper.updateBanner and updates the banner's picture view through the
 * helper's binding. On success it hands imgPicture the banner's picture URL; on failure it hides
 * the picture view.
 */
package brameno.library.widget.helper;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import javax.annotation.Nullable;

import brameno.library.network.model.TargetInformationBanner;

class InformationBannerImageSubscriber extends BaseBitmapDataSubscriber {

    final InformationBannerCardViewHelper helper;
    final TargetInformationBanner banner;

    InformationBannerImageSubscriber(InformationBannerCardViewHelper helper, TargetInformationBanner banner) {
        this.helper = helper;
        this.banner = banner;
    }

    @Override
    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
        // The delivered bitmap is not used; the view is given the same URL that was requested.
        helper.binding.imgPicture.setImageURI(banner.getPictureUrl());
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        helper.binding.imgPicture.setVisibility(View.GONE);
    }

}
