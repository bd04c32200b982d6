// Stands in for the Hyphenate chat SDK's EMConnectionListener: connection to the chat server.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);

    default void onLogout(int errorCode) {
    }
}
