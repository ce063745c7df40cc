package com.syrorix.util;

import org.json.JSONObject;

import java.util.Map;

/**
 * Turns a request's fields into the JSON object text that the server reads.
 */
public class HashmapToJson {
    public String toJson(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
