package com.umeng.analytics.a;

/**
 * Stand-in for the Umeng record interface that ContextRecord implements; nothing calls it through
 * this type.
 */
public interface Record {
}
