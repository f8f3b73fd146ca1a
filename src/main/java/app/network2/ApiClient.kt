/*
 * Builds a Gson-backed Retrofit instance and stores it in a shared companion field. Reading
 * retrofit before buildRetrofit runs makes lateinit throw.
 */
package app.network2

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {
        lateinit var retrofit: Retrofit

        fun buildRetrofit(): Retrofit {
            // Each call replaces the shared instance.
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("sekeh.baseUrl", "http://203.0.113.10:8082"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit
        }
    }

}
