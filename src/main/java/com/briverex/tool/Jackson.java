/*
 * Wraps one shared ObjectMapper that reads JSON into a bean, a typed list or a typed map, and
 * writes any object back to JSON. Each method turns an IOException into an unchecked
 * IllegalArgumentException, with the original as its cause.
 */
package com.briverex.tool;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * json与对象互转。Properties that a class does not know are skipped, so an object written by
 * Obj2Json reads back with Json2List or Json2Bean.
 */
public class Jackson {
    /**
     * A configured ObjectMapper may be shared between threads, so one static instance serves every
     * call.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T Json2Bean(String json, Class<T> cls) {
        try {
            return mapper.readValue(json, cls);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> List<T> Json2List(String json, Class<T> cls) {
        try {
            // The collection type carries cls, so elements come back as cls instances rather than
            // the LinkedHashMaps that a bare List read would give.
            return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, cls));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <K, V> Map<K, V> Json2Map(String json, Class<K> keyCls, Class<V> valueCls) {
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructMapType(Map.class, keyCls, valueCls));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String Obj2Json(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
