/* Stand-in for whitelist.twitchapps.com, the remote list: a small local HTTP server. Run with PORT FOLDER.
   GET /list.php?id=ID answers the file FOLDER/ID.txt as it is, read at each request; an id with no file answers 404.
   It takes the absolute URL a client sends to a proxy too, so the mod's own URL reaches it under
   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. */
package com.twitchapps.whitelist;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WhitelistServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/list.php", exchange -> {
            File list = new File(folder, exchange.getRequestURI().getQuery().replace("id=", "") + ".txt");
            boolean found = list.isFile();
            byte[] body = found ? Files.readAllBytes(list.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
