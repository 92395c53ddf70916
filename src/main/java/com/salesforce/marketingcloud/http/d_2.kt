package com.salesforce.marketingcloud.http

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

/*
 * Result of an HTTP request: status code, body, message, start and end time and headers.
 */
class d_2(
    code: Int,
    body: String?,
    message: String?,
    startTimeMillis: Long,
    endTimeMillis: Long,
    headers: Map<String, List<String>>
) : Parcelable {
    private val a: Int = code
    private val b: String? = body
    private val c: String? = message
    private val d: Long = startTimeMillis
    private val e: Long = endTimeMillis
    private val f: Map<String, List<String>> = headers

    /** Response body. */
    fun a(): String? {
        return b
    }

    /** Status code. */
    fun b(): Int {
        return a
    }

    /** End time in milliseconds. */
    fun c(): Long {
        return e
    }

    /** Response headers. */
    fun d(): Map<String, List<String>> {
        return f
    }

    /** Status message. */
    fun e(): String? {
        return c
    }

    /** Start time in milliseconds. */
    fun f(): Long {
        return d
    }

    /** Whether the status code is in the 2xx range. */
    fun g(): Boolean {
        // Inclusive 2xx range: 200 and 299 give true, 199 and 300 give false.
        return a in 200..299
    }

    /** Time between start and end in milliseconds. */
    fun h(): Long {
        // Example: start 1000, end 1250 gives 250. The result is negative if the end time is
        // earlier than the start time.
        return e - d
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: code, body, message, start
     * time, end time, header count, then the header pairs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeString(b)
        dest.writeString(c)
        dest.writeLong(d)
        dest.writeLong(e)
        // The count goes first so the reader knows how many key and list pairs follow.
        dest.writeInt(f.size)
        for (entry in f) {
            dest.writeString(entry.key)
            dest.writeStringList(entry.value)
        }
    }

    /** Builder for [d_2]. */
    class a_2 {
        /**
         * Unset fields keep these defaults, so a response built without a code reports 0 and g()
         * returns false.
         */
        private var a: Int = 0
        private var b: String? = null
        private var c: String? = null
        private var d: Long = 0
        private var e: Long = 0
        private var f: Map<String, List<String>>? = null

        /** Sets the status code. */
        fun a(code: Int): a_2 {
            a = code
            return this
        }

        /** Sets the start time. */
        fun b(startTimeMillis: Long): a_2 {
            d = startTimeMillis
            return this
        }

        /** Sets the end time. */
        fun a(endTimeMillis: Long): a_2 {
            e = endTimeMillis
            return this
        }

        /** Sets the status message. */
        fun b(message: String): a_2 {
            c = message
            return this
        }

        /** Sets the body. */
        fun a(body: String): a_2 {
            b = body
            return this
        }

        /** Sets the headers. */
        fun a(headers: Map<String, List<String>>): a_2 {
            f = headers
            return this
        }

        /** Builds the response; missing headers become an empty map. */
        fun a(): d_2 {
            return d_2(
                a,
                b,
                c,
                d,
                e,
                f ?: emptyMap()
            )
        }
    }

    class c_2 : Parcelable.Creator<d_2> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): d_2 {
            val code = parcel.readInt()
            val body = parcel.readString()
            val message = parcel.readString()
            val startTimeMillis = parcel.readLong()
            val endTimeMillis = parcel.readLong()
            val size = parcel.readInt()
            // LinkedHashMap keeps the headers in the order they were written. It is presized to
            // the count.
            val headers = LinkedHashMap<String?, List<String>?>(size)
            for (i in 0 until size) {
                // Each key is followed by its list, the same pairing that writeToParcel writes.
                headers[parcel.readString()] = parcel.createStringArrayList()
            }
            return d_2(
                code,
                body,
                message,
                startTimeMillis,
                endTimeMillis,
                headers as Map<String, List<String>>
            )
        }

        override fun newArray(size: Int): Array<d_2?> {
            return arrayOfNulls(size)
        }
    }

    companion object b_2 {

        @JvmField
        val CREATOR: Parcelable.Creator<d_2> = c_2()

        /** Creates a response with the given message and code, started and ended now. */
        @JvmStatic
        fun a(message: String, code: Int): d_2 {
            // Start and end share one timestamp, so h() returns 0.
            val currentTime = System.currentTimeMillis()
            // Overloads pick the field by argument type: a(Int) sets the code, b(String) the
            // message, b(Long) the start and a(Long) the end.
            return a().a(code).b(message)
                .b(currentTime).a(currentTime).a()
        }

        /** Returns a new builder. */
        fun a(): a_2 {
            return a_2()
        }
    }
}
