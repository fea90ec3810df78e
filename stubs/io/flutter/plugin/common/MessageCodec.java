// Stand-in for Flutter's MessageCodec (the host, which no registry serves); nothing is encoded here.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
