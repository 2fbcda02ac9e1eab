/*
 * Stand-in for the weather server (api.openweathermap.org), which can't be reached here: a small
 * HTTP server on loopback that answers the one call the launcher makes,
 * GET /data/2.5/weather?lat=..&lon=..&lang=.., with the current weather of the nearest place in
 * its table, computed from the request. Point the app at it with the system property
 * weather.base.url (see WeatherModule.providesRetrofit).
 */
package weather

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.cos
import kotlin.math.hypot

class WeatherServerStandIn(port: Int = 0) : AutoCloseable {
    /** name, latitude, longitude, mean temperature (Kelvin), cloud cover %, icon, description */
    private class Place(val name: String, val lat: Double, val lon: Double, val kelvin: Double, val clouds: Int, val icon: String, val description: String)

    private val places = listOf(
        Place("Reykjavik", 64.15, -21.94, 278.4, 75, "04d", "broken clouds"),
        Place("London", 51.51, -0.13, 284.9, 90, "09d", "shower rain"),
        Place("Lisbon", 38.72, -9.14, 291.2, 20, "02d", "few clouds"),
        Place("Cairo", 30.04, 31.24, 295.9, 0, "01d", "clear sky"),
        Place("Singapore", 1.35, 103.82, 300.7, 40, "03d", "scattered clouds"),
        Place("Sao Paulo", -23.55, -46.63, 292.4, 60, "10d", "light rain"),
        Place("Anchorage", 61.22, -149.90, 276.2, 80, "13d", "light snow"),
    )

    /** How many weather requests were answered. */
    @Volatile
    var requests = 0
        private set

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        // Only lat and lon are read: no appid key is checked, where the real service answers 401
        // without one, and lang and units change nothing, so descriptions stay English and
        // temperatures Kelvin.
        createContext("/data/2.5/weather") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val lat = query["lat"]?.toDoubleOrNull()
            val lon = query["lon"]?.toDoubleOrNull()
            val (status, body) = if (lat == null || lon == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) {
                400 to """{"cod":"400","message":"wrong latitude or longitude"}"""
            } else {
                requests++
                200 to answer(lat, lon)
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The base URL to hand to Retrofit, ending with a slash. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(lat: Double, lon: Double): String {
        val place = places.minBy { hypot(it.lat - lat, (it.lon - lon) * cos(Math.toRadians(lat))) }
        // 0.6 K cooler for each degree of latitude away from the place, rounded to 0.01 K
        val kelvin = Math.round((place.kelvin - 0.6 * kotlin.math.abs(lat - place.lat)) * 100) / 100.0
        // The real response also carries the place name, wind, humidity, pressure and more.
        return """{"coord":{"lat":$lat,"lon":$lon},"weather":[{"icon":"${place.icon}","description":"${place.description}"}],""" +
            """"main":{"temp":$kelvin},"clouds":{"all":${place.clouds}}}"""
    }

    override fun close() = server.stop(0)
}
