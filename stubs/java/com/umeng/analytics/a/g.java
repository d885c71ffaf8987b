package com.umeng.analytics.a;

/**
 * Stand-in for the Umeng record interface that d implements; nothing calls it through this type.
 */
public interface g {
}
