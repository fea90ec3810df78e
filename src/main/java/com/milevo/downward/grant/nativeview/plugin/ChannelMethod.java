package com.milevo.downward.grant.nativeview.plugin;

/**
 * Second method channel that the Flutter side may call; no method is handled natively yet.
 */
public class ChannelMethod extends JLChannel {
    public static final String CHANNEL = "com.lele.method.channel";

    public ChannelMethod() {
        super(CHANNEL);
    }
}
