// Stand-in for the app's server: POST /youzan/register and /youzan/login.
// By hand: mvn -q compile exec:java -Dexec.mainClass=com.welmenia.media.server.YouzanServer -Dexec.args=8099
package com.welmenia.media.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

object YouzanServer {

    @JvmStatic
    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        val users = mutableSetOf<String>()
        createContext("/youzan/") { e ->
            val user = e.requestBody.reader().readText()
            val token = UUID.randomUUID()
            val (status, json) = when {
                e.requestURI.path == "/youzan/register" -> users.add(user).let { 200 to "{}" }
                user in users -> 200 to """{"access_token":"$token","cookie_key":"yz_token","cookie_value":"$token"}"""
                else -> 403 to """{"message":"user not registered"}"""
            }
            e.sendResponseHeaders(status, json.length.toLong())
            e.responseBody.write(json.toByteArray())
            e.close()
        }
        start()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args[0].toInt())
    }
}
