// Stand-in for Amplify's Consumer: the callback that takes a result or an error from an Amplify
// call; a Java interface so Kotlin lambdas convert to it.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
