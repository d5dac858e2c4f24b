package cn.tellanor.cloud.pc.common.widget.pictureselector.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.widget.pictureselector.entities.ImageEntity;
import cn.tellanor.cloud.pc.widget.PhotoViewActivity;

import java.util.ArrayList;

/**
 * Opens the picture viewer (PhotoViewActivity) for a list of pictures.
 */
public class PSConfigUtil {
    private static final PSConfigUtil INSTANCE = new PSConfigUtil();

    public static PSConfigUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the pictures starting at position; the viewer is started for requestCode.
     */
    public void showPictures(Fragment fragment, ArrayList<ImageEntity> images, int position, int requestCode) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageEntity image : images) {
            urls.add(image.getPath());
        }
        Intent intent = new Intent(fragment.getContext(), PhotoViewActivity.class);
        intent.putStringArrayListExtra(Constant.IMGS, urls);
        intent.putExtra(Constant.POSTION, position);
        fragment.startActivityForResult(intent, requestCode);
    }
}
