package com.cyrovo.zhuangzhu.network;

import okhttp3.internal.Util;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Okio;
import okio.Source;

import com.cyrovo.zhuangzhu.App;
import com.obvezo.mediapicker.MediaFileUtils;
import com.obvezo.utils.ImageSize;
import com.obvezo.utils.ImageUtils;

import java.io.File;
import java.io.IOException;

public class FileRequestBody extends RequestBody {
    private MediaType mediaType;
    private File sourceFile;
    private File cacheFile;
    private ImageSize maxSize;

    public FileRequestBody(MediaType mediaType, File sourceFile, ImageSize maxSize) {
        this.mediaType = mediaType;
        this.sourceFile = sourceFile;
        this.maxSize = maxSize;
    }

    /**
     * Compresses only when a maximum size was given, and again when an earlier write has deleted the
     * copy (a retried request). Without a maximum size, the source file is sent unchanged.
     */
    private void prepareCacheFile() {
        if ((cacheFile == null || !cacheFile.exists()) && maxSize != null) {
            cacheFile = MediaFileUtils.createFile(App.getInstance().getCacheDir(), null);
            ImageUtils.compress(sourceFile.getAbsolutePath(), cacheFile, maxSize);
        }
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    /**
     * Prepares the cache file first, so the reported length matches the compressed copy that
     * writeTo sends.
     */
    @Override
    public long contentLength() {
        prepareCacheFile();
        return (cacheFile == null ? sourceFile : cacheFile).length();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        prepareCacheFile();
        File sourceFile = cacheFile == null ? this.sourceFile : cacheFile;
        Source source = null;
        try {
            source = Okio.source(sourceFile);
            sink.writeAll(source);
        } finally {
            Util.closeQuietly(source);
            // Deleted whether or not the copy completes; a retried write compresses again.
            if (cacheFile != null) {
                cacheFile.delete();
            }
        }
    }
}
