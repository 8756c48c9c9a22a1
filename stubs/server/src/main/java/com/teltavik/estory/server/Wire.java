// Stand-in for the app's backend: the wire format that the app's own network code speaks.
package com.teltavik.estory.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Answer codes, the {code, msg, data} wrapper, the XOR body encoding of chapter text and the
 * request signature of the book API. Each key lives here only.
 */
final class Wire {
    private Wire() {
    }

    /** Success, as HttpResponse and BaseEntity callers test it (code == 0). */
    static final int OK = 0;
    /** Refresh token unknown or expired: TokenInterceptor then logs in anonymously again. */
    static final int REFRESH_FAILED = 1;
    static final int BAD_REQUEST = 2;
    static final int NOT_FOUND = 3;
    static final int BAD_SIGN = 4;
    /** No session, or a session token the server does not know: TokenInterceptor renews it. */
    static final int TOKEN_INVALID = 10;
    /** Session token past its expiry: TokenInterceptor refreshes it and repeats the call. */
    static final int TOKEN_EXPIRED = 20;
    static final int TASK_NOT_STARTED = 31;

    /** Same text as unnamed/XorKeyProvider.KEY in the app, which MultiModeFactory.apply XORs with. */
    static final byte[] XOR_KEY = "estory-chapter-veil".getBytes(StandardCharsets.UTF_8);
    /** Same salt as SignInterceptor's "YOUR_SIGN_SALT&" prefix. */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /** Nulls are written, so a missing payload reads "data":null as LoginInterceptor's 401 body does. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static String envelope(int code, String msg, JsonElement data) {
        return GSON.toJson(obj("code", code, "msg", msg, "data", data));
    }

    /** A JSON object from name, value pairs; values that are not JSON already go through Gson. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    /** The body XORed byte by byte with the repeating key, as MultiModeFactory.apply undoes it. */
    static byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }
        return out;
    }

    /**
     * Checks the "sign" field of a signed POST body. SignInterceptor sorts the other keys, trims
     * them, writes them with Android's JSONObject and signs lowercase md5("YOUR_SIGN_SALT&" + json).
     */
    static boolean signOk(JsonObject body) {
        JsonElement sign = body.get("sign");
        JsonObject sorted = new JsonObject();
        body.keySet().stream().filter(k -> !k.equals("sign")).sorted().forEach(k -> sorted.add(k.trim(), body.get(k)));
        StringBuilder json = new StringBuilder();
        androidValue(json, sorted);
        return sign != null && sign.isJsonPrimitive() && md5Hex(SIGN_SALT + "&" + json).equals(sign.getAsString());
    }

    /** Writes a value the way Android's org.json JSONStringer does. */
    private static void androidValue(StringBuilder sb, JsonElement v) {
        if (v == null || v.isJsonNull()) {
            sb.append("null");
        } else if (v.isJsonObject()) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                androidString(sb, e.getKey());
                sb.append(':');
                androidValue(sb, e.getValue());
            }
            sb.append('}');
        } else if (v.isJsonArray()) {
            sb.append('[');
            JsonArray a = v.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                androidValue(sb, a.get(i));
            }
            sb.append(']');
        } else {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isString()) {
                androidString(sb, p.getAsString());
            } else if (p.isBoolean()) {
                sb.append(p.getAsBoolean());
            } else {
                sb.append(androidNumber(p.getAsString()));
            }
        }
    }

    /** JSONObject.numberToString: integral values lose their ".0", others print as Double. */
    private static String androidNumber(String literal) {
        BigDecimal d = new BigDecimal(literal);
        boolean decimal = literal.contains(".") || literal.contains("e") || literal.contains("E");
        if (!decimal) {
            return d.toBigInteger().toString();
        }
        double dv = d.doubleValue();
        long lv = (long) dv;
        return dv == (double) lv ? Long.toString(lv) : Double.toString(dv);
    }

    /** JSONStringer.string: escapes quote, backslash and slash, and control characters. */
    private static void androidString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"', '\\', '/' -> sb.append('\\').append(c);
                case '\t' -> sb.append("\\t");
                case '\b' -> sb.append("\\b");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\f' -> sb.append("\\f");
                default -> {
                    if (c <= 0x1F) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                }
            }
        }
        sb.append('"');
    }

    static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
