/*
 * Static key-value store over a Paper book named "mDroidDB", opened when the class first loads.
 * AppEnvironment.init must have run by then, because the static block reads its context. openBook
 * swaps the book that all later calls use.
 */
package com.obvezo;

import io.paperdb.Book;
import io.paperdb.Paper;

public class PaperStorage{

    private static Book book;

    static {
        Paper.init(AppEnvironment.getInstance().getContext());
        openBook("mDroidDB");
    }

    public static <T> Book save(String key, T value) {
        return book.write(key, value);
    }

    public static <T> T load(String key) {
        // Passes null as the default, so a missing key returns null.
        return read(key, null);
    }

    public static <T> T read(String key, T defaultValue) {
        return book.read(key, defaultValue);
    }

    public static void delete(String key) {
        book.delete(key);
    }

    public static void openBook(String name) {
        book = Paper.book(name);
    }
}
