package com.daldevel.zhongZhu.mvp.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart/form-data body of an image upload: the file in part "file" and, for the
 * file service, its kind in part "type".
 */
public class FilePhotoUtil {

    public static RequestBody getRequestBody(File file) {
        return builder(file).build();
    }

    public static RequestBody getRequestBody(File file, int type) {
        return builder(file).addFormDataPart("type", String.valueOf(type)).build();
    }

    private static MultipartBody.Builder builder(File file) {
        String name = file.getName().toLowerCase();
        MediaType mediaType = MediaType.parse(name.endsWith(".png") ? "image/png" : "image/jpeg");
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file));
    }
}
