package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean;

/**
 * The book API's answer: {code, msg, data}. code 0 is success; data holds the payload, shaped as
 * the entity each BookService method names. Entity classes extend it with themselves as T, so one
 * class reads both the wrapper and its payload.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
