package cn.tellanor.models.common.snack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import cn.tellanor.models.common.util.LogUtils;

public class ScreenUtil {

    /**
     * Draws the activity's window into a bitmap and writes it to filePath (PNG, or JPEG for .jpg/.jpeg, with this quality).
     *
     * @return true when the file was written
     */
    public static boolean screenShot(Activity activity, String filePath, int quality) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(filePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        String lower = filePath.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            LogUtils.e("ScreenUtil", e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
