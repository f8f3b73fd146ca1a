/*
 * Serializable Gson model for a channel's code, time to live and window size, all kept as strings
 * that default to empty; equality and hashing compare those three values.
 */
package app.model.tara

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChannelSetting(
    @SerializedName("channelCode")
    var channelCode: String = "",
    @SerializedName("timeToLive")
    var timeToLive: String = "",
    @SerializedName("windowSize")
    var windowSize: String = ""
) : Serializable {
    override fun toString(): String {
        return "ChannelSetting(channelCode=$channelCode, timeToLive=$timeToLive, windowSize=$windowSize)"
    }

    /**
     * Folds the three hashes with the multiplier 31, so any two objects that equals accepts give
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = channelCode.hashCode()
        result = 31 * result + timeToLive.hashCode()
        result = 31 * result + windowSize.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelSetting) return false

        if (channelCode != other.channelCode) return false
        if (timeToLive != other.timeToLive) return false
        if (windowSize != other.windowSize) return false

        return true
    }
}
