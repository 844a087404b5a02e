/*
 * Turns a Serializable into a String with Java serialization: each byte is mapped to one character
 * by ISO-8859-1, then the text is URL-encoded as UTF-8. deserialize undoes these steps in reverse
 * order. ISO-8859-1 maps all 256 byte values one-to-one, so the bytes survive the round trip.
 */
package com.honeywell.greenhouse.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 序列化工具类
 */
public final class SerializeUtils {
    public static String serialize(Serializable object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // 将产生的字节数组按ISO-8859-1转为字符串后再URL编码
        String fileName = baos.toString("ISO-8859-1");
        fileName = URLEncoder.encode(fileName, "UTF-8");
        oos.close();
        baos.close();
        return fileName;
    }

    public static Serializable deserialize(String fileName) throws IOException, ClassNotFoundException {
        Serializable object = null;
        // URL-decoding must come before getBytes, and with the same two charsets used by
        // serialize, or the bytes no longer form a valid stream.
        fileName = URLDecoder.decode(fileName, "UTF-8");
        ByteArrayInputStream bais = new ByteArrayInputStream(fileName.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        object = (Serializable)ois.readObject();
        ois.close();
        bais.close();
        return object;
    }
}
