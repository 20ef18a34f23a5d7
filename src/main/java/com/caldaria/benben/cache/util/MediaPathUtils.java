/*
 * Maps content and document URIs from the media store, the Downloads provider and external storage
 * back to file-system paths, and finds an image's content URI from a file name. getRealPathFromUri
 * sorts a URI by its kind and authority. For provider-backed URIs it hands a content URI and an
 * optional _id filter to getDataColumn, which reads the DATA column of the first row. The
 * authority checks are plain string comparisons against the three system document providers. An
 * unresolvable URI yields null or an empty string, so callers check before using the path.
 */
package com.caldaria.benben.cache.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.MyApp;

public class MediaPathUtils {
    /**
     * Requests only the DATA column and returns its value from the first row, or null when the
     * query yields no cursor or no rows; the cursor is closed in every case, including when
     * getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Files.FileColumns.DATA;
        String[] projection = {column};
        try {
            cursor = MyApp.getAppContext().getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Uri getMediaUriByName(Context context, String filePath){
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the text after the last '/' is matched, so "/sdcard/DCIM/a.jpg" searches
        // DISPLAY_NAME "a.jpg", passed as a bound argument; when several images share the name,
        // the first row wins.
        Cursor cursor = context.getContentResolver().query(baseUri,null, MediaStore.Images.ImageColumns.DISPLAY_NAME + "= ?", new String[]
                {filePath.substring(filePath.lastIndexOf("/") + 1)}, null);

        Uri uri = null;
        if (cursor.moveToFirst()) {// 如果游标不为空，找到了同名图片
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            uri = ContentUris.withAppendedId(baseUri, id);


        }
        cursor.close();

        return uri;
    }

    public static String getRealPathFromUri(Uri uri) {
        if (uri == null) {
            // A null URI yields an empty string, while URIs that cannot be resolved further down
            // yield null.
            Logger.logError("路径为空：");
            return "";
        }

        Logger.logDebug("数据：" + uri.getPath() + "      " + uri.getScheme() + "     " + uri.getEncodedPath());
        Uri contentUri = null;
        String path;
        if (DocumentsContract.isDocumentUri(MyApp.getAppContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // A document ID such as "primary:DCIM/a.jpg" becomes the external storage
                // directory plus "/DCIM/a.jpg"; IDs for other volumes fall through to the null
                // return below.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    return path;
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The Downloads document ID must be numeric here; any other ID is not resolved and
                // yields null.
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
                path = getDataColumn(contentUri, null, null);
                return path;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // An ID such as "image:42" selects the images table and filters it with _id=42;
                // types other than image, video or audio return null.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }
                path = getDataColumn(contentUri, "_id=?", new String[]{split[1]});
                return path;
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(uri, null, null);
            return path;
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
            return path;
        }
        return uri.getPath();
    }
     
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }
     
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
     
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reduces the path to its last segment like getMediaUriByName, but writes it straight into the
     * selection text and takes the id from column 0 of the first row.
     */
    private Uri getMediaUriByPath(String filePath){
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = MyApp.getAppContext().getContentResolver().query(baseUri,null, MediaStore.Images.ImageColumns
                .DISPLAY_NAME + "="+filePath.substring(filePath.lastIndexOf("/") + 1), null, null);

        cursor.moveToFirst();

        long id = cursor.getLong(0);

        return ContentUris.withAppendedId(baseUri, id);
    }

   
}
