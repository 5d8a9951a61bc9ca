/*
 * A stand-in for the content server (the CMS's delivery API), which can't be had here: a small
 * HTTP server on this machine that answers GET /<path> with the JSON file <root>/<path>.json,
 * such as /news/derby_report with news/derby_report.json, and 404 where there is none.
 */
package com.cylario.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class ContentServer(dir: File, port: Int = 0) {
    private val root = dir.canonicalFile
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path.trim('/') + ".json").canonicalFile
            val body = file.takeIf { it.isFile && it.path.startsWith(root.path) }?.readBytes()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    val url get() = "http://localhost:${server.address.port}/"

    fun stop() = server.stop(0)
}
