package com.norsalix.art.data;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.request.RequestManager;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.rules.ExternalResource;

/** A server on this machine that the app's requests go to, and the database opened through JdbcSQLite. */
public final class LocalApiServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    private final String path;

    public LocalApiServer(String path) {
        this.path = path;
    }

    @Override
    protected void before() throws Throwable {
        AppDatabase.Companion.openHelperFactory = JdbcSQLite.FACTORY;
        server.start();
        System.setProperty(RequestManager.BASE_URL_PROPERTY, server.url(path).toString());
    }

    @Override
    protected void after() {
        System.clearProperty(RequestManager.BASE_URL_PROPERTY);
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
            // the server is gone either way
        }
    }
}
