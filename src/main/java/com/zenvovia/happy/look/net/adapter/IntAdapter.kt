package com.zenvovia.happy.look.net.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads a primitive int field that the server may send as a number, a numeric string, "" or null (0). */
class IntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value ?: 0)
    }

    override fun read(reader: JsonReader): Int = when (reader.peek()) {
        JsonToken.NULL -> { reader.nextNull(); 0 }
        JsonToken.STRING -> reader.nextString().trim().toDoubleOrNull()?.toInt() ?: 0
        else -> reader.nextDouble().toInt()
    }
}
