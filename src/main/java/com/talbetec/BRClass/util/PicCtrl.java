/*
 * Moves photo data between bitmaps and files under the app's default storage path (App.getDefURL).
 * Images are stored as the text from BRUtil.BitMapToString, written through TIDataCtrl into the
 * "/diarypic/" folder, and read back by loadImage with BRUtil.StringToBitMap. When App.gIsKitkat
 * is set, removal, folder creation and the bitmap export use the ForKikat calls. getBitmap decodes
 * a source file, downsampled by getBitmapForSize and turned upright from its EXIF orientation. The
 * second exportImageFile uses it to copy an outside photo into storage and can delete the source.
 * Other helpers make temp files in a temp folder and check whether any activity handles an intent
 * action.
 */
package com.talbetec.BRClass.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PicCtrl {

    /**
     * 사진(bitmap) Data export
     *
     * @param path     저장할 이름
     * @param bitmap   bitmap data
     * @param context  Context
     */
    public static void exportImageFile(String path, Bitmap bitmap, Context context) {
        // path must be non-null. An empty path, the "BLACK_NULL" marker or a null bitmap makes
        // this a no-op. The target is the default path plus path, and the folder argument is the
        // "/diarypic/" directory.
        if (path.length() > 0 && !path.equals("BLACK_NULL") && bitmap != null) {
            String pBitRst = BRUtil.BitMapToString(bitmap);
            String output = App.getDefURL(context) + "/diarypic/";
            if (App.gIsKitkat)
                TIDataCtrl.getInstance().exportFileForKikat(App.getDefURL(context) + path, output, pBitRst.getBytes());
            else
                TIDataCtrl.getInstance().exportFile(App.getDefURL(context) + path, output, pBitRst.getBytes());
        }
    }

    /**
     * @param dstPath 원본사진이 있는 경로
     */
    public static void exportImageFile(String newPath, String dstPath, boolean isRemove, Context context) {
        // Both paths must be non-null; empty or "BLACK_NULL" values do nothing. newPath is
        // relative to the default path, while dstPath is a full file path.
        if (newPath.length() > 0 && !newPath.equals("BLACK_NULL") && dstPath.length() > 0 && !dstPath.equals
                ("BLACK_NULL")) {
            String pName = App.getDefURL(context) + newPath;
            File file = new File(pName);
            // An existing target is never overwritten, and in that case the source is not removed
            // either.
            if (!file.exists()) {
                // The source is decoded at the smaller sample size and turned upright. If decoding
                // fails the method returns without writing or removing anything.
                Bitmap mBitmap = getBitmap(dstPath, false);
                if (mBitmap == null) return;
                String pBitRst = BRUtil.BitMapToString(mBitmap);

                String pOutput = App.getDefURL(context) + "/diarypic/";

                if (App.gIsKitkat)
                    TIDataCtrl.getInstance().exportFile(App.getDefURL(context) + newPath, pOutput, pBitRst
                            .getBytes());
                else
                    TIDataCtrl.getInstance().exportFile(App.getDefURL(context) + newPath, pOutput, pBitRst
                            .getBytes());

                // The source is removed only after the write. removeImage adds the default path to
                // dstPath unless it already contains it.
                if (isRemove) {
                    removeImage(dstPath, context);
                }
            }
        }
    }

    /**
     * Load Image
     *
     * @param name    사진 name
     * @param resId   참조 ID
     * @param context Context
     * @return 사진 bitmap
     */
    public static Bitmap loadImage(String name, int resId, Context context) {
        try {
            // A name that already contains the default path is used as-is, and any other name gets
            // the path prepended. resId is passed through to StringToBitMap with the file's text.
            // Any exception is printed and null returned.
            if (name != null && name.length() >= 0) {
                String pResult = "";
                if (name.contains(App.getDefURL(context))) {
                    pResult = TIDataCtrl.getInstance().importFile(name);
                } else {
                    pResult = TIDataCtrl.getInstance().importFile(App.getDefURL(context) + name);
                }
                Bitmap pReturn = BRUtil.StringToBitMap(pResult, resId);
                return pReturn;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Load Bitmap
     *
     * @param name 그림 이름
     * @return Bitmap data
     */
    public static Bitmap getBitmap(String name, boolean isBig) {
        // If the EXIF data cannot be read, exifInterface stays null and the bitmap is returned
        // without rotation.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(name);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int exifOrientation = 0;
        Bitmap bm = getBitmapForSize(name, isBig);

        if (exifInterface != null && bm != null) {
            exifOrientation = BRUtil.parseInteger(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
            // Only the 90 and 270 degree EXIF orientations are rotated; any other value, including
            // 180, returns the bitmap as decoded.
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                    exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                Matrix matrix = new Matrix();
                int cx = bm.getWidth() / 2;
                int cy = bm.getHeight() / 2;
                if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90, cx, cy);
                } else {
                    matrix.postRotate(270, cx, cy);
                }
                // createBitmap applies the rotation into a new bitmap, swapping width and height.
                // The true flag filters the pixels while transforming.
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            }
        }

        return bm;
    }

    /**
     * Decodes in two passes: the first reads only the image size, and the second decodes with a
     * sample size chosen from the longer side. Any exception returns null.
     */
    public static Bitmap getBitmapForSize(String name, boolean isBig) {        // decode image size
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(name, o);

            // The longer side decides the sample. If the bounds pass fails, BitmapFactory sets
            // outWidth and outHeight to -1, so the sample stays 1 and the second decode returns
            // null.
            int imageSize = o.outHeight;
            if (o.outWidth > o.outHeight) {
                imageSize = o.outWidth;
            }

            // Find the correct scale value. It should be the power of 2.
            // Set sample size
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            // Example: a 3000x2000 photo has a longer side of 3000, above 2800, so the sample is 4
            // and it decodes to 750x500; with isBig it is 16, giving about 187x125. Sides of 1600
            // or less decode at full size.
            if (imageSize > 4000) {
                o.inSampleSize = isBig ? 32 : 8;
            } else if (imageSize > 2800) {
                o.inSampleSize = isBig ? 16 : 4;
            } else if (imageSize > 1600) {
                o.inSampleSize = isBig ? 8 : 2;
            }

            Bitmap result = BitmapFactory.decodeFile(name, o);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * remove Image
     *
     * @param name name bitmap
     */
    public static void removeImage(String name, Context context) {
        if (!TIHeader.isEmpty(name)) {
            String pName = name;
            // Names not already under the default path are taken as relative to it; nothing
            // happens if the file does not exist.
            if (!pName.contains(App.getDefURL(context))) {
                pName = App.getDefURL(context) + pName;
            }
            File file = new File(pName);
            if (file.exists()) {
                if (App.gIsKitkat) {
                    try {
                        TIDataCtrl.getInstance().removeFileForKikat(pName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else
                    TIDataCtrl.getInstance().removeFile(pName);
            }
        }
    }

    public static File createImageTempFile() throws IOException {
        // The temp folder must exist before createTempFile, which throws IOException when the
        // directory is missing.
        checkFolder();
        // createTempFile adds a unique part between the "pic_temp" prefix and the ".srt" suffix,
        // so repeated calls never return the same file.
        return File.createTempFile(
                getImageName(true), /* prefix */
                ".srt",         /* suffix */
                new File(TIHeader.DEF_PATH + "/temp/")      /* directory */
        );
    }

    public static void checkFolder() {
        File folder = new File(TIHeader.DEF_PATH + "/temp/");
        if (!folder.exists()) {
            // On the KitKat path, mkdir is tried as a fallback if mkdirForKikat reports failure;
            // that fallback creates only the last folder level, unlike mkdirs.
            if (App.gIsKitkat) {
                try {
                    if (!TIDataCtrl.getInstance().mkdirForKikat(folder))
                        folder.mkdir();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                folder.mkdirs();
            }
        }
    }

    /**
     * Returns the fixed prefix "pic_temp" for temp files and "pic" otherwise; no unique part is
     * added here.
     */
    public static String getImageName(boolean isTempFile) {
        StringBuilder name = new StringBuilder();
        if (isTempFile) {
            name.append("pic_temp");
        } else {
            name.append("pic");
        }
        return name.toString();
    }

    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
        // which is what a plain startActivity would resolve to; true means at least one matched.
        List resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo.size() > 0) {
            return true;
        }
        return false;
    }
}
