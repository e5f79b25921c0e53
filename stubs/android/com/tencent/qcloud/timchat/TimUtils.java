// Stand-in for the Tencent timchat demo module's TimUtils: whether the app is on a chat screen.
package com.tencent.qcloud.timchat;

public class TimUtils {
    private static volatile boolean onChat;

    public static void setIsOnChat(boolean isOnChat) {
        onChat = isOnChat;
    }

    public static boolean isOnChat() {
        return onChat;
    }
}
