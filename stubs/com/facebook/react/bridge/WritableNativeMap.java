// Stand-in for React Native's native map (Android-only) in the tests
package com.facebook.react.bridge;

/**
 * Keeps entries in a Java map, unlike React Native's, which holds them natively.
 */
public class WritableNativeMap extends JavaOnlyMap {}
