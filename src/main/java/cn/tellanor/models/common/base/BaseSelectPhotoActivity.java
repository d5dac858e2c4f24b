package cn.tellanor.models.common.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.TitleBarLayout;

/**
 * Activity that takes a photo with the camera or picks one from the gallery, optionally crops it,
 * and hands the local file path to SavePath. Files go to the app's external cache dir and are shared
 * with the camera and crop apps through the "&lt;package&gt;.fileprovider" FileProvider.
 */
public abstract class BaseSelectPhotoActivity<D extends ViewDataBinding> extends TellanorBaseActivity<D> {
    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_GALLERY = 3002;
    private static final int REQUEST_CROP = 3003;

    private boolean mIsCrop;
    private boolean mIsSquare;
    private File mPhotoFile;
    private File mCropFile;

    /**
     * Receives the local path of the taken or picked (and cropped) picture.
     */
    public abstract void SavePath(String path);

    @Override
    public int getLayoutId() {
        return R.layout.layout_main;
    }

    @Override
    public TitleBarLayout getCustomTitleBar() {
        TitleBarLayout titleBarLayout = new TitleBarLayout(mContext);
        titleBarLayout.setBackIcon(R.drawable.bg_back_selector);
        titleBarLayout.setTitleColor(R.color.colorTextPrimaryDark);
        titleBarLayout.setBgColor(R.color.white);
        titleBarLayout.setLineColor(R.color.line);
        titleBarLayout.setLineStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.px_2));
        return titleBarLayout;
    }

    /**
     * Opens the camera; with isCrop the photo is cropped to a square before SavePath.
     */
    public void TakePhoto(boolean isCrop) {
        mIsCrop = isCrop;
        mIsSquare = true;
        mPhotoFile = newCacheFile("photo_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(mPhotoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForResult(intent, REQUEST_CAMERA);
    }

    public void SeleteLocationPhoto(boolean isCrop) {
        SeleteLocationPhoto(isCrop, true);
    }

    /**
     * Opens the gallery; with isCrop the picture is cropped (to a square when isSquare) before SavePath.
     */
    public void SeleteLocationPhoto(boolean isCrop, boolean isSquare) {
        mIsCrop = isCrop;
        mIsSquare = isSquare;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && mPhotoFile != null) {
            onPicture(mPhotoFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                onPicture(file);
            }
        } else if (requestCode == REQUEST_CROP && mCropFile != null && mCropFile.exists()) {
            SavePath(mCropFile.getAbsolutePath());
        }
    }

    private void onPicture(File file) {
        if (!mIsCrop) {
            SavePath(file.getAbsolutePath());
            return;
        }
        mCropFile = newCacheFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(toUri(file), "image/*");
        intent.putExtra("crop", "true");
        if (mIsSquare) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(mCropFile));
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, toUri(mCropFile)));
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!startForResult(intent, REQUEST_CROP)) {
            SavePath(file.getAbsolutePath());
        }
    }

    private boolean startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            LogUtils.e("BaseSelectPhotoActivity", e);
            return false;
        }
    }

    private File newCacheFile(String prefix) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private Uri toUri(File file) {
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    private File copyToCache(Uri uri) {
        File file = newCacheFile("pick_");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            LogUtils.e("BaseSelectPhotoActivity", e);
            return null;
        }
    }
}
