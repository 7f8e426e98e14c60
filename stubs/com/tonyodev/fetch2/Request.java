package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Request (Fetch2 is not served by any registry): a URL to download into a
 * file. Its id is derived from both, as Fetch2 does, so the same pair always gets the same id.
 */
public class Request {
    private final String url;
    private final String file;
    private final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = (url.hashCode() * 31) + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
