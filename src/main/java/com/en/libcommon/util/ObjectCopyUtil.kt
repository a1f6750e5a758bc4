/*
 * Deep-copies an object by writing it with Java serialization into a byte array and reading it
 * back, so the copy shares no references with its source.
 */
package com.en.libcommon.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ObjectCopyUtil {
    fun copy(item: Any): Any {
        val byteArrayOutputStream = ByteArrayOutputStream()

        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)

        // The item and every object it reaches must be Serializable, or this throws
        // NotSerializableException.
        objectOutputStream.writeObject(item)

        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        return objectInputStream.readObject() as Any
    }
}
