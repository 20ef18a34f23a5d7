package com.unicom.libcommon.constant;

/**
 * Rows of {extension, MIME type}. Callers take the first row whose extension occurs in a file
 * name, so an extension comes before any that it contains (".docx" before ".doc").
 */
public class MimeTypes {
    public static final String[][] EXTENSIONS = {
            {".png", "image/png"},
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".gif", "image/gif"},
            {".webp", "image/webp"},
            {".bmp", "image/bmp"},
            {".mp4", "video/mp4"},
            {".3gp", "video/3gpp"},
            {".mov", "video/quicktime"},
            {".avi", "video/x-msvideo"},
            {".mkv", "video/x-matroska"},
            {".mp3", "audio/mpeg"},
            {".m4a", "audio/mp4"},
            {".wav", "audio/x-wav"},
            {".pdf", "application/pdf"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".doc", "application/msword"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".xls", "application/vnd.ms-excel"},
            {".apk", "application/vnd.android.package-archive"},
            {".zip", "application/zip"},
            {".txt", "text/plain"},
    };
}
