/* Stand-in for the Facebook share dialog: no Facebook app is here, so it logs what it was handed. */
package com.facebook.share.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    public void show(SharePhotoContent content) {
        for (SharePhoto photo : content.getPhotos()) {
            Bitmap bitmap = photo.getBitmap();
            Log.i("ShareDialog", "photo " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
