package com.cyrovo.zhuangzhu.network;

import a.a.n;
import a.ae;
import a.aq;

import b.m;
import b.s;

import com.cyrovo.zhuangzhu.App;
import com.obvezo.mediapicker.MediaFileUtils;
import com.obvezo.utils.ImageSize;
import com.obvezo.utils.ImageUtils;

import java.io.File;
import java.io.IOException;

public class FileRequestBody extends aq {
    private ae mediaType;
    private File sourceFile;
    private File cacheFile;
    private ImageSize progressListener;

    public FileRequestBody(ae mediaType, File sourceFile, ImageSize progressListener) {
        this.mediaType = mediaType;
        this.sourceFile = sourceFile;
        this.progressListener = progressListener;
    }

    /**
     * Compresses at most once, and only when a listener was given. Without a listener, the source
     * file is sent unchanged.
     */
    private void prepareCacheFile() {
        if (cacheFile == null && progressListener != null) {
            cacheFile = MediaFileUtils.createFile(App.getInstance().getCacheDir(), null);
            ImageUtils.compress(sourceFile.getAbsolutePath(), cacheFile, progressListener);
        }
    }

    @Override
    public ae contentType() {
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
    public void writeTo(b.e sink) throws IOException {
        prepareCacheFile();
        File sourceFile = cacheFile == null ? this.sourceFile : cacheFile;
        s source = null;
        try {
            source = m.a(sourceFile);
            sink.a(source);
        } finally {
            n.a(source);
        }
        // Reached only when the copy completes. If the copy throws, the cache file stays on disk.
        if (cacheFile != null) {
            cacheFile.delete();
        }
    }
}
