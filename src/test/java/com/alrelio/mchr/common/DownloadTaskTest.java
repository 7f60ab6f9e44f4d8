/*
 * Runs DownloadTask against a local HttpServer that echoes the X-Token request header as the
 * response body, so the file's content shows which header was sent. The tests cover three cases: a
 * download with headers, a path the server has no context for, and unmounted external storage.
 * Results reach the test through listener fields. They are read only after the main looper has
 * been idled.
 */
package com.alrelio.mchr.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String successPath;
    private Exception failure;

    /**
     * Stores each outcome in a field. onFailed also asserts that it runs on the main thread, so
     * failures must be delivered there.
     */
    private final DownloadTask.OnTaskListener listener = new DownloadTask.OnTaskListener() {
        public void onSuccess(String path) {
            successPath = path;
        }

        public void onFailed(Exception e) {
            failure = e;
            assertTrue(Looper.getMainLooper().isCurrentThread());
        }
    };

    @After
    public void stopServer() {
        // Each test leaves the last server from run() open, so it is closed here with no delay.
        server.stop(0);
    }

    private File run(DownloadTask task, String page, String state) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            // Only requests that carry X-Token can be served, because getFirst returns null when
            // the header is absent. The task without headers is only sent to /missing.
            byte[] body = exchange.getRequestHeaders().getFirst("X-Token").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ShadowEnvironment.setExternalStorageState(state);
        File file = new File(folder.getRoot(), "out.bin");
        // get() blocks until the task's background work ends. Listener calls posted to the main
        // looper still wait for the idle below.
        task.execute("http://127.0.0.1:" + server.getAddress().getPort() + page, file.getPath()).get();
        // Idling the main looper runs the posted listener callbacks before the caller asserts on
        // successPath or failure.
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    @Test
    public void downloadsWithHeadersIntoTheFile() throws Exception {
        File file = run(new DownloadTask(Collections.singletonMap("X-Token", "t1"), listener), "/file",
                Environment.MEDIA_MOUNTED);
        assertEquals("t1", new String(Files.readAllBytes(file.toPath())));
        assertEquals(file.getPath(), successPath);
    }

    @Test
    public void missingPageFailsAndUnmountedStorageWritesNothing() throws Exception {
        run(new DownloadTask(listener), "/missing", Environment.MEDIA_MOUNTED);
        assertTrue(failure instanceof java.io.FileNotFoundException);
        assertNull(successPath);
        // The first server must be stopped before run() replaces the field, or it would stay open
        // past the @After method.
        server.stop(0);
        // Clearing failure makes the next check see only the second run's exception.
        failure = null;
        File file = run(new DownloadTask(Collections.singletonMap("X-Token", "t2"), listener), "/file",
                Environment.MEDIA_UNMOUNTED);
        // When storage is reported unmounted, the task must fail with an IOException and must not
        // create the output file.
        assertFalse(file.exists());
        assertTrue(failure instanceof java.io.IOException);
        assertNull(successPath);
    }
}
